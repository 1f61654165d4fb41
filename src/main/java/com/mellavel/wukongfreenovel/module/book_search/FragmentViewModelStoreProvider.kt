package com.mellavel.wukongfreenovel.module.book_search

import androidx.fragment.app.Fragment

class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> fc.a_2 {
    /**
     * Passes this fragment's own viewModelStore on every call.
     */
    override fun invoke(): fc.a_2 =
        fc.a_2(fragment.viewModelStore)
}
