/*
 * Forwards each LogEvent's message and throwable to the given ILogger, and drops events when that
 * logger is null.
 */
package app.diag.info;

import com.bytedance.applog.ILogger;

import app.diag.monitor.LogEvent;
import app.diag.monitor.LogListener;

public final class LoggerBridge implements LogListener {
    public final ILogger logger;

    public LoggerBridge(ILogger appLogLogger) {
        this.logger = appLogLogger;
    }

    @Override
    public final void onLog(LogEvent event) {
        if (logger != null) {
            logger.log(event.message, event.throwable);
        }
    }
}
