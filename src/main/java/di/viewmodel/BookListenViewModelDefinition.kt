/*
 * Koin factory lambda that builds a BookListenViewModel, fetching the Application from the calling
 * scope without qualifier or parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.book_listen.BookListenViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BookListenViewModelDefinition: Scope.(DefinitionParameters) -> BookListenViewModel = {
    BookListenViewModel(get(Application::class, null, null))
}
