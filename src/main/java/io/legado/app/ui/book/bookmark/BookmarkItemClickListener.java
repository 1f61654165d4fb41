/*
 * Click listener that forwards to one of two static handlers chosen by kind, with three stored
 * objects cast to that handler's parameter types. Kind 0 passes a Bookmark, its
 * DialogBookmarkBinding and the BookmarkDialog; any other kind passes a KeyboardToolPop adapter,
 * the item holder and the popup itself.
 */
package io.legado.app.ui.book.bookmark;

import android.view.View;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.databinding.DialogBookmarkBinding;
import io.legado.app.ui.widget.keyboard.KeyboardToolPop;

public final class BookmarkItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object dialog;

    public BookmarkItemClickListener(int kind, Object target, Object holder, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BookmarkDialog.onBindingClick((Bookmark)this.target, (DialogBookmarkBinding)this.holder, (BookmarkDialog)this.dialog, view);
                return;
            default:
                KeyboardToolPop.Adapter.onItemClick((KeyboardToolPop.Adapter)this.target, (ItemViewHolder)this.holder, (KeyboardToolPop)this.dialog, view);
        }
    }
}
