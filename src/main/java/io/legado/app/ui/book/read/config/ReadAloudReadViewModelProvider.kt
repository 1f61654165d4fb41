package io.legado.app.ui.book.read.config

import com.mellavel.wukongfreenovel.MyApplication
import io.legado.app.ReadViewModel

internal object ReadAloudReadViewModelProvider : () -> ReadViewModel {
    /**
     * Reads the app's shared ReadViewModel on every call instead of keeping its own reference.
     */
    override fun invoke() = MyApplication.instance.readViewModelLazy.value
}
