/*
 * Contract for an event-tracking client. It covers setup with a Context and InitConfig, identity
 * and device-id accessors, event and page tracking, interceptors and observers, send control, view
 * tagging for auto-track and exposure, and remote config and deep-link callbacks. Only signatures
 * are declared: nullability annotations state which getters may return null, remote requests
 * answer through remote.ResultCallback, and deep-link and app-link results arrive through
 * ValueCallback.
 */
package sdk.analytics.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnalyticsClient {
    /**
     * Takes a non-null Context and InitConfig; getInitConfig is annotated Nullable, so callers
     * must handle a null config.
     */
    void initialize(@NonNull Context context, @NonNull InitConfig config);

    void initWithActivity(@NonNull Context context, @NonNull InitConfig config, Activity activity);

    @Nullable
    InitConfig getInitConfig();

    void pauseSending();

    void setExtraParams(HashMap<String, Object> extraParams);

    void setChannel(String channel);

    void setIdentity(@Nullable String userId, @Nullable String unionId);

    /**
     * Takes a map of ids and reports the outcome through IDBindCallback instead of returning it.
     */
    void bindIdentity(Map<String, String> ids, IDBindCallback callback);

    void setUserUniqueId(@NonNull String userUniqueId);

    /**
     * The interval is a plain long; the signature does not fix its unit.
     */
    public void setSessionTimeout(long sessionInterval);

    public void resetDeviceId();

    public void resetSession();

    /**
     * Interceptors added here are taken off with removeInterceptor; addListener and removeListener
     * pair an interceptor with an EventHandler.
     */
    void addInterceptor(EventInterceptor interceptor);

    void removeInterceptor(EventInterceptor interceptor);

    boolean isEnabled();

    public void sendPendingEvents();

    boolean isEncryptEnabled();

    void removeDataObserver(IDataObserver observer);

    void onCustomEvent(Object event, JSONObject params);

    void addAutoTrackClasses(Class<?>... javaClasses);

    void setAnonymousId(@NonNull String anonymousId);

    void setCustomValue(String key, Object value);

    void setPageName(String pageName);

    void setViewProperties(View view, JSONObject properties);

    void setStaticParams(JSONObject properties);

    void setToken(@NonNull String token);

    void setSecretKey(@NonNull String secretKey);

    void setViewName(@NonNull View view, @NonNull String viewName);

    void setObjectTag(Object obj, String viewName);

    Map<String, String> getCustomTags();

    void setUserId(Long userId);

    void setCrashReportEnabled(boolean isCrashEnable);

    void setAppVersion(@NonNull String version);

    void setPartner(@NonNull String partner);

    boolean isActivityForeground();

    void setProcessName(String processName);

    void setAutoTrackClasses(Class<?>... javaClasses);

    /**
     * The getters from getUdid through getHeaderParams are annotated NonNull, so callers need no
     * null check on their results.
     */
    @NonNull
    String getUdid();

    @NonNull
    String getSsid();

    @NonNull
    String getInstallId();

    void setAppKey(String appKey);

    @NonNull
    String getServerUrl();

    @NonNull
    String getAppVersion();

    @NonNull
    String getVersionName();

    @NonNull
    String getUserAgent();

    @NonNull
    JSONObject getHeaderParams();

    @NonNull
    String getAbVersions();

    void setAbEnabled(boolean enabled);

    boolean isLogEnabled();

    void setLogVisible(boolean enable);

    void setHostWhitelist(List<String> conditions, boolean isFilter);

    ViewExposureManager getExposureManager();

    void trackLocation(float latitude, float longitude, String coordinateType);

    void setRuntimeParams(Map<String,String> params);

    String getLogId(String traceNumber, boolean isGetInstallId, Level level);

    void printLog(Map params, boolean isLog, Level level);

    <T> T getSettingValue(String key, T defaultValue, Class<T> clazz);

    void trackDialog(Dialog dialog, String tag);

    void setUriScheme(@Nullable String scheme);

    void setSessionParams(JSONObject params);

    void trackViewEvent(View target, JSONObject sessionParams);

    void trackActivityEvent(Activity activity, JSONObject sessionParams);

    void setAccount(Account currentAccount);

    /**
     * fetchRemoteConfig and sendRequest both take JSON params and answer through
     * remote.ResultCallback instead of a return value.
     */
    void fetchRemoteConfig(JSONObject params, remote.ResultCallback callback);

    void sendRequest(JSONObject params, remote.ResultCallback callback);

    boolean isViewTracked(View target);

    void ignoreView(View target);

    /**
     * The result is Nullable, and with no Class token, unlike getSettingValue, the type T is
     * checked only where the caller uses the result.
     */
    @Nullable
    <T> T getConfigValue(String key, T defaultValue);

    /**
     * Takes a nullable Bundle and an int scope id; sendCustomEvent takes the same Bundle form
     * without the id, while onEventV3 and trackCustomEvent take JSONObject properties.
     */
    void trackEvent(@NonNull String tag, @Nullable Bundle params, int scopeId);

    void setDeepLinkCallback(ValueCallback callback);

    boolean isInitialized();

    store.EventStore getEventStore();

    @Nullable
    HeaderListener getHeaderListenerValue();

    boolean isActivityIgnored(Class<?> type);

    void syncConfig(@NonNull Context context);

    boolean isReady();

    void setAppLinkCallback(ValueCallback callback);

    void setLogEnabledFor(boolean enable, String tag);

    boolean isAutoTrackEnabled();

    /**
     * Marked Deprecated, so callers get a compiler warning when they use it.
     */
    @Deprecated
    void setAutoTrackEnabled(boolean enable);

    /**
     * Registers an AnalyticsModule under an int type key.
     */
    void registerModule(int type, AnalyticsModule module);

    void addListener(EventInterceptor interceptor, EventHandler listener);

    void removeListener(EventInterceptor interceptor, EventHandler listener);

    void onActivityResumed(Activity activity);

    void addDataObserver(IDataObserver observer);

    /**
     * Deprecated, like getAid and setAutoTrackEnabled.
     */
    @Deprecated
    boolean isFirstLaunch();

    /**
     * AnyThread marks this as callable from any thread; setOaidObserver takes the same nullable
     * observer without that mark.
     */
    @AnyThread
    void registerOaidObserver(@Nullable IOaidObserver observer);

    void setOaidObserver(@Nullable IOaidObserver observer);

    void setHeaderListener(HeaderListener listener);

    void setAbParams(JSONObject params);

    /**
     * Declares reflection and JSON checked exceptions, so every caller must catch or rethrow them.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void enableDebug(@NonNull Context context);

    void setSsid(String ssid);

    void sendCustomEvent(@NonNull String event, @Nullable Bundle bundle);

    void onEventV3(@NonNull String event, @Nullable JSONObject props);

    void trackCustomEvent(@NonNull String event, @Nullable JSONObject props, int traceId);

    void trackServerEvent(@NonNull String event, @Nullable JSONObject props);

    void requestPermission(@NonNull Activity activity, int requestCode);

    void setUserData(Object userData);

    void setDefaultParams(JSONObject params);

    void setProfile(JSONObject profile);

    void setExposureTag(@NonNull View view, @NonNull String tagData);

    void setExposureView(View view);

    Context getContext();

    void setUserInfo(JSONObject params);

    void resumeSending();

    void tagView(View view, String tag);

    void setParam(@NonNull String key, @NonNull String value);

    JSONObject getViewProperties(View view);

    void sendPageEvent(String page, JSONObject params);

    void flush();

    void start();

    /**
     * Deprecated and, unlike getAppId, not annotated NonNull.
     */
    @Deprecated
    String getAid();

    @NonNull
    String getAppId();

    @NonNull
    String getDid();

    /**
     * getHeader may return null, while getHeaderParams is declared NonNull.
     */
    @Nullable
    JSONObject getHeader();

    @NonNull
    network.NetworkClient getNetClient();

    @NonNull
    String getSessionId();
}
