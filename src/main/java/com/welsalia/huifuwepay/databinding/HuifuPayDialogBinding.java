/*
 * Finds the pay dialog's two buttons by id and lets callers set their click listeners directly,
 * keeping each listener for its getter.
 */
package com.welsalia.huifuwepay.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.R;

/** Binding of huifu_pay_dialog: the pay-in-progress dialog's cancel and confirm buttons. */
public class HuifuPayDialogBinding extends ViewDataBinding {

  private final Button cancel;

  private final Button confirm;

  @Nullable
  private View.OnClickListener mOnClickCancel;

  @Nullable
  private View.OnClickListener mOnClickConfirm;

  /**
   * The layout must contain huifu_pay_cancel and huifu_pay_confirm, or the setters fail on a null
   * button.
   */
  public HuifuPayDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    cancel = root.findViewById(R.id.huifu_pay_cancel);
    confirm = root.findViewById(R.id.huifu_pay_confirm);
  }

  /**
   * The listener goes onto the button at once, with no pending binding to run; null clears it.
   */
  public void setOnClickCancel(@Nullable View.OnClickListener onClickCancel) {
    mOnClickCancel = onClickCancel;
    cancel.setOnClickListener(onClickCancel);
  }

  @Nullable
  public View.OnClickListener getOnClickCancel() {
    return mOnClickCancel;
  }

  public void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm) {
    mOnClickConfirm = onClickConfirm;
    confirm.setOnClickListener(onClickConfirm);
  }

  @Nullable
  public View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variable is handled, so the listeners can be set only through the setters.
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
}
