/*
 * Click handler for the compliance dialog's detail button. It records the dialog's i_3 activity in
 * the shared DelegateLauncher, starts AppDetailInfoActivity from that activity with the dialog's
 * j_3 value as app_info_id, and then logs the detail click event.
 */
package app.compliance.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.a_2;

import java.lang.ref.SoftReference;

public final class DialogDetailClick implements View.OnClickListener {
    public final a_2 dialog;

    public DialogDetailClick(final a_2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(final View view) {
        DelegateLauncher launcher = DelegateLauncher.DelegateHolder.INSTANCE;
        TTDelegateActivity delegateActivity = dialog.i_3;
        // This must be stored before the page starts, since AppDetailDownloadClick reads it.
        launcher.activityRef = new SoftReference<>(delegateActivity);
        Activity activity = dialog.i_3;
        Intent intent = new Intent(activity, AppDetailInfoActivity.class);
        // AppDetailInfoActivity receives the dialog's j_3 value under the app_info_id key.
        intent.putExtra("app_info_id", dialog.j_3);
        activity.startActivity(intent);
        e.f("lp_app_dialog_click_detail", dialog.k);
    }
}
