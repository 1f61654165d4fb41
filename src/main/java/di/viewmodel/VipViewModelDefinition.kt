package di.viewmodel

import android.app.Application
import io.legado.app.vip.VipViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The definition parameters are ignored. VipViewModel receives only an Application.
 */
val VipViewModelDefinition: Scope.(DefinitionParameters) -> VipViewModel = {
    VipViewModel(c<Application>(null, Application::class, null))
}
