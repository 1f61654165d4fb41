/*
 * Empty view model that the detail activity binds to its layout.
 */
package com.mellavel.wukongfreenovel.module.drama_detail

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class DramaDetailViewModel(application: Application) :
    MYBaseViewModel(application) {

}
