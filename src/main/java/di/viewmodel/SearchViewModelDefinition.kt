package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.search.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters go unused. SearchViewModel gets an Application argument only.
 */
val SearchViewModelDefinition: Scope.(DefinitionParameters) -> SearchViewModel = {
    SearchViewModel(get(Application::class, null, null))
}
