/*
 * Binds one history row. The root view is the TextView itself, and setItem stores the entry and
 * schedules executeBindings, which writes its searchValue into that text view. Nothing is
 * observed, so a change inside a SearchHistory object shows only after setItem or invalidateAll
 * runs again.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory;

/** Binding of item_query_history (a row of SearchFragment's history): the query's text. */
public class ItemQueryHistoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvName;

  @Bindable
  protected SearchHistory mItem;

  private boolean dirty = true;

  public ItemQueryHistoryBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    tvName = (TextView) root;
    // Clears the root's plain tag before setRootTag records this binding on the view.
    root.setTag(null);
    setRootTag(root);
  }

  public void setItem(@Nullable SearchHistory item) {
    mItem = item;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.item) {
      setItem((SearchHistory) variable);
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
    // A null item leaves the row blank.
    tvName.setText(mItem == null ? null : mItem.getSearchValue());
  }
}
