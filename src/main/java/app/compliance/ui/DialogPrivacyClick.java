/*
 * Click handler for the compliance dialog's privacy button. It follows the same steps as
 * DialogDetailClick, but opens AppPrivacyPolicyActivity and logs the privacy click event.
 */
package app.compliance.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.downloadlib.addownload.compliance.a_2;

import java.lang.ref.SoftReference;

public final class DialogPrivacyClick implements View.OnClickListener {
    public final a_2 dialog;

    public DialogPrivacyClick(final a_2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(final View view) {
        DelegateLauncher launcher = DelegateLauncher.DelegateHolder.INSTANCE;
        TTDelegateActivity delegateActivity = dialog.i_3;
        // This writes the same shared activityRef that DialogDetailClick writes, so the last click
        // wins. AppDetailDownloadClick clears the field after reading it.
        launcher.activityRef = new SoftReference<>(delegateActivity);
        Activity activity = dialog.i_3;
        Intent intent = new Intent(activity, AppPrivacyPolicyActivity.class);
        intent.putExtra("app_info_id", dialog.j_3);
        activity.startActivity(intent);
        e.f("lp_app_dialog_click_privacy", dialog.k);
    }
}
