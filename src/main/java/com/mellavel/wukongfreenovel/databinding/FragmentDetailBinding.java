/*
 * Shows a novel's title, author and intro taken from the view model's novelData LiveData.
 * setViewModel registers that LiveData in observed slot 0 and marks the binding dirty. A later
 * value reaches onFieldChange, which marks it dirty again, and the base then schedules a rebind.
 * executeBindings copies the current novel into the three text views. LiveData in a binding is
 * observed only while a lifecycle owner is set on it, so updates depend on the owner calling
 * setLifecycleOwner.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.home.DetailFragment;
import com.mellavel.wukongfreenovel.module.home.DetailViewModel;

import io.legado.app.data.bean.Novel;

/** Binding of fragment_detail: the texts follow the view model's novelData. */
public class FragmentDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIntro;

  @Bindable
  protected DetailFragment mPage;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * Starts true so the first executePendingBindings fills the texts, leaving them blank if no view
   * model is set yet.
   */
  private boolean dirty = true;

  protected FragmentDetailBinding(Object bindingComponent, View root) {
    // One observed slot, used for novelData.
    super(bindingComponent, root, 1);
    tvTitle = root.findViewById(R.id.tv_title);
    tvAuthor = root.findViewById(R.id.tv_author);
    tvIntro = root.findViewById(R.id.tv_intro);
    // Lets a rebind requested before the root is attached find this binding.
    setRootTag(root);
  }

  @Nullable
  public DetailFragment getPage() {
    return mPage;
  }

  public void setPage(@Nullable DetailFragment page) {
    mPage = page;
  }

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable DetailViewModel viewModel) {
    mViewModel = viewModel;
    // Field 0 is novelData: each new value rebinds the texts.
    updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getNovelData());
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.page) {
      setPage((DetailFragment) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((DetailViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change in the single slot counts. Returning true makes the base request a rebind.
    dirty = true;
    return true;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    // Schedules executeBindings for the next frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    // A missing view model and a null novel both end up as null here, so all three texts are
    // cleared rather than kept.
    Novel novel = mViewModel == null ? null : mViewModel.getNovelData().getValue();
    tvTitle.setText(novel == null ? null : novel.getTitle());
    tvAuthor.setText(novel == null ? null : novel.getAuthor());
    tvIntro.setText(novel == null ? null : novel.getIntro());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentDetailBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_detail, root, attachToRoot));
  }
}
