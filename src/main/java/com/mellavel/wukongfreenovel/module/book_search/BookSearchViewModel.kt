/*
 * View model for book search, adding nothing to MYBaseViewModel.
 */
package com.mellavel.wukongfreenovel.module.book_search

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class BookSearchViewModel(app: Application) : MYBaseViewModel(app)
