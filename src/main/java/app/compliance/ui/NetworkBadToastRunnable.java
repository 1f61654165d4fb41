/*
 * Shows a fixed toast text through the SDK toaster, using the SDK context.
 */
package app.compliance.ui;

import sdk.SdkContext;

public final class NetworkBadToastRunnable implements Runnable {

    @Override
    public final void run() {
        SdkContext.toaster().show(6, SdkContext.getContext(), null, "\u5f53\u524d\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", null, 0);
    }
}
