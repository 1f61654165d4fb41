/*
 * Stand-in for ShapeView's ShapeLinearLayout (com.github.getActivity:ShapeView, not served here):
 * a plain LinearLayout; the shape attributes of the library are not read.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
