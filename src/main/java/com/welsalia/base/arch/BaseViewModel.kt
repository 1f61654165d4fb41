package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Base of every screen's view model. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** Takes the page's arguments (a fragment page hands its own on). */
    open fun onPauseBundle(bundle: Bundle?) {
    }

    /** Runs block off the main thread, in the view model's scope. */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Task<T> = Task(viewModelScope, block)

    /** Same as execute: the pages show no loading state of their own. */
    fun <T> executeWithPageState(block: suspend CoroutineScope.() -> T): Task<T> = execute(block)

    /** A block run by execute: onSuccess runs after it returns, onError after it fails, both on the main thread. */
    class Task<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
        private var success: ((T) -> Unit)? = null
        private var failure: ((Throwable) -> Unit)? = null

        init {
            scope.launch {
                val result = try {
                    withContext(Dispatchers.IO, block)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failure?.invoke(e)
                    return@launch
                }
                success?.invoke(result)
            }
        }

        fun onSuccess(action: (T) -> Unit): Task<T> = apply { success = action }

        fun onError(action: (Throwable) -> Unit): Task<T> = apply { failure = action }
    }
}
