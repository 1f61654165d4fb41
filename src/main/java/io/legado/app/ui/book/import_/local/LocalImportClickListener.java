/*
 * Click listener that routes by kind to static handlers of four different screens, passing the
 * stored target and holder cast per branch plus the clicked view. Kind 0 handles an
 * ImportBookAdapter item, 1 a TipConfigDialog option, 2 a ChapterListAdapter item, and any other
 * kind a ThemeListDialog item.
 */
package io.legado.app.ui.book.import_.local;

import android.view.View;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.databinding.DialogTipConfigBinding;
import io.legado.app.ui.book.read.config.TipConfigDialog;
import io.legado.app.ui.book.toc.ChapterListAdapter;
import io.legado.app.ui.config.ThemeListDialog;

public final class LocalImportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public LocalImportClickListener(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ImportBookAdapter.onItemClick((ImportBookAdapter)this.target, (ItemViewHolder)this.holder, view);
                return;
            case 1:
                TipConfigDialog.onTipOptionClick((TipConfigDialog)this.target, (DialogTipConfigBinding)this.holder, view);
                return;
            case 2:
                ChapterListAdapter.onItemClick((ChapterListAdapter)this.target, (ItemViewHolder)this.holder, view);
                return;
            // Any kind other than 0, 1 or 2 reaches this branch, including negative values.
            default:
                ThemeListDialog.Adapter.onItemClick((ThemeListDialog)this.target, (ItemViewHolder)this.holder, view);
        }
    }
}
