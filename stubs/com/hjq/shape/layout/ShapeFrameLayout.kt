/*
 * Stand-in for ShapeView's ShapeFrameLayout (com.github.getActivity:ShapeView, not served here):
 * a plain FrameLayout; the shape attributes of the library are not read.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShapeFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
