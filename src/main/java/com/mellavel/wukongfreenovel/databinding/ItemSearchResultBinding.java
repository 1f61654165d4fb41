/*
 * Binds one novel row's title, author and intro. Callers pass an already-inflated row to the
 * public constructor. setItem stores the novel and marks the row dirty, and executeBindings copies
 * the three fields into their text views. No slot is observed, so changes made inside a Novel
 * after setItem show only when setItem or invalidateAll runs again.
 */
package com.mellavel.wukongfreenovel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.wukongfreenovel.BR;
import com.mellavel.wukongfreenovel.R;

import io.legado.app.data.bean.Novel;

/** Binding of item_search_result (a novel row of the search results and the home lists). */
public class ItemSearchResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIntro;

  @Bindable
  protected Novel mItem;

  private boolean dirty = true;

  public ItemSearchResultBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    tvTitle = root.findViewById(R.id.tv_title);
    tvAuthor = root.findViewById(R.id.tv_author);
    tvIntro = root.findViewById(R.id.tv_intro);
    // Clears the root's plain tag so that setRootTag's record of this binding is what the view
    // carries.
    root.setTag(null);
    setRootTag(root);
  }

  public void setItem(@Nullable Novel item) {
    mItem = item;
    // Marks the row dirty and requests a rebind. The texts therefore change on the next frame or
    // at executePendingBindings, not at once.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.item) {
      setItem((Novel) variable);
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
    // With no item, all three texts are cleared together.
    tvTitle.setText(mItem == null ? null : mItem.getTitle());
    tvAuthor.setText(mItem == null ? null : mItem.getAuthor());
    tvIntro.setText(mItem == null ? null : mItem.getIntro());
  }
}
