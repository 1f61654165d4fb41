package io.legado.app.ui.book.read.config

import androidx.compose.ui.geometry.Offset
import io.legado.app.data.bean.Novel
import org.litepal.LitePal

class ToggleShelfOnTapLambda(private val novel:Novel) : (Offset) -> Unit {


    override fun invoke(offset: Offset) {

        // Toggles collection: a collected novel has its row deleted by id (and is then unsaved, so
        // adding it again inserts a row), otherwise its flags are set and saved.
        if (novel.collected)
        {
            novel.collected = false
            LitePal.delete(Novel::class.java, novel.id)
            novel.clearSavedState()

        }
        else
        {
            novel.collected = true
            novel.collect = true
            novel.durChapterTime = System.currentTimeMillis()
            novel.isListen = true
            novel.save()
        }

    }
}
