package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of every screen's view model. */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
