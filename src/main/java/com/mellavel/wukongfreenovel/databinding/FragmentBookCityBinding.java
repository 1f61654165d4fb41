/*
 * Gives typed access to the fragment_book_city layout, whose ComposeView is exposed as
 * composeView. The static inflate and bind factories turn an inflater or an already inflated view
 * into a binding of this type. The binding carries two layout variables, the page fragment and its
 * view model. Callers set them through the abstract setters, which the subclass implements, and
 * read them back with the getters. The overloads without a component argument pass
 * DataBindingUtil's default component into the deprecated ones.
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
import com.mellavel.wukongfreenovel.module.book_city.BookCityFragment;
import com.mellavel.wukongfreenovel.module.book_city.BookCityViewModel;

public abstract class FragmentBookCityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so the Compose host view is reachable without a view lookup.
   */
  @NonNull
  public final ComposeView composeView;

  @Bindable
  protected BookCityFragment mPage;

  @Bindable
  protected BookCityViewModel mViewModel;

  /**
   * The subclass finds the ComposeView before calling this constructor. The base class first
   * receives the component, the root view and the count of observed fields.
   */
  public FragmentBookCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  /**
   * Abstract so the subclass decides what storing a page involves; getPage just returns the stored
   * field.
   */
  public abstract void setPage(@Nullable BookCityFragment page);

  @Nullable
  public BookCityFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable BookCityViewModel viewModel);

  @Nullable
  public BookCityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_book_city into root, attaching it only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentBookCityBinding>inflateInternal(inflater, R.layout.fragment_book_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookCityBinding>inflateInternal(inflater, R.layout.fragment_book_city, null, false, component);
  }

  public static FragmentBookCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_book_city; the layout id is what makes this cast
    // hold.
    return (FragmentBookCityBinding)bind(component, view, R.layout.fragment_book_city);
  }
}
