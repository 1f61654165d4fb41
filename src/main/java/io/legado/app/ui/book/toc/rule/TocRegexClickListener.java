/*
 * Click listener for one TocRegexAdapter row; it holds the adapter, the row's holder and the
 * owning TxtTocRuleDialog, and passes each click with the view to the adapter's static
 * onItemClick.
 */
package io.legado.app.ui.book.toc.rule;

import android.view.View;

import io.legado.app.base.adapter.ItemViewHolder;

public final class TocRegexClickListener implements View.OnClickListener {
    public final TxtTocRuleDialog dialog;
    public final TxtTocRuleDialog.TocRegexAdapter adapter;
    public final ItemViewHolder holder;

    public TocRegexClickListener(ItemViewHolder holder, TxtTocRuleDialog.TocRegexAdapter adapter, TxtTocRuleDialog dialog) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TxtTocRuleDialog.TocRegexAdapter.onItemClick(this.adapter, this.holder, this.dialog, view);
    }
}
