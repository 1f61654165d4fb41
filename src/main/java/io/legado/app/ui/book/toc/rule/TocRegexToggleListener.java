/*
 * Checked-change listener for one TocRegexAdapter row that stores the adapter, the row's holder
 * and the owning TxtTocRuleDialog, and forwards each change to the adapter's static
 * onToggleChange.
 */
package io.legado.app.ui.book.toc.rule;

import android.widget.CompoundButton;

import io.legado.app.base.adapter.ItemViewHolder;

public final class TocRegexToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TxtTocRuleDialog.TocRegexAdapter adapter;
    public final ItemViewHolder holder;
    public final TxtTocRuleDialog dialog;

    public TocRegexToggleListener(ItemViewHolder holder, TxtTocRuleDialog.TocRegexAdapter adapter, TxtTocRuleDialog dialog) {
        this.adapter = adapter;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked is passed straight through, so the handler gets the state after the change, as
        // CompoundButton reports it.
        TxtTocRuleDialog.TocRegexAdapter.onToggleChange(this.adapter, this.holder, this.dialog, button, isChecked);
    }
}
