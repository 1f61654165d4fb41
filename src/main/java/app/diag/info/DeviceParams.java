/*
 * Fills a JSON request object with network-operator details and two device identifiers. The
 * carrier name and operator code are added only when the operator switch is on and the key is not
 * blocked. The client id and the open id each come from a static cache first, then from shared
 * preferences, then from a fresh value that is saved. Each resolved id gets the store's suffix and
 * is cached in static fields, so later calls skip the lookup.
 */
package app.diag.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.hardware.AndroidIdReader;
import app.logging.Logger;
import app.text.StringBuilders;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceParams extends ParamsProvider {
    public final Context context;
    public final ParamsWriter writer;
    public final SwitchConfig switches;

    public DeviceParams(Context context, SwitchConfig switchConfig, ParamsWriter paramsWriter) {
        super(false, false);
        this.context = context;
        this.writer = paramsWriter;
        this.switches = switchConfig;
    }

    @Override
    public final String getName() {
        return "DeviceParams";
    }

    @Override
    public final boolean fill(JSONObject json) throws JSONException {
        // Both conditions must hold; otherwise neither carrier nor mcc_mnc is added to the JSON.
        if (switches.config.isOperatorInfoEnabled() && !switches.isBlocked("carrier")) {
            // "phone" is the TelephonyManager service name; the null check covers devices or
            // contexts that do not provide it.
            TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
            String carrier;
            if (telephony != null) {
                carrier = telephony.getNetworkOperatorName();
            } else {
                carrier = null;
            }
            // Only values that pass isUsable are written, so an unusable carrier leaves the key
            // absent rather than empty.
            if (HeaderValueConverter.StringChecks.isUsable(carrier)) {
                ParamsWriter.put("carrier", carrier, json);
            }
            // getNetworkOperator returns the numeric MCC+MNC string, which is written under
            // mcc_mnc.
            TelephonyManager operatorTelephony = (TelephonyManager) context.getSystemService("phone");
            String mnc;
            if (operatorTelephony != null) {
                mnc = operatorTelephony.getNetworkOperator();
            } else {
                mnc = null;
            }
            if (HeaderValueConverter.StringChecks.isUsable(mnc)) {
                ParamsWriter.put("mcc_mnc", mnc, json);
            }
        }
        DeviceIdStore idStore = writer.idCache;
        String openUdid = "";
        String clientUdid;
        // The cache is static and shared by every DeviceParams instance, and it already includes
        // the suffix, so it is used as is.
        if (!TextUtils.isEmpty(DeviceIdStore.cachedClientUdid)) {
            clientUdid = DeviceIdStore.cachedClientUdid;
        } else {
            try {
                SharedPreferences preferences = SdkUtils.getPreferences(idStore.context, "snssdk_openudid");
                clientUdid = preferences.getString("clientudid", null);
                if (!HeaderValueConverter.StringChecks.isValid(clientUdid)) {
                    // No stored id yet: generate and persist a new one
                    clientUdid = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("clientudid", clientUdid);
                    editor.apply();
                } else {
                    IdMirror storageMirror = idStore.storageMirror;
                    // Only an id that already existed is mirrored; a freshly generated one is just
                    // saved to preferences.
                    storageMirror.sync(clientUdid, null, new ClientUdidSyncCallback(storageMirror));
                }
                // The suffix is appended before caching, which is why the cached path above must
                // not append it again.
                if (!TextUtils.isEmpty(clientUdid)) {
                    clientUdid = clientUdid + idStore.suffix;
                }
                DeviceIdStore.cachedClientUdid = clientUdid;
            } catch (Throwable error) {
                Logger logger = idStore.owner.logger;
                logger.error(idStore.logTags, "getClientUDID failed", error);
                clientUdid = "";
            }
        }
        ParamsWriter.put("clientudid", clientUdid, json);
        DeviceIdStore openIdStore = writer.idCache;
        if (!TextUtils.isEmpty(DeviceIdStore.cachedOpenUdid)) {
            openUdid = DeviceIdStore.cachedOpenUdid;
        } else {
            SwitchConfig storeSwitches = openIdStore.switches;
            boolean androidIdEnabled = storeSwitches.config.isAndroidIdEnabled();
            Context storeContext = openIdStore.context;
            // When the switch is off or the key is blocked, openUdid keeps its initial value and
            // goes straight to the validity check below.
            if (androidIdEnabled && !storeSwitches.isBlocked("openudid")) {
                try {
                    openUdid = SdkUtils.getApiCache(storeContext).get("Secure.getString_android_id", new AndroidIdReader(storeContext));
                } catch (Throwable error) {
                    Logger.global().error(Collections.singletonList("HardwareUtils"), "Get androidId failed", error);
                    // A failed read leaves null, which the check below then judges like any other
                    // value.
                    openUdid = null;
                }
            }
            try {
                // "9774d56d682e549c" is a known shared Android ID and is not unique
                if (HeaderValueConverter.StringChecks.isValid(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
                    IdMirror deviceMirror = openIdStore.deviceMirror;
                    // The mirror's return value replaces the Android ID, so the id sent is
                    // whatever sync yields.
                    openUdid = deviceMirror.sync(null, openUdid, new OpenUdidSyncCallback(deviceMirror));
                } else {
                    SharedPreferences preferences = SdkUtils.getPreferences(storeContext, "snssdk_openudid");
                    String storedOpenUdid = preferences.getString("openudid", null);
                    if (!HeaderValueConverter.StringChecks.isValid(storedOpenUdid)) {
                        SecureRandom random = new SecureRandom();
                        // An 80-bit non-negative value gives at most 20 hex digits; shorter
                        // results are padded below.
                        String generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // Left-pad with 'F' up to 13 characters
                        int padding = 13 - generated.length();
                        // For example, "a3f09" (5 characters) gets padding 8 and becomes
                        // "FFFFFFFFa3f09"; values of 13 or more characters are left unchanged.
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("openudid", generated);
                        editor.apply();
                        openUdid = generated;
                    } else {
                        IdMirror storageMirror = openIdStore.storageMirror;
                        storageMirror.sync(storedOpenUdid, null, new OpenUdidSyncCallback(storageMirror));
                        // The stored value is used unchanged; the mirror only receives a copy for
                        // syncing.
                        openUdid = storedOpenUdid;
                    }
                }
            } catch (Throwable error) {
                // After a failure openUdid keeps whatever it held at that point, and it still gets
                // the suffix below.
                Logger logger = openIdStore.owner.logger;
                logger.error(openIdStore.logTags, "getOpenUdid failed", error);
            }
            if (!TextUtils.isEmpty(openUdid)) {
                openUdid = StringBuilders.start(openUdid).append(openIdStore.suffix).toString();
            }
            // Only non-empty ids are cached, so an empty result is looked up again on the next
            // call.
            if (!TextUtils.isEmpty(openUdid)) {
                DeviceIdStore.cachedOpenUdid = openUdid;
            }
        }
        // The openudid key is written on every call, even when no id could be resolved.
        ParamsWriter.put("openudid", openUdid, json);
        // Always reports success; failures surface only as empty or missing values and log
        // entries.
        return true;
    }
}
