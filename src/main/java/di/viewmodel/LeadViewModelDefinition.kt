/*
 * Koin factory lambda building a LeadViewModel from the Application resolved in the calling scope,
 * unqualified and without parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.splash.LeadViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LeadViewModelDefinition: Scope.(DefinitionParameters) -> LeadViewModel = {
    LeadViewModel(get(Application::class, null, null))
}
