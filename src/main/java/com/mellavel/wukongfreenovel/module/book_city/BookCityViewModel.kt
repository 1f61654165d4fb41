package com.mellavel.wukongfreenovel.module.book_city

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

//region page viewmodel
class BookCityViewModel(app: Application) : MYBaseViewModel(app)

//endregion
