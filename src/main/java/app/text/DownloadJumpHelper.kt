/*
 * Chooses how to send a user to an app store page for a package. It also holds small helpers:
 * reading the tail of a file into a JSONArray, dumping logcat, launching a package, a gated Wi-Fi
 * reservation step and a rate-limited user-profile upload. openAppMarket checks the "am_plans"
 * settings array in a fixed order. The first branch whose conditions all hold starts an activity,
 * queues a task on DelayedTaskExecutor or calls a TTDelegateActivity entry, and
 * JumpLogger.openMarket is the fallback. tryReserveWifi stores its outcome in the shared
 * reserveWifiTask and reserveWifiCallback fields. sendProfileRequest reads per-operation slots in
 * lastExecTimes and lastProfileHashes that line up by index with profileOps.
 */
package app.text

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.callback.ResultCallback
import app.debug.DebugLog
import app.diag.info.HeaderValueConverter
import app.diag.info.ProfileResultCallback
import app.diag.info.ProfileUploadTask
import app.download.DownloadInfo
import app.download.JumpResult
import app.event.AdEventLogger
import app.executor.DelayedTaskExecutor
import app.hook.ClassicMarketLauncher
import app.hook.JumpLogger
import app.hook.JumpUtils
import app.hook.SettingsUtils
import app.hook.VivoMarketTask
import app.io.StreamUtils
import app.logcat.LogcatFileUtils
import app.market.MarketJumpTask
import app.model.ExtendedDownloadModel
import app.oaid.OaidListener
import app.oaid.OaidProvider
import app.plan.AppInstallChecker
import app.report.EventReporter
import app.reserve.ReserveSettings
import app.sdk.SdkContext
import app.sdk.WifiReserveCallback
import app.sdk.WifiReserveManager.WifiReserveListener
import app.sdk.WifiReserveTask
import app.task.DownloadTaskInfo
import app.uri.MarketUriBuilder
import com.apm.insight.runtime.ConfigManager
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.socialbase.downloader.l.qp
import org.koin.core.module.Module
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

/**
 * 下载跳转与配置辅助类
 * 包含应用市场跳转、Wifi预约、OAID获取、统计上传相关功能
 */
class DownloadJumpHelper : OaidProvider {

    /**
     * Every entry point here is a JVM static, so Java callers need no instance, and the Wi-Fi and
     * profile fields are shared by all callers of the class.
     */
    companion object {

        // region 应用市场与跳转逻辑

        /**
         * 打开应用市场下载
         */
        @JvmStatic
        fun openAppMarket(context: Context?, pkg: String?, downloadInfo: DownloadInfo): JumpResult {
            // A null context or a null or empty package returns this fixed result before any store
            // lookup or settings read.
            if (context == null || pkg.isNullOrEmpty()) {
                return JumpResult(6, 11, null)
            }

            // This check runs before the controller and model flags are read. When this call
            // returns true and the named store package is installed, the jump goes there even if
            // market jumps are off for this download.
            if (com.bytedance.framwork.core.de.ha.c.h("SAMSUNG")
                && JumpUtils.isAppInstalled(context, "com.sec.android.app.samsungapps")
            ) {
                // 三星市场跳转
                return JumpLogger.openSamsungStore(context, pkg)
            }

            if (downloadInfo.controller.isMarketJumpEnabled() && downloadInfo.model.isMarketJumpAllowed()) {
                // optJSONArray returns null when the key is absent, and each plan check below
                // receives that value as it is.
                val amPlans = SdkContext.getSettings().optJSONArray("am_plans")

                if (com.bytedance.framwork.core.de.ha.c.j()
                    && AppInstallChecker.containsPlan("am_3", amPlans)
                ) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context,
                    // which the Context parameter allows.
                    val intent = Intent(context, JumpKllkActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("p", pkg)
                    intent.putExtra("id", downloadInfo.id)
                    intent.putExtra("start_only_for_android", true)
                    val trackExtra = JSONObject()
                    try {
                        context.startActivity(intent)
                        return JumpResult(7, 0, "am_kllk2")
                    } catch (e: Throwable) {
                        // If the activity cannot start, the failure is logged with an empty extra
                        // object. The result of opening the plain market URI is then returned
                        // instead of the am_kllk2 result.
                        JumpLogger.logJumpFailure(downloadInfo, trackExtra, 1, 3, "market://details?id=$pkg")
                        return JumpLogger.openMarket(
                            context,
                            Uri.parse("market://details?id=$pkg")
                        )
                    }
                } else if (com.bytedance.framwork.core.de.ha.c.h("FLYME")
                    && AppInstallChecker.containsPlan("am_2", amPlans)
                ) {
                    // 魅族市场
                    DelayedTaskExecutor.ExecutorHolder.instance.execute(
                        MarketJumpTask(
                            context,
                            pkg,
                            downloadInfo
                        ), false
                    )
                    // The task is only queued, so this result is returned before MarketJumpTask
                    // runs and its outcome does not change what the caller gets.
                    return JumpResult(7, 0, "am_m2")
                } else if (com.bytedance.framwork.core.de.ha.c.h("VIVO")
                    && AppInstallChecker.containsPlan("am_5", amPlans)
                ) {
                    // Vivo 市场Task
                    DelayedTaskExecutor.ExecutorHolder.instance.execute(
                        VivoMarketTask(
                            context,
                            pkg,
                            downloadInfo
                        ), false
                    )
                    // As in the am_2 branch, this is returned right after VivoMarketTask is
                    // queued.
                    return JumpResult(7, 0, "am_v1")
                }

                // This check is separate from the chain above and is reached only when none of
                // am_3, am_2 or am_5 returned.
                if (com.bytedance.framwork.core.de.ha.c.j()
                    && AppInstallChecker.containsPlan("am_7", amPlans)
                ) {
                    val model = downloadInfo.model
                    // If the model is not an ExtendedDownloadModel or its flag is off, nothing
                    // happens here and control moves on to the am_8 check.
                    if (model is ExtendedDownloadModel && model.marketJumpEnabled) {
                        val intent = Intent(context, JumpKllkActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("dl", true)
                        intent.putExtra("p", pkg)
                        intent.putExtra("id", downloadInfo.id)
                        // 选择用于承接跳转的浏览器
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // From Android Q on, this package is set without an install check;
                            // below Q, the two packages after it are tried in order by install
                            // state.
                            intent.putExtra("bk", "com.heytap.browser")
                        } else if (JumpUtils.isAppInstalled(
                                context,
                                "com.android.browser"
                            )
                        ) {
                            intent.putExtra("bk", "com.android.browser")
                        } else if (JumpUtils.isAppInstalled(
                                context,
                                "com.coloros.browser"
                            )
                        ) {
                            intent.putExtra("bk", "com.coloros.browser")
                        } else {
                            // Neither fallback browser is installed, so JumpKllkActivity is
                            // skipped and the plain market URI is opened.
                            return JumpLogger.openMarket(
                                context,
                                Uri.parse("market://details?id=$pkg")
                            )
                        }

                        intent.putExtra("start_only_for_android", true)
                        val trackExtra = JSONObject()
                        try {
                            context.startActivity(intent)
                            return JumpResult(7, 0, "am_kllk3")
                        } catch (e: Throwable) {
                            // Same fallback as the am_3 branch: the failure is logged and the
                            // market open result replaces am_kllk3.
                            JumpLogger.logJumpFailure(downloadInfo, trackExtra, 1, 3, "market://details?id=$pkg")
                            return JumpLogger.openMarket(
                                context,
                                Uri.parse("market://details?id=$pkg")
                            )
                        }
                    }
                }

                if (com.bytedance.framwork.core.de.ha.c.h("VIVO")
                    && AppInstallChecker.containsPlan("am_8", amPlans)
                ) {
                    // vivo 应用商店版本不低于 8.7.2.0 时通过委托页跳转
                    val appVersion = getVivoAppstoreVersionSafely(context)
                    val minVersion = "8.7.2.0"
                    val versionSupported = try {
                        if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(minVersion)) {
                            false
                        } else if (appVersion == minVersion) {
                            true
                        } else {
                            val segsThis = Pattern.compile("\\.").split(appVersion)
                            val segsMin = Pattern.compile("\\.").split(minVersion)
                            val minLen = minOf(segsThis.size, segsMin.size)
                            var diff = 0
                            var idx = 0
                            while (idx < minLen) {
                                diff = Integer.parseInt(segsThis[idx]) - Integer.parseInt(segsMin[idx])
                                if (diff != 0) {
                                    break
                                }
                                idx++
                            }
                            // diff is still 0 only when every shared segment matched. Then any
                            // positive extra segment on the app side gives true; otherwise the
                            // result is true only if the min side has no positive extra segment.
                            if (diff != 0) {
                                diff > 0
                            } else if ((idx until segsThis.size).any { Integer.parseInt(segsThis[it]) > 0 }) {
                                // 公共段相同，比较剩余段
                                true
                            } else {
                                (idx until segsMin.size).none { Integer.parseInt(segsMin[it]) > 0 }
                            }
                        }
                    } catch (e: Exception) {
                        false
                    }

                    // A supported version goes through TTDelegateActivity.d; an older or
                    // unreadable version falls through to the next plan group.
                    if (versionSupported) {
                        val trackExtraVivo = JSONObject()
                        try {
                            TTDelegateActivity.d(pkg, downloadInfo.id)
                        } catch (e: Exception) {
                            // If the delegate call throws, the plain market URI is opened and that
                            // result is reported through AdEventLogger before the failure is
                            // logged. The method still returns the am_v2 result.
                            AdEventLogger.reportJumpResult(
                                JumpLogger.openMarket(
                                    context,
                                    Uri.parse("market://details?id=$pkg")
                                ), downloadInfo, true
                            )
                            JumpLogger.logJumpFailure(downloadInfo, trackExtraVivo, 9, 8, "market://details?id=$pkg")
                        }
                        return JumpResult(7, 0, "am_v2")
                    }
                }

                // am_9 and am_10 share the same device condition, so am_10 is reached only when
                // am_9 is not in the plans.
                if ((com.bytedance.framwork.core.de.ha.c.f()
                            || com.bytedance.framwork.core.de.ha.c.h("MAGICUI"))
                    && AppInstallChecker.containsPlan("am_9", amPlans)
                ) {
                    // Honor Type 1
                    DelayedTaskExecutor.ExecutorHolder.instance.execute(
                        ClassicMarketLauncher(
                            context, pkg, downloadInfo
                        ), false
                    )
                    // Returned right after ClassicMarketLauncher is queued, before it runs.
                    return JumpResult(7, 0, "am_hr")
                } else if ((com.bytedance.framwork.core.de.ha.c.f()
                            || com.bytedance.framwork.core.de.ha.c.h("MAGICUI"))
                    && AppInstallChecker.containsPlan("am_10", amPlans)
                ) {
                    // Honor Type 2 Service
                    val trackExtraHonor = JSONObject()
                    try {
                        TTDelegateActivity.f(downloadInfo.id, pkg)
                    } catch (e: Exception) {
                        // Same catch pattern as the am_8 branch: the fallback market open is
                        // reported, the failure is logged with its own codes, and am_hr2 is still
                        // returned.
                        AdEventLogger.reportJumpResult(
                            JumpLogger.openMarket(
                                context,
                                Uri.parse("market://details?id=$pkg")
                            ), downloadInfo, true
                        )
                        JumpLogger.logJumpFailure(downloadInfo, trackExtraHonor, 13, 10, "market://details?id=$pkg")
                    }
                    return JumpResult(7, 0, "am_hr2")
                }

                val downloadModel = downloadInfo.model
                if (downloadModel is ExtendedDownloadModel) {
                    // This branch needs the model flag, a non-null convertInfo and
                    // is_use_obm_convert equal to 1 in the controller extra. A missing key counts
                    // as 0 and skips the branch.
                    if (downloadModel.marketJumpEnabled && downloadModel.convertInfo != null
                        && downloadInfo.controller.getExtra().optInt("is_use_obm_convert", 0) == 1
                    ) {
                        val trackExtraObm = JSONObject()
                        try {
                            val modelId = downloadInfo.id
                            TTDelegateActivity.d_3
                            val intent = Intent(context, TTDelegateActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("type", 16)
                            intent.putExtra("package_name", pkg)
                            intent.putExtra("model_id", modelId)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            AdEventLogger.reportJumpResult(
                                JumpLogger.openMarket(
                                    context,
                                    Uri.parse("market://details?id=$pkg")
                                ), downloadInfo, true
                            )
                            JumpLogger.logJumpFailure(downloadInfo, trackExtraObm, 14, 11, "market://details?id=$pkg")
                        }
                        return JumpResult(7, 0, "am_kllk4")
                    }
                }

                return JumpLogger.openMarket(context, MarketUriBuilder.build(context, pkg))
            }

            // 普通包名跳转
            return JumpLogger.openMarket(context, Uri.parse("market://details?id=$pkg"))
        }

        /**
         * Returns the store package's versionName, or an empty string when the package is not
         * installed or has no versionName; an empty string makes the version check above false.
         */
        private fun getVivoAppstoreVersionSafely(context: Context): String {
            return try {
                val pkgName = "com.bbk.appstore"
                if (TextUtils.isEmpty(pkgName)) "" else {
                    val info = context.packageManager.getPackageInfo(pkgName, 0)
                    info?.versionName ?: ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }

        // endregion

        // region 文件与IO操作

        @JvmStatic
        fun readFileLinesToJson(filePath: String?): JSONArray? {
            // A null or empty path returns null, not an empty array. An unreadable file also
            // returns null through the IOException path, while an empty file gives an empty array.
            if (filePath.isNullOrEmpty()) return null
            val jsonArray = JSONArray()
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader(filePath))
                val originalFile = File(filePath)
                // 只读取文件末尾 500KB
                if (originalFile.length() > 500 * 1024) {
                    // Only the tail is kept when the length is over 500 * 1024 = 512000. A file of
                    // length 614400 skips 102400 characters first, so the first line collected may
                    // start partway through a line.
                    reader.skip(originalFile.length() - 500 * 1024)
                }
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    jsonArray.put(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                // Runs on both the success path and the IOException path, so the reader is closed
                // before either the array or null is returned.
                StreamUtils.closeQuietly(reader)
            }
            return jsonArray
        }

        @JvmStatic
        fun readLogcatDump(filePath: String?): JSONArray? {
            // The dump count and level are read from this ConfigManager and passed unchanged, with
            // filePath, to LogcatFileUtils.dumpLogcat.
            val cm: ConfigManager = com.apm.insight.g.g
            val count = cm.getLogcatDumpCount()
            val level = cm.getLogcatLevel()
            // Any Throwable from the dump or the read is passed with the NPTH_CATCH tag to
            // com.apm.insight.c.c and becomes a null result.
            return try {
                val logcatFile = LogcatFileUtils.dumpLogcat(count, level, filePath)
                readFileLinesToJson(logcatFile.absolutePath)
            } catch (t: Throwable) {
                com.apm.insight.b.a
                com.apm.insight.c.c("NPTH_CATCH", t)
                null
            }
        }

        // endregion

        // region 配置与辅助

        @JvmStatic
        fun newStringBuilder(text: String?): StringBuilder {
            return androidx.compose.foundation.shape.a_2.d(text)
        }

        @JvmStatic
        fun putPrefString(sp: SharedPreferences, key: String?, value: String?) {
            // apply() writes in the background and reports no failure; a null value removes the
            // key.
            sp.edit().putString(key, value).apply()
        }

        @JvmStatic
        fun containsChar(array: CharArray?, c: Char): Boolean {
            // A null or empty array yields -1 through the elvis branch, so the result is false.
            // For ['a','b'] and 'b', indexOfFirst gives 1 > -1, so true.
            return (array?.takeIf { it.isNotEmpty() }
                ?.indexOfFirst { c == it } ?: -1) > -1
        }

        @JvmStatic
        fun isEmptyBytes(bytes: ByteArray?): Boolean = bytes == null || bytes.isEmpty()

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean =
            uri != null && "content" == uri.scheme && "media" == uri.authority

        @JvmStatic
        fun launchPackage(context: Context?, packageName: String?): JumpResult {
            // Each failure returns a JumpResult with its own second value: empty package, no
            // launch intent, or startActivity throwing. Success returns JumpResult(3).
            if (packageName.isNullOrEmpty()) return JumpResult(4, 11, null)
            // A null context falls back to the SDK-wide context from SdkContext.
            val ctx = context ?: SdkContext.getContext()
            // When no launch intent exists, the method returns before the extra is added or
            // anything is started.
            val intent = JumpUtils.getLaunchIntent(ctx, packageName)
                ?: return JumpResult(4, 22, null)

            intent.putExtra("start_only_for_android", true)
            return try {
                ctx.startActivity(intent)
                JumpResult(3)
            } catch (e: Exception) {
                JumpResult(4, 23, null)
            }
        }

        /**
         * Builds a Module with both constructor flags false and runs the declaration block with it
         * as receiver; being inline, the lambda is not allocated.
         */
        @JvmStatic
        inline fun module(moduleDeclaration: Module.() -> Unit): Module {
            return Module(false, false).apply(moduleDeclaration)
        }

        // endregion

        // region 预约Wifi逻辑

        @JvmField
        var reserveWifiTask: WifiReserveTask? = null

        /**
         * tryReserveWifi sets this on its wifiStatus path when ls is non-null; a later call
         * without a listener leaves the earlier value in place.
         */
        @JvmField
        var reserveWifiCallback: WifiReserveCallback? = null

        /**
         * Returns true only after every gate passes and the reservation is stored in
         * reserveWifiTask. A null jobInfo returns false with no event. Once jobInfo exists, the
         * switch-status event is always reported before the remaining gates run.
         */
        @JvmStatic
        fun tryReserveWifi(
            downloadInfo: DownloadTaskInfo,
            jobInfo: qp?,
            downloadStatus: Int,
            statusUpdateListener: ReserveSettings,
            wifiStatus: Boolean,
            ls: WifiReserveListener?
        ): Boolean {
            if (jobInfo == null) {
                DebugLog.log(true, "tryReverseWifi info null")
                return false
            }

            val trId = jobInfo.l()
            // wifiStatus true reads cancel_pause_optimise_wifi_retain_switch and false reads
            // pause_reserve_on_wifi. The setting must equal 1 (default 0), and the task must also
            // have reserveWifiEnabled.
            val canReserveWifi: Boolean = if (wifiStatus) {
                SettingsUtils.forTask(downloadInfo)
                    .b("cancel_pause_optimise_wifi_retain_switch", 0) == 1
                        && downloadInfo.reserveWifiEnabled
            } else {
                SettingsUtils.forTask(downloadInfo)
                    .b("pause_reserve_on_wifi", 0) == 1
                        && downloadInfo.reserveWifiEnabled
            }

            val rprt = JSONObject()
            // Reported as 1 or 0. A putOpt failure is passed to v_2.b, and the event still goes
            // out with whatever rprt holds.
            val switchStatus = if (canReserveWifi) 1 else 0
            try {
                rprt.putOpt("switch_status", switchStatus)
            } catch (e: Exception) {
                com.bytedance.sdk.component.utils.v_2.b(e)
            }
            if (wifiStatus) {
                EventReporter.report(
                    "cancel_pause_reserve_wifi_switch_status",
                    rprt,
                    downloadInfo
                )
            } else {
                EventReporter.report(
                    "pause_reserve_wifi_switch_status",
                    rprt,
                    downloadInfo
                )
            }
            if (!canReserveWifi) {
                return false
            }
            // The download status must be one of the values isSupportedDownloadType accepts.
            if (!isSupportedDownloadType(downloadStatus)) {
                return false
            }

            val context = SdkContext.getContext()
            // A true result from this check on the SDK context ends the attempt with false.
            if (com.ss.android.socialbase.downloader.jc.f_2.iz(context)) {
                return false
            }

            // jobInfo.kl() returning true blocks only the non-wifiStatus path.
            if (!wifiStatus && jobInfo.kl()) {
                return false
            }

            // Replaces any earlier task; the value from jobInfo.l() is stored with the flag, the
            // download and the listener.
            reserveWifiTask = WifiReserveTask(trId, wifiStatus, downloadInfo, statusUpdateListener)

            if (wifiStatus) {
                if (ls != null) {
                    reserveWifiCallback = WifiReserveCallback(downloadInfo, ls)
                }
                TTDelegateActivity.c(downloadInfo, 19, "", "", "", "删除")
            } else {
                TTDelegateActivity.c(downloadInfo, 5, "", "", "", "")
            }
            return true
        }

        @JvmStatic
        fun isSupportedDownloadType(status: Int): Boolean {
            // Accepts 1 to 5, 7 and 8. For example, 6 or 0 returns false, which makes
            // tryReserveWifi return false.
            return status == 1
                    || status == 2
                    || status == 3
                    || status == 4
                    || status == 5
                    || status == 7
                    || status == 8
        }

        // endregion

        // region Header 字段

        @JvmField
        val headerKeys = arrayOf(
            "aid", "region", "os", "package", "app_version", "sdk_version",
            "os_version", "device_model", "resolution", "language", "timezone",
            "access", "display_name", "channel", "carrier", "app_language",
            "app_region", "tz_name", "tz_offset", "install_id", "openudid",
            "mcc_mnc", "rom", "manifest_version_code", "device_manufacturer",
            "clientudid", "sig_hash", "display_density", "os_api",
            "update_version_code", "density_dpi", "version_code",
            "sim_serial_number", "release_build", "udid", "cpu_abi", "google_aid"
        )

        // endregion

        // region 用户画像统计

        @JvmField
        val profileOps =
            arrayOf("setOnce", "synchronize")

        /**
         * One slot per entry of profileOps; -1 marks no earlier send, and sendProfileRequest
         * compares the current body hash against the slot for its opIndex.
         */
        @JvmField
        val lastProfileHashes = intArrayOf(
            -1, -1
        )

        /**
         * Time in milliseconds of the last run for each operation. Starting at -1 means the first
         * call for an index always passes the one-minute check.
         */
        @JvmField
        val lastExecTimes = longArrayOf(-1, -1)

        /**
         * opIndex picks both the operation name in profileOps and the slots in the two arrays, so
         * it must be 0 or 1 or the array access throws. A non-null callback must be a
         * ProfileResultCallback, since every early exit casts it. Checks run in order: rate limit,
         * content change, then required ids; the upload task is built only after all three pass.
         */
        @JvmStatic
        fun sendProfileRequest(
            ctx: com.bytedance.bdtracker.c,
            opIndex: Int,
            sendBody: JSONObject?,
            callback: ResultCallback?,
            handler: Handler?
        ) {
            // Example: last run at 1,000,000 ms and now 1,045,000 ms gives 45,000, which is not
            // over 60,000, so onFailed(4) is called even if the body changed.
            val now = System.currentTimeMillis()
            // 防抖逻辑：距上次执行不足 1 分钟时不提交
            val notDB = (now - lastExecTimes[opIndex]) > 60_000
            // 与上次提交内容的 hash 比较，判断画像是否有变化
            val dbm = sendBody != null && lastProfileHashes[opIndex] != sendBody.toString().hashCode()

            ctx.d_3.logger.debug(9, null, "exec $opIndex, $notDB, $dbm")

            if (!notDB) {
                callback?.let { (it as ProfileResultCallback).onFailed(4) }
                return
            }

            // A null sendBody counts as unchanged, as does a body whose toString hash equals the
            // stored one. Both reach onUnchanged only after the rate check has passed.
            if (!dbm) {
                callback?.let { (it as ProfileResultCallback).onUnchanged() }
                return
            }

            val appContext = ctx.d_3.application
            val did = ctx.d_3.getDid()
            val uid = ctx.d_3.appId
            val baseUrl = ctx.i().g

            // A missing device id, app id or base address ends with onFailed(3) before any request
            // is built.
            if (TextUtils.isEmpty(did) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(baseUrl)) {
                callback?.let { (it as ProfileResultCallback).onFailed(3) }
                return
            }

            // 构建 URL
            val u = androidx.collection.e.e(
                baseUrl,
                androidx.collection.i.d("/service/api/v3/userprofile/", uid, "/", profileOps[opIndex])
            )

            // 构建 JSON Body
            val body = JSONObject()
            val header = ctx.d_3.getHeader()
            // The JSONObject copy constructor copies only those headerKeys entries present in the
            // header. sdk_version and tz_offset are then overwritten with converted values, and a
            // JSONException falls back to an empty header object.
            val headerObj = if (header != null) {
                try {
                    JSONObject(header, headerKeys).apply {
                        put(
                            "sdk_version",
                            HeaderValueConverter.StringChecks.convert(header.optString("sdk_version"))
                        )
                        put("tz_offset", HeaderValueConverter.StringChecks.convert(header.opt("tz_offset")))
                    }
                } catch (ex: JSONException) {
                    ctx.d_3.logger.error(9, ex, "JSON handle failed")
                    JSONObject()
                }
            } else {
                JSONObject()
            }

            // A failure while filling body is logged, and the upload still goes ahead with
            // whatever fields were set.
            try {
                body.put("header", headerObj)
                body.put("profile", sendBody)
                // device_id, user_id and ssid are copied from the raw header, so with no header
                // the user object is empty.
                body.put("user", JSONObject().apply {
                    if (header != null) {
                        put("device_id", header.opt("device_id"))
                        put("user_id", header.opt("user_id"))
                        put("ssid", header.opt("ssid"))
                    }
                })
            } catch (e: JSONException) {
                ctx.d_3.logger.error(9, e, "JSON handle failed")
            }

            val resultCallback = ProfileResultCallback(
                opIndex, sendBody, callback
            )

            val task = ProfileUploadTask(
                ctx.d_3, u, uid, body, resultCallback, appContext
            )

            // With a handler the upload runs on that handler's thread. Without one it runs
            // synchronously on the caller; on the main looper this is only logged at debug level,
            // and the task still runs.
            if (handler != null) {
                handler.post(task)
            } else {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ctx.d_3.logger.debug(9, null, "Not allowed on main looper")
                }
                task.run()
            }
        }

        // endregion
    }

    // region OAID 实现

    override fun isOaidSupported(): Boolean {
        // Always reports that OAID is not supported.
        return false
    }

    /**
     * Reports the error to the listener at once on the calling thread, without trying any lookup.
     */
    override fun onOaidFailed(listener: OaidListener) {
        listener.onError()
    }

    // endregion
}
