/*
 * Implements the search binding for a layout with no binding expressions. The constructor picks
 * the root FrameLayout and the ComposeView from the inflated tree, then marks the binding dirty
 * and requests a rebind. The page and view model setters only store their value, and
 * executeBindings only clears mDirtyFlags. Hence hasPendingBindings is true after invalidateAll
 * and false once a rebind has run.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.module.book_search.BookSearchFragment;
import com.mellavel.wukongfreenovel.module.book_search.BookSearchViewModel;

import io.legado.app.R;

public class FragmentBookSearchBindingImpl extends FragmentBookSearchBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the compose_view id to slot 1 of the array that mapBindings fills; slot 0 is the root.
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Pending-work bits; -1 sets every bit until the constructor's invalidateAll narrows it to 4.
   */
  private long mDirtyFlags = -1L;

  public FragmentBookSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 sizes the mapped array: one slot for the root and one for the single id in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentBookSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    // Clears the tag by which the frame layout was found as slot 0.
    this.frameLayout.setTag(null);
    // Records this binding on the root view, so a later bind on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A long write is not guaranteed atomic in Java, so it shares a lock with hasPendingBindings
      // and executeBindings.
      mDirtyFlags = 4L;
    }
    // Schedules executeBindings for later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows the variable does not belong to this layout.
    if (BR.page == variableId) {
      setPage((com.mellavel.wukongfreenovel.module.book_search.BookSearchFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.mellavel.wukongfreenovel.module.book_search.BookSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable BookSearchFragment Page) {
    // Only stores the value, setting no dirty bit and requesting no rebind; executeBindings reads
    // neither variable.
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable BookSearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observable is ever registered, so no field change calls for a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the work done here; hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
