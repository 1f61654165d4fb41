/*
 * Holds the two action views of the lock-screen layout, close-mode and exit, found once by id in
 * the constructor. Nothing is observed or evaluated, so every data-binding hook returns false or
 * does nothing.
 */
package com.welsalia.teenager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.R;


/** Binding of ahzy_teenager_fragment_locked: the daily lock screen. No view reads a variable. */
public class AhzyTeenagerFragmentLockedBinding extends ViewDataBinding {

  @NonNull
  public final TextView closeTeenagerMode;

  @NonNull
  public final TextView exitApp;

  protected AhzyTeenagerFragmentLockedBinding(Object bindingComponent, View root) {
    // The 0 passed on is the number of observable local fields, and none exist here.
    super(bindingComponent, root, 0);
    closeTeenagerMode = root.findViewById(R.id.close_teenager_mode);
    exitApp = root.findViewById(R.id.exit_app);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static AhzyTeenagerFragmentLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies whatever DataBindingComponent was set globally, possibly null;
    // executeBindings is empty, so nothing here uses it.
    return new AhzyTeenagerFragmentLockedBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.ahzy_teenager_fragment_locked, root, attachToRoot));
  }
}
