package com.mellavel.wukongfreenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.home.HomeFragment;
import com.mellavel.wukongfreenovel.module.home.HomeViewModel;

/** Binding of fragment_home: the update and hot lists, filled by the page's adapters. */
public class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvUpdate;

  @NonNull
  public final RecyclerView rvHot;

  @Bindable
  protected HomeFragment mOnclickListener;

  @Bindable
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    rvUpdate = root.findViewById(R.id.rv_update);
    rvHot = root.findViewById(R.id.rv_hot);
  }

  @Nullable
  public HomeFragment getOnclickListener() {
    return mOnclickListener;
  }

  public void setOnclickListener(@Nullable HomeFragment onclickListener) {
    mOnclickListener = onclickListener;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable HomeViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.viewModel) {
      setViewModel((HomeViewModel) variable);
      return true;
    }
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentHomeBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_home, root, attachToRoot));
  }
}
