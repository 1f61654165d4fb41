package com.welsalia.base.ktx

import androidx.lifecycle.MutableLiveData
import com.mellavel.wukongfreenovel.MyApplication
import prefs.getBoolean
import prefs.putValue

/** A flag kept in the app's preferences under key: starts from the stored value, stores every value set. */
class SpMutableLiveData(private val key: String, default: Boolean) :
    MutableLiveData<Boolean>(MyApplication.instance.getBoolean(key, default)) {

    override fun setValue(value: Boolean?) {
        MyApplication.instance.putValue(key, value == true)
        super.setValue(value)
    }
}
