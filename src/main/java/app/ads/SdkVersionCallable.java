/*
 * Returns the integrated ad SDK version when called; call does not use the stored AdRequestUtil.
 */
package app.ads;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class SdkVersionCallable implements Callable {
    public final AdRequestUtil requestUtil;

    public SdkVersionCallable(AdRequestUtil requestUtil) {
        this.requestUtil = requestUtil;
    }

    @Override
    public Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
