/*
 * Builds request parameters from the given map through AdRequestUtil.buildParams when called, so
 * the work can be submitted as a task.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ParamsCallable implements Callable {
    public final Map params;

    public ParamsCallable(AdRequestUtil requestUtil, Map params) {
        this.params = params;
    }

    @Override
    public Object call() {
        return AdRequestUtil.buildParams(params);
    }
}
