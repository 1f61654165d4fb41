/*
 * Declares a single-call Binder interface that reports a download event with an optional callback,
 * plus a stub whose asInterface gives either a same-process implementation or a proxy. The proxy
 * writes the interface token, a presence flag with the event's parcel form, and the callback
 * binder into a Parcel, then makes a blocking transact. The descriptor is decoded from SDK
 * configuration only when the first proxy is made, so the local lookup before that uses an empty
 * descriptor.
 */
package app.download.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import codec.StringUtils;

import com.ss.android.downloadlib.b.b.iz;

import org.json.JSONObject;

import sdk.SdkContext;

public interface DownloadServiceInterface extends IInterface {
    void reportEvent(iz downloadEvent, ReportCallback reportCallback) throws RemoteException;

    abstract class ServiceStub extends Binder implements DownloadServiceInterface {

        // 接口描述符，首次创建代理时从配置解码
        public static String descriptor = "";

        public static DownloadServiceInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A local implementation is returned directly when the binder lives in this process,
            // which avoids parcel marshalling.
            IInterface localInterface = iBinder.queryLocalInterface(descriptor);
            if (localInterface != null && (localInterface instanceof DownloadServiceInterface)) {
                return (DownloadServiceInterface) localInterface;
            }
            ServiceProxy proxy = new ServiceProxy();
            if (TextUtils.isEmpty(descriptor)) {
                JSONObject config = SdkContext.getConfig();
                String key = config.optString("s");
                descriptor = StringUtils.decode(config.optString("r"), key);
            }
            proxy.remote = iBinder;
            return proxy;
        }

        public static final class ServiceProxy implements DownloadServiceInterface {

            public IBinder remote;

            public ServiceProxy() {
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.download.service.DownloadServiceInterface
            public void reportEvent(iz downloadEvent, ReportCallback reportCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving side checks this token against its own descriptor before
                    // reading the rest.
                    data.writeInterfaceToken(ServiceStub.descriptor);
                    // The leading int tells the reader whether an event follows: 1 then the
                    // event's fields, 0 for a null event.
                    if (downloadEvent != null) {
                        data.writeInt(1);
                        downloadEvent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(reportCallback != null ? reportCallback.asBinder() : null);
                    // Flags of 0 make this a blocking two-way call; readException rethrows any
                    // exception the remote side wrote into the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
