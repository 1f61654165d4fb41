/*
 * Wraps the guide layout, whose root view is the ComposeView itself, and stores the page and
 * view-model variables for the code that owns it. Nothing is observed and executeBindings is
 * empty, so setting a variable changes no view. Whatever the guide shows comes from content set on
 * composeView, not from this binding.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.splash.LeadActivity;
import com.mellavel.wukongfreenovel.module.splash.LeadViewModel;

/** Binding of activity_lead: the guide's Compose content. No view reads the variables. */
public class ActivityLeadBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  @Bindable
  protected LeadActivity mPage;

  @Bindable
  protected LeadViewModel mViewModel;

  protected ActivityLeadBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The cast assumes the layout's root element is a ComposeView; any other root throws
    // ClassCastException here.
    composeView = (ComposeView) root;
  }

  public void setPage(@Nullable LeadActivity page) {
    mPage = page;
  }

  @Nullable
  public LeadActivity getPage() {
    return mPage;
  }

  public void setViewModel(@Nullable LeadViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public LeadViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known id goes to its setter and yields true. Any other id returns false and leaves both
    // fields as they were.
    if (variableId == BR.page) {
      setPage((LeadActivity) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((LeadViewModel) variable);
    } else {
      return false;
    }
    return true;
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
    // Always false, so executePendingBindings does no work for this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new ActivityLeadBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.activity_lead, root, attachToRoot));
  }
}
