/*
 * Exposes the back text, the code input and the next button of the first password-entry layout.
 * AhzyTeenagerSetPwdFragment reads these fields to attach its code listener and click handlers,
 * while data binding itself stays inert.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.welsalia.teenager.widget.VerifyCodeEditText;

/** Binding of ahzy_teenager_fragment_set_pwd: the first password entry. No view reads a variable. */
public class AhzyTeenagerFragmentSetPwdBinding extends ViewDataBinding {

  @NonNull
  public final TextView back;

  @NonNull
  public final VerifyCodeEditText verifyCode;

  @NonNull
  public final QMUIRoundButton next;

  protected AhzyTeenagerFragmentSetPwdBinding(Object bindingComponent, View root) {
    // Passing 0 local fields means the base registers no observers, so there is nothing for
    // onFieldChange to react to.
    super(bindingComponent, root, 0);
    back = root.findViewById(R.id.back);
    verifyCode = root.findViewById(R.id.verify_code);
    next = root.findViewById(R.id.next);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, whatever the id, because the layout declares no variable to store.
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
  public static AhzyTeenagerFragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the binding directly with new rather than through DataBindingUtil's layout mapper.
    return new AhzyTeenagerFragmentSetPwdBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.ahzy_teenager_fragment_set_pwd, root, attachToRoot));
  }
}
