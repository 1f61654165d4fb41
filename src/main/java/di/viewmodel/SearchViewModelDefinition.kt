package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.search.SearchViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The parameters go unused. SearchViewModel gets an Application argument only.
 */
val SearchViewModelDefinition: Scope.(DefinitionParameters) -> SearchViewModel = {
    SearchViewModel(c<Application>(null, Application::class, null))
}
