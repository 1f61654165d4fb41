/*
 * Checked-change listener for one TocRegexAdapter row that stores the adapter, the row's holder
 * and the owning TxtTocRuleDialog, and forwards each change, with the button and its new checked
 * state, to the adapter's static onCheckedChange.
 */
package io.legado.app.ui.book.toc.rule;

import android.widget.CompoundButton;

import io.legado.app.base.adapter.ItemViewHolder;

public final class TocRegexCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TxtTocRuleDialog dialog;
    public final TxtTocRuleDialog.TocRegexAdapter adapter;
    public final ItemViewHolder holder;

    public TocRegexCheckedListener(ItemViewHolder holder, TxtTocRuleDialog.TocRegexAdapter adapter, TxtTocRuleDialog dialog) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TxtTocRuleDialog.TocRegexAdapter.onCheckedChange(this.adapter, this.holder, this.dialog, compoundButton, isChecked);
    }
}
