/*
 * Click handler for the compliance dialog's give-up button. It dismisses the dialog, then logs a
 * give-up event.
 */
package app.compliance.ui;

import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.addownload.compliance.a_2;

public final class DialogGiveUpClick implements View.OnClickListener {
    public final a_2 dialog;

    public DialogGiveUpClick(final a_2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        e.f("lp_app_dialog_click_giveup", this.dialog.k);
    }
}
