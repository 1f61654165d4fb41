/*
 * Single-object click listener that dispatches by kind to one of seven static handlers, each given
 * the stored target cast to its owner type and the clicked view. Kinds 0 to 5 cover the bookmark
 * dialog, search menu, click-action config, tip config, cover-rule config and detail seek bar; the
 * default branch treats target as a Kotlin Function1 for a snackbar action.
 */
package io.legado.app.ui.book.bookmark;

import android.view.View;

import io.legado.app.ui.book.read.SearchMenu;
import io.legado.app.ui.book.read.SearchMenu$initAnimation$2;
import io.legado.app.ui.book.read.config.ClickActionConfigDialog;
import io.legado.app.ui.book.read.config.TipConfigDialog;
import io.legado.app.ui.config.CoverRuleConfigDialog;
import io.legado.app.ui.widget.DetailSeekBar;
import io.legado.app.utils.SnackbarsKt;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, unlike the other listeners in this package, which take
     * kind first.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BookmarkDialog.onDialogClick((BookmarkDialog)this.target, view);
                return;
            case 1:
                SearchMenu$initAnimation$2.onMenuClick((SearchMenu)this.target, view);
                return;
            case 2:
                ClickActionConfigDialog.onDialogClick((ClickActionConfigDialog)this.target, view);
                return;
            case 3:
                TipConfigDialog.onDialogClick((TipConfigDialog)this.target, view);
                return;
            case 4:
                CoverRuleConfigDialog.onDialogClick((CoverRuleConfigDialog)this.target, view);
                return;
            case 5:
                DetailSeekBar.onViewClick((DetailSeekBar)this.target, view);
                return;
            // Any kind outside 0 to 5, including negative values, lands here.
            default:
                SnackbarsKt.onActionClick((Function1)this.target, view);
        }
    }
}
