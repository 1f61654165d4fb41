package com.welsalia.base.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The title bar above a page that asks for one. */
public class TopBar extends AppCompatTextView {

  public TopBar(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    setMinHeight(height);
  }

  /** Sets the title. */
  public void setTitle(CharSequence title) {
    setText(title);
  }
}
