/*
 * Exposes the book mall's tab strip and view pager, found once in the inflated tree, and stores
 * the page and view-model variables. The page code fills the tabs and pages itself through these
 * fields. No slot is observed and executeBindings does nothing, so the setters never cause a
 * redraw.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.home.BookMallFragment;
import com.mellavel.wukongfreenovel.module.home.BookMallViewModel;
import com.mellavel.wukongfreenovel.widget.CustomTabSegment;

/** Binding of fragment_book_mall: the type tabs over their pages. No view reads the variables. */
public class FragmentBookMallBinding extends ViewDataBinding {

  @NonNull
  public final CustomTabSegment tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected BookMallFragment mPage;

  @Bindable
  protected BookMallViewModel mViewModel;

  protected FragmentBookMallBinding(Object bindingComponent, View root) {
    // A count of 0 means no LiveData or observable can be registered.
    super(bindingComponent, root, 0);
    // Both views are looked up by id only once, here, so later code reuses these references
    // instead of searching again.
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }

  @Nullable
  public BookMallFragment getPage() {
    return mPage;
  }

  public void setPage(@Nullable BookMallFragment page) {
    mPage = page;
  }

  @Nullable
  public BookMallViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable BookMallViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the page and viewModel ids are accepted, returning true. Anything else returns false,
    // which lets a generic caller see that the variable was not stored.
    if (variableId == BR.page) {
      setPage((BookMallFragment) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((BookMallViewModel) variable);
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
    // With nothing pending, executePendingBindings returns without work.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static FragmentBookMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default data-binding component and wraps whatever view the inflater returns as
    // this binding's root.
    return new FragmentBookMallBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_book_mall, root, attachToRoot));
  }
}
