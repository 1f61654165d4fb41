/*
 * Binds the search input two ways to the view model's searchKeyword and exposes the history and
 * result containers for the page's adapters. Typing flows through the TextWatcher into the
 * LiveData. A new LiveData value flows through slot 0 and onFieldChange into a rebind, and
 * executeBindings writes it into the input. Equality checks on both sides stop the two paths from
 * feeding each other endlessly. Updates from the LiveData arrive only while a lifecycle owner is
 * set on the binding.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.search.SearchFragment;
import com.mellavel.wukongfreenovel.module.search.SearchViewModel;

/**
 * Binding of fragment_search: the input is bound both ways to the view model's searchKeyword;
 * the history and result lists are filled by the page's adapters.
 */
public class FragmentSearchBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @Bindable
  protected SearchFragment mPage;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Starts true so the first pending-bindings pass copies any existing keyword into the input.
   */
  private boolean dirty = true;

  protected FragmentSearchBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 1);
    etSearch = root.findViewById(R.id.et_search);
    llHistory = root.findViewById(R.id.ll_history);
    rvHistory = root.findViewById(R.id.rv_history);
    flSearch = root.findViewById(R.id.fl_search);
    rvSearch = root.findViewById(R.id.rv_search);
    // Lets a rebind requested before the root is attached find this binding.
    setRootTag(root);
    // This is the input-to-model half of the two-way binding. It runs on every edit, including
    // edits made by executeBindings.
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The check ends the loop. When executeBindings puts "ab" into the input, this callback
        // sees "ab" equal to the stored value and writes nothing back. With no view model, typed
        // text stays only in the input.
        if (mViewModel != null && !s.toString().equals(mViewModel.getSearchKeyword().getValue())) {
          mViewModel.getSearchKeyword().setValue(s.toString());
        }
      }
    });
  }

  @Nullable
  public SearchFragment getPage() {
    return mPage;
  }

  public void setPage(@Nullable SearchFragment page) {
    mPage = page;
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable SearchViewModel viewModel) {
    mViewModel = viewModel;
    // Field 0 is searchKeyword: each new value goes into the input.
    updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getSearchKeyword());
    // Marks the binding dirty and requests a rebind, so the input takes the new model's keyword on
    // the next pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.page) {
      setPage((SearchFragment) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((SearchViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true has the base schedule a rebind for the keyword change.
    dirty = true;
    return true;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    String keyword = mViewModel == null ? null : mViewModel.getSearchKeyword().getValue();
    // A null keyword leaves the input as it is. An equal one skips setText, which would move the
    // cursor and fire the watcher again.
    if (keyword != null && !keyword.equals(etSearch.getText().toString())) {
      etSearch.setText(keyword);
    }
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new FragmentSearchBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_search, root, attachToRoot));
  }
}
