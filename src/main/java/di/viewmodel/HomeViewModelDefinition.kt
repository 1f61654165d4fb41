package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters go unused. HomeViewModel gets an Application argument only.
 */
val HomeViewModelDefinition: Scope.(DefinitionParameters) -> HomeViewModel = {
    HomeViewModel(get(Application::class, null, null))
}
