package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.splash.LeadViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The definition parameters are ignored. LeadViewModel receives only an Application.
 */
val LeadViewModelDefinition: Scope.(DefinitionParameters) -> LeadViewModel = {
    LeadViewModel(c<Application>(null, Application::class, null))
}
