/*
 * Koin factory lambda building a BookshelfViewModel, resolving Application from the calling scope
 * with no qualifier or parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BookshelfViewModelDefinition: Scope.(DefinitionParameters) -> BookshelfViewModel = {
    BookshelfViewModel(get(Application::class, null, null))
}
