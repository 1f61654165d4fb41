/*
 * Builds the fragment's view in onCreateView: the binding is inflated through BindingInflater
 * against the container and optionally placed below a TopBar in a vertical column.
 * onFragmentCreated is then called from onViewCreated with the view that was returned. A click on
 * the top bar view goes to onToolbarBackPress.
 */
package com.welsalia.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.widget.TopBar;

/**
 * A fragment page with a binding (the first type argument) and a view model; the content is set
 * up in onFragmentCreated.
 */
public abstract class BaseVMFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {

  private VB mViewBinding;

  @Nullable
  private TopBar mToolBar;

  public VB getMViewBinding() {
    return mViewBinding;
  }

  @Nullable
  public TopBar getMToolBar() {
    return mToolBar;
  }

  public abstract VM getMViewModel();

  public boolean isSupportToolbar() {
    return true;
  }

  /** The top bar's back: leaves the page. */
  public void onToolbarBackPress() {
    requireActivity().getOnBackPressedDispatcher().onBackPressed();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The container is passed as parent with attachToRoot false, so the root takes layout params
    // from it without being added to it.
    mViewBinding = BindingInflater.inflate(getClass(), BaseVMFragment.class, inflater, container);
    View content = mViewBinding.getRoot();
    // Without a toolbar mToolBar stays null and the binding root itself is the fragment's view.
    if (!isSupportToolbar()) {
      return content;
    }
    LinearLayout column = new LinearLayout(inflater.getContext());
    column.setOrientation(LinearLayout.VERTICAL);
    mToolBar = new TopBar(inflater.getContext());
    mToolBar.setOnClickListener(v -> onToolbarBackPress());
    column.addView(mToolBar);
    column.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    return column;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onFragmentCreated(view, savedInstanceState);
  }

  /**
   * Does nothing by default; view is the column, not the binding root, when a toolbar is used.
   */
  public void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
  }
}
