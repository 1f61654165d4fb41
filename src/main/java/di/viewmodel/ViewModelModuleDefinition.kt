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
import io.legado.app.vip.VipViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

// each view model is registered as a factory definition in the root qualifier
val ViewModelModuleDefinition: Module.() -> Unit = {
    val bookSearchOptions = makeOptions(false)
    val bookSearchDefinition = BeanDefinition(rootScope, BookSearchViewModel::class, null, BookSearchViewModelDefinition, Kind.Factory, emptyList(), bookSearchOptions)
    definitions.addDefinition(bookSearchDefinition)
    bookSearchDefinition.setIsViewModel()

    val bookListenOptions = makeOptions(false)
    val bookListenDefinition = BeanDefinition(rootScope, BookListenViewModel::class, null, BookListenViewModelDefinition, Kind.Factory, emptyList(), bookListenOptions)
    definitions.addDefinition(bookListenDefinition)
    bookListenDefinition.setIsViewModel()

    val mainOptions = makeOptions(false)
    val mainDefinition = BeanDefinition(rootScope, MainViewModel::class, null, MainViewModelDefinition, Kind.Factory, emptyList(), mainOptions)
    definitions.addDefinition(mainDefinition)
    mainDefinition.setIsViewModel()

    val bookshelfOptions = makeOptions(false)
    val bookshelfDefinition = BeanDefinition(rootScope, BookshelfViewModel::class, null, BookshelfViewModelDefinition, Kind.Factory, emptyList(), bookshelfOptions)
    definitions.addDefinition(bookshelfDefinition)
    bookshelfDefinition.setIsViewModel()

    val vipOptions = makeOptions(false)
    val vipDefinition = BeanDefinition(rootScope, VipViewModel::class, null, VipViewModelDefinition, Kind.Factory, emptyList(), vipOptions)
    definitions.addDefinition(vipDefinition)
    vipDefinition.setIsViewModel()

    val mineOptions = makeOptions(false)
    val mineDefinition = BeanDefinition(rootScope, MineViewModel::class, null, MineViewModelDefinition, Kind.Factory, emptyList(), mineOptions)
    definitions.addDefinition(mineDefinition)
    mineDefinition.setIsViewModel()

    val leadOptions = makeOptions(false)
    val leadDefinition = BeanDefinition(rootScope, LeadViewModel::class, null, LeadViewModelDefinition, Kind.Factory, emptyList(), leadOptions)
    definitions.addDefinition(leadDefinition)
    leadDefinition.setIsViewModel()

    val bookCityOptions = makeOptions(false)
    val bookCityDefinition = BeanDefinition(rootScope, BookCityViewModel::class, null, BookCityViewModelDefinition, Kind.Factory, emptyList(), bookCityOptions)
    definitions.addDefinition(bookCityDefinition)
    bookCityDefinition.setIsViewModel()

    val dramaDetailOptions = makeOptions(false)
    val dramaDetailDefinition = BeanDefinition(rootScope, DramaDetailViewModel::class, null, DramaDetailViewModelDefinition, Kind.Factory, emptyList(), dramaDetailOptions)
    definitions.addDefinition(dramaDetailDefinition)
    dramaDetailDefinition.setIsViewModel()

    val bookMallOptions = makeOptions(false)
    val bookMallDefinition = BeanDefinition(rootScope, BookMallViewModel::class, null, BookMallViewModelDefinition, Kind.Factory, emptyList(), bookMallOptions)
    definitions.addDefinition(bookMallDefinition)
    bookMallDefinition.setIsViewModel()

    val homeOptions = makeOptions(false)
    val homeDefinition = BeanDefinition(rootScope, HomeViewModel::class, null, HomeViewModelDefinition, Kind.Factory, emptyList(), homeOptions)
    definitions.addDefinition(homeDefinition)
    homeDefinition.setIsViewModel()

    val detailOptions = makeOptions(false)
    val detailDefinition = BeanDefinition(rootScope, DetailViewModel::class, null, DetailViewModelDefinition, Kind.Factory, emptyList(), detailOptions)
    definitions.addDefinition(detailDefinition)
    detailDefinition.setIsViewModel()

    val searchOptions = makeOptions(false)
    val searchDefinition = BeanDefinition(rootScope, SearchViewModel::class, null, SearchViewModelDefinition, Kind.Factory, emptyList(), searchOptions)
    definitions.addDefinition(searchDefinition)
    searchDefinition.setIsViewModel()
}
