/*
 * Resolves the book search view model through Koin when invoked, asking the fragment for a
 * BookSearchViewModel with the stored qualifier, owner supplier and parameters, so each call
 * returns the instance Koin keeps in that owner's store.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookSearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getViewModel(
            qualifier,
            owner,
            BookSearchViewModel::class,
            parameters,
        )
}
