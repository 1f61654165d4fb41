/*
 * Click listener bound to one TocRegexAdapter row; it keeps the adapter, that row's holder and the
 * owning TxtTocRuleDialog, and forwards each click with the view to the adapter's static
 * onActionClick.
 */
package io.legado.app.ui.book.toc.rule;

import android.view.View;

import io.legado.app.base.adapter.ItemViewHolder;

public final class TocRegexActionListener implements View.OnClickListener {
    public final TxtTocRuleDialog.TocRegexAdapter adapter;
    public final ItemViewHolder holder;
    public final TxtTocRuleDialog dialog;

    public TocRegexActionListener(ItemViewHolder holder, TxtTocRuleDialog.TocRegexAdapter adapter, TxtTocRuleDialog dialog) {
        this.adapter = adapter;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TxtTocRuleDialog.TocRegexAdapter.onActionClick(this.adapter, this.holder, this.dialog, view);
    }
}
