/*
 * Koin factory lambda building a MainViewModel from the Application resolved in the calling scope,
 * unqualified and without parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MainViewModelDefinition: Scope.(DefinitionParameters) -> MainViewModel = {
    MainViewModel(get(Application::class, null, null))
}
