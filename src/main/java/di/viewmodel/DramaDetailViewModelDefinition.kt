/*
 * Koin factory lambda that builds a DramaDetailViewModel, fetching the Application from the
 * calling scope without qualifier or parameters.
 */
package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DramaDetailViewModelDefinition: Scope.(DefinitionParameters) -> DramaDetailViewModel = {
    DramaDetailViewModel(get(Application::class, null, null))
}
