/*
 * Binds the fragment's existing root view as the read-aloud dialog binding, so calling it before
 * the fragment has a view throws.
 */
package io.legado.app.ui.book.read.config

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import io.legado.app.databinding.DialogReadAloudComposeBinding

class ReadAloudBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = DialogReadAloudComposeBinding.bind(fragment.requireView())
}
