/*
 * Shared click listener that sends a click, by kind, to one of three static handlers, passing the
 * stored target and holder cast to that handler's types plus the clicked view. Kind 0 serves a
 * BookmarkDialog row, kind 1 a TipConfigDialog binding, and any other kind a SearchContentAdapter
 * item.
 */
package io.legado.app.ui.book.bookmark;

import android.view.View;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.databinding.DialogTipConfigBinding;
import io.legado.app.ui.book.read.config.TipConfigDialog;
import io.legado.app.ui.book.searchContent.SearchContentAdapter;

public final class BookmarkActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public BookmarkActionClickListener(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Casts run only at click time, so a kind paired with the wrong objects fails with
        // ClassCastException when clicked.
        switch (kind) {
            case 0:
                BookmarkDialog.onBookmarkClick((BookmarkDialog)this.target, (Bookmark)this.holder, view);
                return;
            case 1:
                TipConfigDialog.onTipViewClick((TipConfigDialog)this.target, (DialogTipConfigBinding)this.holder, view);
                return;
            default:
                SearchContentAdapter.onItemClick((SearchContentAdapter)this.target, (ItemViewHolder)this.holder, view);
        }
    }
}
