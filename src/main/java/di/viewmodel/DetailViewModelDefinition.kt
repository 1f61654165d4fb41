package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.home.DetailViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The parameters go unused. DetailViewModel gets an Application argument only.
 */
val DetailViewModelDefinition: Scope.(DefinitionParameters) -> DetailViewModel = {
    DetailViewModel(c<Application>(null, Application::class, null))
}
