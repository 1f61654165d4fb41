/*
 * Binds to a remote service found by an action and package decoded from SDK configuration, then
 * forwards event objects to it over Binder. sendRequest stamps each event with the app key and a
 * default name, sends it at once when connected, and otherwise calls bind and queues it until
 * onServiceConnected flushes the queue. The service field and the queue are only touched under
 * lock; bind itself is unsynchronized and fills the three static strings on first use. The shared
 * instance comes from getInstance.
 */
package app.download.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import codec.StringUtils;

import com.bytedance.sdk.component.utils.v_2;
import com.ss.android.downloadlib.b.b.iz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import sdk.SdkContext;

/**
 * 说明：下载相关服务连接器
 */

public final class DownloadServiceConnector {

    /**
     * Empty until bind decodes the configuration; while it stays empty, every bind call decodes
     * again.
     */
    public static String serviceAction = "";
    public static String servicePackage = "";
    /**
     * Written into each event by sendRequest; bind falls back to the app's package name when
     * decoding leaves it empty.
     */
    public static String appKey = "";

    /**
     * 等待列表
     */
    public final ArrayList pendingRequests;
    public final ArrayList listeners;
    /**
     * Null while disconnected; sendRequest uses it to choose between sending now and binding and
     * queueing.
     */
    public DownloadServiceInterface service;
    public Context appContext;
    public final ServiceConnection connection;
    public final String defaultName;
    /**
     * Last flag passed to bind, reused when sendRequest binds on demand.
     */
    public boolean forceBind;

    /**
     * 临界区
     */
    public final Object lock;

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built object.
     */
    public static volatile DownloadServiceConnector instance = null;

    /**
     * 获取下载连接器单一实例对象
     */
    public static DownloadServiceConnector getInstance() {
        if (instance == null) {
            synchronized (DownloadServiceConnector.class) {
                if (instance == null) {
                    instance = new DownloadServiceConnector();
                }
            }
        }
        return instance;
    }

    public DownloadServiceConnector() {
        this.forceBind = false;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Holding lock while flushing makes a concurrent sendRequest wait, so queued
                // events go out before newer ones.
                synchronized (lock) {
                    // 通过接口获取远程对象
                    DownloadServiceConnector.this.service = DownloadServiceInterface.ServiceStub.asInterface(service);

                    // 发送等待中的上报请求
                    ArrayList requests = DownloadServiceConnector.this.pendingRequests;
                    for (Object listObj : requests) {
                        Pair pair = (Pair) listObj;
                        try {
                            // Each queued pair holds an event and a callback; sendRequest always
                            // queues the callback as null.
                            DownloadServiceConnector.this.service.reportEvent((iz) pair.first, (ReportCallback) pair.second);
                        } catch (RemoteException ex) {
                            // A failed send is logged and skipped; the event is still removed when
                            // the queue is cleared below.
                            v_2.b(ex);
                        }
                    }
                    // 上报消息发送完毕，尝试释放资源
                    requests.clear();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (lock) {
                    // Later sendRequest calls then bind again and queue until the next connection.
                    DownloadServiceConnector.this.service = null;
                }
            }
        };
        this.pendingRequests = new ArrayList();
        this.listeners = new ArrayList();
        // 默认名称定义
        this.defaultName = "";
        // 锁对象定义
        this.lock = new Object();
    }

    /**
     * 上报事件
     *
     * @param data 上报数据
     */
    public final void sendRequest(iz data) {
        synchronized (this.lock) {
            data.e = DownloadServiceConnector.appKey;
            // An event without a name gets the default name; one that already has a name keeps it.
            if (TextUtils.isEmpty(data.f)) {
                data.f = DownloadServiceConnector.this.defaultName;
            }
            if (null != this.service) {
                try {
                    this.service.reportEvent(data, null);
                } catch (RemoteException ex) {
                    v_2.b(ex);
                }
            } else {
                // Uses the saved context and flag, so bind must already have had a non-null
                // context; with appContext null, bind returns true without binding, and the event
                // is queued with nothing to flush it.
                boolean result = this.bind(this.appContext, this.forceBind);
                if (result) {
                    // Events are queued only when bind reports success; with no matching service
                    // or a refused bind, the event is dropped.
                    this.pendingRequests.add(Pair.create(data, null));
                }
            }
        }
    }

    /**
     * 加载指定远程服务 (通过binder)
     *
     * @param ctx   Context: 上下文
     * @param force boolean: 保存的绑定标志
     * @return 已连接时为 true，否则为 bindService 的结果
     */
    public final boolean bind(Context ctx, boolean force) {
        // Decoding runs once per process unless the decoded action comes out empty.
        if (TextUtils.isEmpty(DownloadServiceConnector.serviceAction)) {
            // 从配置中解码服务参数
            JSONObject config = SdkContext.getConfig();
            String key = config.optString("s");
            DownloadServiceConnector.serviceAction = StringUtils.decode(config.optString("q"), key);
            DownloadServiceConnector.servicePackage = StringUtils.decode(config.optString("u"), key);
            DownloadServiceConnector.appKey = StringUtils.decode(config.optString("w"), key);
        }
        this.forceBind = force;
        if (null != ctx) {
            // 保存应用上下文
            this.appContext = ctx.getApplicationContext();
            if (TextUtils.isEmpty(DownloadServiceConnector.appKey)) {
                DownloadServiceConnector.appKey = this.appContext.getPackageName();
            }
            // 尝试连接远端应用服务
            if (null == this.service) {
                // Services are resolved by action alone, and the match is then pinned to an
                // explicit component below.
                Intent intent = new Intent();
                intent.setAction(DownloadServiceConnector.serviceAction);
                PackageManager pm = ctx.getPackageManager();
                List<ResolveInfo> services = pm.queryIntentServices(intent, 0);
                Intent implicitIntent = null;
                // Only a single match is used, and only if its package equals servicePackage;
                // otherwise implicitIntent stays null and nothing is bound.
                if ((services != null) && services.size() == 1) {
                    Iterator it = services.iterator();
                    boolean loop = true;
                    while (loop && it.hasNext()) {
                        ResolveInfo ri = (ResolveInfo) it.next();
                        ServiceInfo si = ri.serviceInfo;
                        String pkg = si.packageName;
                        String cls = si.name;
                        if (DownloadServiceConnector.servicePackage.equals(pkg)) {
                            loop = false;
                            ComponentName component = new ComponentName(pkg, cls);
                            implicitIntent = new Intent(intent);
                            implicitIntent.setComponent(component);
                        }
                    }
                }
                if (implicitIntent == null) {
                    return false;
                }
                // BIND_AUTO_CREATE starts the service if needed and BIND_WAIVE_PRIORITY keeps the
                // binding from raising its process priority; true only means the request was
                // accepted, while the service field is set later in onServiceConnected.
                return this.appContext.bindService(implicitIntent, this.connection, (Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY));
            }
        }
        // Reached when ctx is null or a service is already connected.
        return true;
    }
}
