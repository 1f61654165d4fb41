package com.ss.android.downloadlib.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import debug.DebugLog;

import download.DelayedTaskExecutor;
import download.DownloadManager;

import event.AdEventLogger;

import install.AppInstallChecker;

import jump.BrowserJumpTask;
import app.hook.JumpLogger;
import app.hook.JumpUtils;
import jump.MarketJumpTask;
import jump.PreJumpTask;

import market.MarketUriBuilder;

import model.DownloadInfo;
import model.JumpResult;
import model.ModelFactory;

import org.json.JSONObject;

import sdk.SdkContext;

import sender.SenderInfo;

import strings.StringUtils;

import ui.ActivityFinisher;

public class JumpKllkActivity extends TTDelegateActivity {
    @Override
    public final void handleIntent() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            DebugLog.log(true, "handleIntent is null");
            ActivityFinisher.finish(this);

            return;
        }
        // A missing "id" reads as 0, so it is rejected together with an empty package; both feed
        // every URL and log call below.
        String packageName = intent.getStringExtra("p");
        long id = intent.getLongExtra("id", 0L);
        if (TextUtils.isEmpty(packageName) || id == 0L) {
            DebugLog.log(true, "getPackage or id is null");
            ActivityFinisher.finish(this);
            return;
        }
        // The non-short-circuit & still evaluates both sides; this branch runs only when dl is
        // true and bk is non-empty, so dl=true with an empty bk falls through to the second path.
        if (intent.getBooleanExtra("dl", false) & (!TextUtils.isEmpty(intent.getStringExtra("bk")))) {
            JSONObject eventParams = new JSONObject();
            DownloadInfo info = ModelFactory.ModelRepository.INSTANCE.getDownloadInfo(id);
            try {
                JSONObject settings = SdkContext.getSettings();
                // URL parts are stored encoded in the settings and decoded with the "s" key
                String decodeKey = settings.optString("s");
                String segmentBr = StringUtils.decode(settings.optString("br"), decodeKey);
                String segmentBs1 = StringUtils.decode(settings.optString("bs_1"), decodeKey);
                String segmentBs2 = StringUtils.decode(settings.optString("bs_2"), decodeKey);
                String segmentBs3 = StringUtils.decode(settings.optString("bs_3"), decodeKey);
                String segmentBt = StringUtils.decode(settings.optString("bt"), decodeKey);
                String segmentBu = StringUtils.decode(settings.optString("bu"), decodeKey);
                // The segments are joined in this fixed order with no separators, so they must
                // carry their own slashes and query start before pkg and dl are appended.
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                sb.append(segmentBr);
                sb.append(segmentBs1);
                sb.append(segmentBs2);
                sb.append(segmentBs3);
                sb.append(segmentBt);
                sb.append(segmentBu);
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                // Restricts the VIEW intent to the browser package passed as "bk".
                browserIntent.setPackage(intent.getStringExtra("bk"));
                sb.append("pkg=" + packageName);
                sb.append("&dl=true");
                JumpUtils.putJson(eventParams, "dl", Boolean.TRUE);
                browserIntent.setData(Uri.parse(sb.toString()));
                browserIntent.putExtra("start_only_for_android", true);
                // Defaults to 1000 ms when the key is absent; a zero or negative delay skips
                // posting PreJumpTask but still schedules the browser task with that delay.
                long jumpDelay = SdkContext.getSettings().optLong("oppo_browser_jump_delay", 1000L);
                if (jumpDelay > 0L) {
                    DownloadManager.getInstance().handler.post(new PreJumpTask());
                }

                // The launch happens later, after this activity has already finished at the end of
                // the branch.
                DelayedTaskExecutor.Holder.INSTANCE.schedule(new BrowserJumpTask(this, browserIntent), jumpDelay);
                AdEventLogger.logEvent("am_kllk3", eventParams, info, true);
                JumpLogger.logJump(info, eventParams, -1, 7, sb.toString());
            } catch (Exception e) {
                // Fall back to opening the app's page in the market
                Context context = SdkContext.getContext();
                Uri marketUri = Uri.parse("market://details?id=" + packageName);
                JumpResult result = null;
                // JumpResult(6, 12) covers a null context or a non-market URI, 13 an intent
                // nothing resolves, 14 an exception while building it, and 5 a scheduled launch.
                if (context == null || !MarketUriBuilder.isMarketUri(marketUri)) {
                    result = new JumpResult(6, 12, null);
                } else {
                    try {
                        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                        if (!JumpUtils.canResolve(context, marketIntent)) {
                            result = new JumpResult(6, 13, null);
                        } else {
                            // The market intent is pinned to the host package only when that
                            // package is installed; otherwise the system picks the handler.
                            String hostPackage = com.bytedance.framwork.core.de.ha.c.k();
                            if (JumpUtils.isInstalled(context, hostPackage)) {
                                marketIntent.setPackage(hostPackage);
                            }
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (com.ss.android.socialbase.downloader.cd.b.qp().iz("test_jump_market_failed") == 1) {
                                // A missing sender info is replaced by one with a null channel
                                // when the downloader setting "test_jump_market_failed" is 1.
                                if (SdkContext.senderInfo == null) {
                                    SenderInfo senderInfo = new SenderInfo();
                                    senderInfo.channel = null;
                                    SdkContext.senderInfo = senderInfo;
                                }
                                if ("local_test".equals(null)) {
                                    DebugLog.log(false, "jump market error");
                                    result = new JumpResult(6, 25, null);
                                }
                            }
                            // Still null means no failure code was set above, so the market launch
                            // is scheduled with "market_jump_delay", defaulting to 1000 ms.
                            if (result == null) {
                                marketIntent.putExtra("start_only_for_android", true);
                                long marketDelay = SdkContext.getSettings().optLong("market_jump_delay", 1000L);
                                DelayedTaskExecutor.Holder.INSTANCE.schedule(new MarketJumpTask(context, marketIntent), marketDelay);
                                result = new JumpResult(5);
                            }
                        }
                    } catch (Exception ex) {
                        result = new JumpResult(6, 14, null);
                    }
                }
                // Every branch above assigns result, so a JumpResult is always logged here.
                AdEventLogger.logResult(result, info, true);
                JumpLogger.logJump(info, eventParams, 2, 7, "market://details?id=" + packageName);
            }

            // Finishes whether or not the launch succeeded, because the launch itself runs on a
            // scheduled task.
            ActivityFinisher.finish(this);
            return;
        }
        // An "ab" value of 1 appends the decoded "ae" segment, leaves out the new-task flags and
        // keeps the activity open at the end.
        int abMode = SdkContext.getSettings().optInt("ab", 0);
        boolean abEnabled = abMode == 1;
        JSONObject eventParams = new JSONObject();
        DownloadInfo info = ModelFactory.ModelRepository.INSTANCE.getDownloadInfo(id);
        try {
            JSONObject settings = SdkContext.getSettings();
            String decodeKey = settings.optString("s");
            String urlFormat = StringUtils.decode(settings.optString("aa"), decodeKey);
            String acValue = StringUtils.decode(settings.optString("ac"), decodeKey);
            String afValue = StringUtils.decode(settings.optString("af"), decodeKey);
            // The check result is logged as "mf" and selects the logJump code: -1 when true, 3
            // when false.
            boolean checked = AppInstallChecker.check(this, acValue, settings);
            // The decoded "aa" value is a format string taking package, af and ac in that order; a
            // malformed format throws and leads to the market fallback.
            StringBuilder urlBuilder = new StringBuilder(String.format(urlFormat, packageName, afValue, acValue));
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            String hostPackage = com.bytedance.framwork.core.de.ha.c.k();
            if (JumpUtils.isInstalled(this, hostPackage)) {
                viewIntent.setPackage(hostPackage);
            }
            if (abEnabled) {
                urlBuilder.append(StringUtils.decode(settings.optString("ae"), decodeKey));
            } else {
                // Without ab mode the target starts in a new task, clearing any activities above
                // it.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            JumpUtils.putJson(eventParams, "mf", checked);
            JumpUtils.putJson(eventParams, "if", abEnabled);
            viewIntent.setData(Uri.parse(urlBuilder.toString()));
            viewIntent.putExtra("start_only_for_android", true);
            // Starts immediately; if nothing can handle the intent, the exception sends control to
            // the market fallback.
            startActivity(viewIntent);
            AdEventLogger.logEvent("am_kllk2", eventParams, info, true);
            if (checked) {
                JumpLogger.logJump(info, eventParams, -1, 3, urlBuilder.toString());
            } else {
                JumpLogger.logJump(info, eventParams, 3, 3, urlBuilder.toString());
            }
        } catch (Exception e) {
            // The fallback opens the market page through JumpLogger with the SDK context and logs
            // whatever result it returns.
            AdEventLogger.logResult(JumpLogger.openMarket(
                    SdkContext.getContext(),
                    Uri.parse("market://details?id=" + packageName)), info, true);
            JumpLogger.logJump(info, eventParams, 2, 3, "market://details?id=" + packageName);
        }
        // In ab mode 1 the activity stays open here and closes through onPause once it leaves the
        // foreground.
        if (abMode == 1) {
            return;
        }
        ActivityFinisher.finish(this);
    }

    @Override
    public final void onPause() {
        // Finishing on every pause means the activity closes as soon as the launched app or
        // anything else covers it.
        super.onPause();
        ActivityFinisher.finish(this);
    }
}
