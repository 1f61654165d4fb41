/*
 * Calls NativeImpl.B and passes any Throwable to com.apm.insight.b.a, discarding anything that
 * call throws as well.
 */
package app.crash;

import com.apm.insight.nativecrash.NativeImpl;

public final class NativeCrashTask implements Runnable {
    @Override
    public final void run() {
        try {
            NativeImpl.B();
        } catch (Throwable e) {
            try {
                com.apm.insight.b.a(e);
            } catch (Throwable ignored) {
            }
        }
    }
}
