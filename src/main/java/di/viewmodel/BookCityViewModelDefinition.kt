/*
 * Koin factory lambda building a BookCityViewModel, resolving Application from the calling scope
 * with no qualifier or parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.book_city.BookCityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BookCityViewModelDefinition: Scope.(DefinitionParameters) -> BookCityViewModel = {
    BookCityViewModel(get(Application::class, null, null))
}
