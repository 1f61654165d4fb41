package di.viewmodel

import android.app.Application
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailViewModel
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * The definition parameters are ignored. DramaDetailViewModel receives one Application.
 */
val DramaDetailViewModelDefinition: Scope.(DefinitionParameters) -> DramaDetailViewModel = {
    DramaDetailViewModel(c<Application>(null, Application::class, null))
}
