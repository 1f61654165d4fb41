/*
 * Bookshelf ViewModel that only passes the Application to MYBaseViewModel.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class BookshelfViewModel(app: Application) : MYBaseViewModel(app)
