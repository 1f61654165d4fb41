package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.main.MainViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The definition parameters are ignored here. The constructor receives one Application.
 */
val MainViewModelDefinition: Scope.(DefinitionParameters) -> MainViewModel = {
    MainViewModel(c<Application>(null, Application::class, null))
}
