/*
 * Click handler for the privacy policy page's close button: it logs a close event with the
 * activity's d value, then finishes that activity.
 */
package app.compliance.ui;

import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

public final class PrivacyPolicyCloseClick implements View.OnClickListener {
    public final AppPrivacyPolicyActivity activity;

    public PrivacyPolicyCloseClick(final AppPrivacyPolicyActivity androidActivity) {
        this.activity = androidActivity;
    }


    @Override
    public final void onClick(final View view) {
        e.f("lp_app_privacy_click_close", activity.d);
        activity.finish();
    }
}
