/*
 * Gives typed access to the fragment_bookshelf layout, whose ComposeView is exposed as
 * composeView. The static inflate and bind factories create this binding from an inflater or an
 * existing view. It holds two layout variables, the bookshelf page fragment and its view model.
 * The abstract setters are implemented by the subclass, and the getters return the stored fields.
 * Overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated ones.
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

import com.mellavel.wukongfreenovel.R;
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfFragment;
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfViewModel;

public abstract class FragmentBookshelfBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so the Compose host view is reachable without a view lookup.
   */
  @NonNull
  public final ComposeView composeView;

  @Bindable
  protected BookshelfFragment mPage;

  @Bindable
  protected BookshelfViewModel mViewModel;

  /**
   * Called by the subclass with the ComposeView it has already found. The base class receives the
   * component, the root view and the observed-field count before the field is set.
   */
  public FragmentBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  /**
   * Abstract so the subclass decides what storing a page involves; getPage returns the stored
   * field.
   */
  public abstract void setPage(@Nullable BookshelfFragment page);

  @Nullable
  public BookshelfFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable BookshelfViewModel viewModel);

  @Nullable
  public BookshelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_bookshelf into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, null, false, component);
  }

  public static FragmentBookshelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_bookshelf; the layout id is what makes this cast
    // hold.
    return (FragmentBookshelfBinding)bind(component, view, R.layout.fragment_bookshelf);
  }
}
