package di.viewmodel

import com.mellavel.wukongfreenovel.module.book_city.BookCityViewModel
import com.mellavel.wukongfreenovel.module.book_listen.BookListenViewModel
import com.mellavel.wukongfreenovel.module.book_search.BookSearchViewModel
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfViewModel
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailViewModel
import com.mellavel.wukongfreenovel.module.home.BookMallViewModel
import com.mellavel.wukongfreenovel.module.home.DetailViewModel
import com.mellavel.wukongfreenovel.module.home.HomeViewModel
import com.mellavel.wukongfreenovel.module.main.MainViewModel
import com.mellavel.wukongfreenovel.module.mine.MineViewModel
import com.mellavel.wukongfreenovel.module.search.SearchViewModel
import com.mellavel.wukongfreenovel.module.splash.LeadViewModel
import definition.InstanceDefinition
import io.legado.app.vip.VipViewModel
import modules.ModuleConfig
import modules.addDefinition
import org.koin.core.definition.Kind
import registry.registerDefinition

// each view model is registered as a factory definition in the root qualifier
val ViewModelModuleDefinition: ModuleConfig.() -> Unit = {
    val bookSearchOptions = createOptions(false)
    val bookSearchDefinition = InstanceDefinition(rootQualifier, BookSearchViewModel::class, BookSearchViewModelDefinition, Kind.Factory, emptyList(), bookSearchOptions)
    addDefinition(definitions, bookSearchDefinition)
    registerDefinition(bookSearchDefinition)

    val bookListenOptions = createOptions(false)
    val bookListenDefinition = InstanceDefinition(rootQualifier, BookListenViewModel::class, BookListenViewModelDefinition, Kind.Factory, emptyList(), bookListenOptions)
    addDefinition(definitions, bookListenDefinition)
    registerDefinition(bookListenDefinition)

    val mainOptions = createOptions(false)
    val mainDefinition = InstanceDefinition(rootQualifier, MainViewModel::class, MainViewModelDefinition, Kind.Factory, emptyList(), mainOptions)
    addDefinition(definitions, mainDefinition)
    registerDefinition(mainDefinition)

    val bookshelfOptions = createOptions(false)
    val bookshelfDefinition = InstanceDefinition(rootQualifier, BookshelfViewModel::class, BookshelfViewModelDefinition, Kind.Factory, emptyList(), bookshelfOptions)
    addDefinition(definitions, bookshelfDefinition)
    registerDefinition(bookshelfDefinition)

    val vipOptions = createOptions(false)
    val vipDefinition = InstanceDefinition(rootQualifier, VipViewModel::class, VipViewModelDefinition, Kind.Factory, emptyList(), vipOptions)
    addDefinition(definitions, vipDefinition)
    registerDefinition(vipDefinition)

    val mineOptions = createOptions(false)
    val mineDefinition = InstanceDefinition(rootQualifier, MineViewModel::class, MineViewModelDefinition, Kind.Factory, emptyList(), mineOptions)
    addDefinition(definitions, mineDefinition)
    registerDefinition(mineDefinition)

    val leadOptions = createOptions(false)
    val leadDefinition = InstanceDefinition(rootQualifier, LeadViewModel::class, LeadViewModelDefinition, Kind.Factory, emptyList(), leadOptions)
    addDefinition(definitions, leadDefinition)
    registerDefinition(leadDefinition)

    val bookCityOptions = createOptions(false)
    val bookCityDefinition = InstanceDefinition(rootQualifier, BookCityViewModel::class, BookCityViewModelDefinition, Kind.Factory, emptyList(), bookCityOptions)
    addDefinition(definitions, bookCityDefinition)
    registerDefinition(bookCityDefinition)

    val dramaDetailOptions = createOptions(false)
    val dramaDetailDefinition = InstanceDefinition(rootQualifier, DramaDetailViewModel::class, DramaDetailViewModelDefinition, Kind.Factory, emptyList(), dramaDetailOptions)
    addDefinition(definitions, dramaDetailDefinition)
    registerDefinition(dramaDetailDefinition)

    val bookMallOptions = createOptions(false)
    val bookMallDefinition = InstanceDefinition(rootQualifier, BookMallViewModel::class, BookMallViewModelDefinition, Kind.Factory, emptyList(), bookMallOptions)
    addDefinition(definitions, bookMallDefinition)
    registerDefinition(bookMallDefinition)

    val homeOptions = createOptions(false)
    val homeDefinition = InstanceDefinition(rootQualifier, HomeViewModel::class, HomeViewModelDefinition, Kind.Factory, emptyList(), homeOptions)
    addDefinition(definitions, homeDefinition)
    registerDefinition(homeDefinition)

    val detailOptions = createOptions(false)
    val detailDefinition = InstanceDefinition(rootQualifier, DetailViewModel::class, DetailViewModelDefinition, Kind.Factory, emptyList(), detailOptions)
    addDefinition(definitions, detailDefinition)
    registerDefinition(detailDefinition)

    val searchOptions = createOptions(false)
    val searchDefinition = InstanceDefinition(rootQualifier, SearchViewModel::class, SearchViewModelDefinition, Kind.Factory, emptyList(), searchOptions)
    addDefinition(definitions, searchDefinition)
    registerDefinition(searchDefinition)
}
