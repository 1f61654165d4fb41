/*
 * Extends the QMUI tab bar with Kotlin properties and setters that write through to the inherited
 * tab builder, indicator and mode. The two text sizes are kept in sp and always sent to the
 * builder as a pair, so changing either one re-sends both.
 */
package com.mellavel.wukongfreenovel.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

/**
 * QMUI's tab bar with the tab look set by properties: colours, text sizes (sp, normal and
 * selected), the indicator and scrolling. Set them before setupWithViewPager builds the tabs.
 */
class CustomTabSegment(context: Context, attrs: AttributeSet?) : QMUITabSegment(context, attrs) {

    enum class ScrollMode { Scroll, Fixed }

    /**
     * Both start at 14 sp, so setting only one size leaves the other at 14.
     */
    private var textSize = 14
    private var selectTextSize = 14

    var indicatorDrawable: Drawable? = null
        set(value) {
            field = value
            setIndicator(value?.let { QMUITabIndicator(it, false, true) })
        }

    var normalColor: Int = 0
        set(value) {
            field = value
            mTabBuilder.setNormalColor(value)
        }

    var scrollMode: ScrollMode = ScrollMode.Fixed
        set(value) {
            field = value
            mode = if (value == ScrollMode.Scroll) MODE_SCROLLABLE else MODE_FIXED
        }

    fun setSelectedColor(color: Int) {
        mTabBuilder.setSelectColor(color)
    }

    fun setTabTextSize(sp: Int) {
        textSize = sp
        // Converts both sp values to pixels for this display; e.g. setTabSelectTextSize(16) with
        // the default normal size gives the builder 14 sp and 16 sp in pixels.
        mTabBuilder.setTextSize(QMUIDisplayHelper.sp2px(context, textSize), QMUIDisplayHelper.sp2px(context, selectTextSize))
    }

    fun setTabSelectTextSize(sp: Int) {
        selectTextSize = sp
        setTabTextSize(textSize)
    }
}
