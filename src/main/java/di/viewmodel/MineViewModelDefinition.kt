/*
 * Koin factory lambda building a MineViewModel from the Application resolved in the calling scope,
 * unqualified and without parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.mine.MineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MineViewModelDefinition: Scope.(DefinitionParameters) -> MineViewModel = {
    MineViewModel(get(Application::class, null, null))
}
