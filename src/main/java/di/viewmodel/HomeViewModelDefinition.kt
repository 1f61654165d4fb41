package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.home.HomeViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The parameters go unused. HomeViewModel gets an Application argument only.
 */
val HomeViewModelDefinition: Scope.(DefinitionParameters) -> HomeViewModel = {
    HomeViewModel(c<Application>(null, Application::class, null))
}
