/*
 * Turns the IBinder of a bound device-id service into an OAID string for
 * NovelButtonLabel.OaidReader. It throws OAIDException when the binder yields no interface or the
 * service reports no support, and it lets RemoteException from the remote calls propagate.
 */
package app.text;

import android.os.IBinder;
import android.os.RemoteException;

import com.github.gzuliyujiang.oaid.OAIDException;

import repeackage.com.zui.deviceidservice.IDeviceidInterface;

public final class ZuiBinderReader implements NovelButtonLabel.OaidReader {
    @Override
    public final String readOaid(IBinder binder) throws RemoteException {
        IDeviceidInterface deviceIdInterface = IDeviceidInterface.Stub.asInterface(binder);
        if (deviceIdInterface == null) {
            throw new OAIDException("IDeviceidInterface is null");
        } else if (deviceIdInterface.isSupport()) {
            return deviceIdInterface.getOAID();
        } else {
            throw new OAIDException("IDeviceidInterface#isSupport return false");
        }
    }
}
