package com.mellavel.wukongfreenovel.module.book_search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

class BookSearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: pc.a_2?,
    private val owner: () -> fc.a_2,
    private val parameters: (() -> Any?)?,
) : () -> ViewModel {
    /**
     * Passes every argument through unchanged and requests BookSearchViewModel::class.
     */
    override fun invoke(): ViewModel =
        org.koin.android.viewmodel.ext.android.b.a(
            fragment,
            qualifier,
            owner,
            BookSearchViewModel::class,
            parameters,
        )
}
