package io.legado.app.ui.book.read.config

import io.legado.app.ReadApp
import io.legado.app.ReadViewModel

private object ReadAloudReadViewModelProvider : () -> ReadViewModel {
    /**
     * Reads ReadApp.readViewModel on every call instead of keeping its own reference.
     */
    override fun invoke() = ReadApp.readViewModel
}
