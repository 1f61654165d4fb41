package app.compliance.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

import navigation.ActivityFinisher;

public final class AppDetailDownloadClick implements View.OnClickListener {
    public final AppDetailInfoActivity activity;

    public AppDetailDownloadClick(final AppDetailInfoActivity androidActivity) {
        this.activity = androidActivity;
    }


    @Override
    public final void onClick(final View view) {
        e.f("lp_app_detail_click_download", activity.f);
        // The download starts before either page is finished.
        DelegateLauncher.downloadNow(activity.f);
        ActivityFinisher.finish(activity);
        DelegateLauncher launcher = DelegateLauncher.DelegateHolder.INSTANCE;

        // activityRef is set only by a dialog click, and get() returns null once the soft
        // reference is cleared: then there is no activity to finish.
        Activity returnToActivity = launcher.activityRef == null ? null : launcher.activityRef.get();

        // 清理引用
        launcher.activityRef = null;
        // The activity is read before the field is cleared, so it can still be finished.
        if (returnToActivity != null) {
            ActivityFinisher.finish(returnToActivity);
        }
    }
}
