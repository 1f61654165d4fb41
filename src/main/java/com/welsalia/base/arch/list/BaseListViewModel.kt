package com.welsalia.base.arch.list

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/** Base of the view models of list pages (BaseListFragment). */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app)
