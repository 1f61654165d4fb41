/*
 * Gives typed access to the fragment_book_listen layout, whose ComposeView is exposed as
 * composeView. Static inflate and bind factories produce this binding from an inflater or from an
 * existing view. It holds two layout variables, the listen page fragment and its view model. The
 * subclass implements the abstract setters, while the getters here return the stored fields.
 * Overloads without a component argument forward DataBindingUtil's default component to the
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
import com.mellavel.wukongfreenovel.module.book_listen.BookListenFragment;
import com.mellavel.wukongfreenovel.module.book_listen.BookListenViewModel;

public abstract class FragmentBookListenBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so the Compose host view is reachable without a view lookup.
   */
  @NonNull
  public final ComposeView composeView;

  @Bindable
  protected BookListenFragment mPage;

  @Bindable
  protected BookListenViewModel mViewModel;

  /**
   * The subclass has already found the ComposeView when it calls this constructor. The base class
   * receives the component, the root view and the observed-field count before the field is set.
   */
  public FragmentBookListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  /**
   * Abstract so the subclass decides what storing a page involves; getPage returns the stored
   * field.
   */
  public abstract void setPage(@Nullable BookListenFragment page);

  @Nullable
  public BookListenFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable BookListenViewModel viewModel);

  @Nullable
  public BookListenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_book_listen into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<FragmentBookListenBinding>inflateInternal(inflater, R.layout.fragment_book_listen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookListenBinding>inflateInternal(inflater, R.layout.fragment_book_listen, null, false, component);
  }

  public static FragmentBookListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookListenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_book_listen; the layout id is what makes this
    // cast hold.
    return (FragmentBookListenBinding)bind(component, view, R.layout.fragment_book_listen);
  }
}
