/*
 * Wraps the inflated drama-detail layout, whose root view is itself the FrameLayout exposed as
 * flContainer, and stores two variables for the owning screen. inflate builds the layout and hands
 * its root to the constructor. The setters only store values. Nothing is observed and
 * executeBindings is empty, so the binding never schedules or performs any view update.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailViewModel;

/** Binding of activity_drama_detail: the container of the drama player. No view reads the variables. */
public class ActivityDramaDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected DramaDetailViewModel mViewModel;

  protected ActivityDramaDetailBinding(Object bindingComponent, View root) {
    // The 0 gives no observable slots, so nothing can report a change to this binding.
    super(bindingComponent, root, 0);
    // The cast holds only while the layout's root element is a FrameLayout; any other root makes
    // construction throw ClassCastException.
    flContainer = (FrameLayout) root;
  }

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public void setViewModel(@Nullable DramaDetailViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public DramaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is taken here, so the click listener can be set only through
    // setOnClickListener. False tells a generic caller that the id was not used.
    if (variableId == BR.viewModel) {
      setViewModel((DramaDetailViewModel) variable);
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
    // Always false, so executePendingBindings returns at once without touching any view.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new ActivityDramaDetailBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.activity_drama_detail, root, attachToRoot));
  }
}
