/*
 * Koin factory lambda that builds a BookSearchViewModel, fetching the Application from the calling
 * scope without qualifier or parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.book_search.BookSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BookSearchViewModelDefinition: Scope.(DefinitionParameters) -> BookSearchViewModel = {
    BookSearchViewModel(get(Application::class, null, null))
}
