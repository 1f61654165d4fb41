package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.home.BookMallViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters go unused. BookMallViewModel gets an Application argument only.
 */
val BookMallViewModelDefinition: Scope.(DefinitionParameters) -> BookMallViewModel = {
    BookMallViewModel(get(Application::class, null, null))
}
