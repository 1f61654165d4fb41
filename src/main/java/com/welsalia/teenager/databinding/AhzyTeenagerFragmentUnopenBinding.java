/*
 * Wraps the intro layout shown before the mode is turned on, exposing its back and confirm texts,
 * each found once by id. Every data-binding override either rejects the call or does nothing.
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


/** Binding of ahzy_teenager_fragment_unopen: the intro page: back and open. No view reads a variable. */
public class AhzyTeenagerFragmentUnopenBinding extends ViewDataBinding {

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView confirm;

  protected AhzyTeenagerFragmentUnopenBinding(Object bindingComponent, View root) {
    // The base constructor stores root as the binding's root view, and the lookups below search
    // that tree.
    super(bindingComponent, root, 0);
    back = root.findViewById(R.id.back);
    confirm = root.findViewById(R.id.confirm);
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
    // No expressions exist, so there is never work pending.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static AhzyTeenagerFragmentUnopenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated result becomes the root, so with attachToRoot true it is the parent passed in.
    return new AhzyTeenagerFragmentUnopenBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.ahzy_teenager_fragment_unopen, root, attachToRoot));
  }
}
