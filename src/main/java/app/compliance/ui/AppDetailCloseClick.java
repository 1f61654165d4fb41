/*
 * Click handler for the app detail page's close button: it logs a close event with the activity's
 * f value, then finishes the activity it was built with.
 */
package app.compliance.ui;

import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

public final class AppDetailCloseClick implements View.OnClickListener {
    public final AppDetailInfoActivity activity;

    public AppDetailCloseClick(final AppDetailInfoActivity androidActivity) {
        this.activity = androidActivity;
    }


    @Override
    public final void onClick(final View view) {
        e.f("lp_app_detail_click_close", activity.f);
        activity.finish();
    }
}
