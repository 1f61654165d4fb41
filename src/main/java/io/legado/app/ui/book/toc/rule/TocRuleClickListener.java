/*
 * Click listener that, for kind 0, passes the clicked view to TxtTocRuleAdapter's static
 * onViewClick; other kinds make no handler call.
 */
package io.legado.app.ui.book.toc.rule;

import android.view.View;

import com.welsalia.teenager.TeenagerModeManager;

public final class TocRuleClickListener implements View.OnClickListener {
    public final int kind;

    public TocRuleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TxtTocRuleAdapter.onViewClick(view);
                return;
            default:
                TeenagerModeManager.INSTANCE.getClass();
        }
    }
}
