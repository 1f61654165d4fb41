/*
 * Checks that ReadViewModel keeps the reader background choice across instances. An index set on
 * one instance is read back by a new one, along with the background and text colours of
 * readBgColorList at that index. Switching night mode on moves the index to the list's last entry,
 * and that choice is kept too.
 */
package io.legado.app

import android.graphics.Color
import io.legado.app.data.list.readBgColorList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReadViewModelTest {

    @Test
    fun theBackgroundChoicePersists() {
        val app = RuntimeEnvironment.getApplication()
        // The index is set on a throwaway instance, so the new instance built from the same
        // application must read it back from storage.
        ReadViewModel(app).setReadBgColorIndex(2)

        val reopened = ReadViewModel(app)
        assertEquals(2, reopened.readBgColorIndex.value)
        assertFalse(reopened.nightMode.value)
        assertEquals(readBgColorList[2].first, reopened.curBgColor.value)
        // The second element is a colour string, parsed here, while the first is compared as it
        // stands.
        assertEquals(Color.parseColor(readBgColorList[2].second), reopened.curTextColor.value)

        // Night mode switched on from the menu picks the night entry, kept as well.
        reopened.setNightMode(true)
        assertEquals(readBgColorList.lastIndex, reopened.readBgColorIndex.value)
        // A third instance sees the night entry as well, so the switch was stored and not only
        // held in memory.
        assertEquals(readBgColorList.lastIndex, ReadViewModel(app).readBgColorIndex.value)
    }
}
