/*
 * Wraps the fragment's own viewModelStore in a Koin ViewModelOwner, scoping view models obtained
 * through it to that fragment.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner(fragment.viewModelStore)
}
