/*
 * Declares a view model that only inherits MYBaseViewModel and adds no members.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class BookListenViewModel(app: Application) : MYBaseViewModel(app)
