/*
 * Holds the two views of the main page's layout, found once by id at construction, and the page
 * and view model set on it. setVariable routes the layout's variable ids to the setters. The other
 * overrides report no observed fields and no pending work.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.welsalia.base.arch.BaseViewModel;
import com.welsalia.common.module.main.AhzyMainActivity;

/**
 * Binding of ahzy_activity_main: the tab container and the Compose bar. No view reads the
 * variables, so there is nothing to bind.
 */
public class AhzyActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ComposeView composeView;

  @Bindable
  protected AhzyMainActivity mPage;

  @Bindable
  protected BaseViewModel mViewModel;

  protected AhzyActivityMainBinding(Object bindingComponent, View root) {
    // Zero observed fields, which matches onFieldChange having no field to react to.
    super(bindingComponent, root, 0);
    // Both views are marked NonNull, so the inflated layout must contain frame_layout and
    // compose_view.
    frameLayout = root.findViewById(R.id.frame_layout);
    composeView = root.findViewById(R.id.compose_view);
  }

  public void setPage(@Nullable AhzyMainActivity page) {
    mPage = page;
  }

  @Nullable
  public AhzyMainActivity getPage() {
    return mPage;
  }

  public void setViewModel(@Nullable BaseViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than page or viewModel returns false, which tells the caller the layout has no
    // such variable. A value of the wrong type fails the cast.
    if (variableId == BR.page) {
      setPage((AhzyMainActivity) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((BaseViewModel) variable);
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
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static AhzyActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new AhzyActivityMainBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.ahzy_activity_main, root, attachToRoot));
  }
}
