package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.book_city.BookCityViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The parameters go unused. Only an Application reaches BookCityViewModel's constructor.
 */
val BookCityViewModelDefinition: Scope.(DefinitionParameters) -> BookCityViewModel = {
    BookCityViewModel(c<Application>(null, Application::class, null))
}
