/*
 * Stand-in for ShapeView's ShapeButton (com.github.getActivity:ShapeView, not served here): a
 * plain button; the shape attributes of the library are not read.
 */
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ShapeButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
