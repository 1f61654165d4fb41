/*
 * Open view model base that passes the Application to AhzyViewModel.
 */
package com.mellavel.wukongfreenovel.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

open class MYBaseViewModel(app: Application) : AhzyViewModel(app)
