package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.book_search.BookSearchViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The definition parameters are ignored. Only an Application goes to the constructor.
 */
val BookSearchViewModelDefinition: Scope.(DefinitionParameters) -> BookSearchViewModel = {
    BookSearchViewModel(c<Application>(null, Application::class, null))
}
