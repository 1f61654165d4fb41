package com.welsalia.base.arch

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.PageStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A fragment page with a binding and no view model of its own, hosted alone by its activity
 * (ActivityIntentBuilder.startFragment); it is a page of PageStack while it lives.
 */
abstract class BaseFragment<VB : ViewBinding> : BaseVMFragment<VB, BaseViewModel>() {

    override fun getMViewModel(): BaseViewModel = ViewModelProvider(this)[BaseViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageStack.push(this)
        // The back key asks the page first: a page whose onKeyBack returns true keeps it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onKeyBack(false)) onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        PageStack.remove(this)
        super.onDestroy()
    }

    /** The back key; simulate is true when the page asks itself. True keeps the page. */
    open fun onKeyBack(simulate: Boolean): Boolean = false

    /** Leaves the page. */
    fun onBackPressed() {
        requireActivity().finish()
    }

    /** Runs block on the main thread while the page's view lives. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)
}
