package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.home.BookMallViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The parameters go unused. BookMallViewModel gets an Application argument only.
 */
val BookMallViewModelDefinition: Scope.(DefinitionParameters) -> BookMallViewModel = {
    BookMallViewModel(c<Application>(null, Application::class, null))
}
