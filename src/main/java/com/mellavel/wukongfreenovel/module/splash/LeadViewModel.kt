/*
 * An empty view model; all its behaviour comes from MYBaseViewModel.
 */
package com.mellavel.wukongfreenovel.module.splash

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class LeadViewModel(app: Application) : MYBaseViewModel(app)
