/*
 * init must run before readViewModel is first read, because the lazy view model is built from the
 * lateinit application.
 */
package io.legado.app

import android.app.Application
import io.legado.app.help.AppFreezeMonitor

object ReadApp{

    private lateinit var instance: Application
    val readViewModel by lazy { ReadViewModel(instance) }
    fun init(application: Application){

        instance = application
        AppFreezeMonitor.init(instance)
    }

}
