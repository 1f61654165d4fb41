package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/** The app's list view model base. */
abstract class AhzyListViewModel<T>(val app: Application) : BaseListViewModel<T>(app)
