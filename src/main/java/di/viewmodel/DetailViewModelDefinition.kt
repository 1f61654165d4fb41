package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.home.DetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters go unused. DetailViewModel gets an Application argument only.
 */
val DetailViewModelDefinition: Scope.(DefinitionParameters) -> DetailViewModel = {
    DetailViewModel(get(Application::class, null, null))
}
