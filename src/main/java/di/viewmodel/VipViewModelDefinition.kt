/*
 * Koin factory lambda building a VipViewModel from the scope's Application, with no qualifier or
 * parameters.
 */
package di.viewmodel

import android.app.Application
import io.legado.app.vip.VipViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val VipViewModelDefinition: Scope.(DefinitionParameters) -> VipViewModel = {
    VipViewModel(get(Application::class, null, null))
}
