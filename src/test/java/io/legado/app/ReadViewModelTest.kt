package io.legado.app

import android.graphics.Color
import io.legado.app.data.list.readBgColorList
import io.legado.app.help.config.ReadBookConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReadViewModelTest {

    @Test
    fun backgroundChoiceSwitchesNightModeAndPersists() {
        val app = RuntimeEnvironment.getApplication()
        val vm = ReadViewModel(app)

        vm.setReadBgColorIndex(readBgColorList.lastIndex)
        assertTrue(vm.nightMode.value)
        assertEquals("#FF000000", vm.curBgColor.value)
        assertEquals(Color.WHITE, vm.curTextColor.value)
        assertEquals("#FF000000", ReadBookConfig.durConfig.curBg)

        vm.setReadBgColorIndex(2)
        assertFalse(vm.nightMode.value)
        assertEquals(readBgColorList[2].first, vm.curBgColor.value)
        assertEquals(Color.parseColor(readBgColorList[2].second), vm.curTextColor.value)
        assertEquals(Color.parseColor(readBgColorList[2].second), ReadBookConfig.durConfig.curTextColor)

        val reopened = ReadViewModel(app)
        assertEquals(2, reopened.readBgColorIndex.value)
        assertFalse(reopened.nightMode.value)
        assertEquals(readBgColorList[2].first, reopened.curBgColor.value)
        assertEquals(Color.parseColor(readBgColorList[2].second), reopened.curTextColor.value)
    }
}
