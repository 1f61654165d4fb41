package com.mellavel.wukongfreenovel.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.legado.app.data.bean.Novel
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class DetailViewModel (
    app: Application
) : MYBaseViewModel(app) {

    val novelData = MutableLiveData<Novel?>()
    val isLoading = MutableLiveData<Boolean>(false)
    val isCollected = MutableLiveData<Boolean>(false)
    val filesPath = app.filesDir.absolutePath

    /**
     * A non-empty URL takes precedence over any novel passed alongside it.
     */
    override fun onPauseBundle(bundle: Bundle?) {
        super.onPauseBundle(bundle)

        // Without a URL the novel passed in the bundle is loaded by its title
        val url = bundle?.getString("NOVEL_URL")
        if (url.isNullOrEmpty()) {
            // With no novel in the bundle, novelData stays null and nothing is fetched.
            bundle?.getString("NOVEL_DATA")?.let {
                executeWithPageState(block = FetchNovelByTitle(this, it))
            }
        } else {
            executeWithPageState(block = FetchNovelByUrl(this, url))
        }
    }
}
