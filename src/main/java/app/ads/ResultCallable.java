/*
 * Returns the banner holder's result when called, so getResult runs on whichever thread executes
 * the task.
 */
package app.ads;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final DramaFavorSync.BannerAdHolder banner;

    public ResultCallable(DramaFavorSync.BannerAdHolder banner) {
        this.banner = banner;
    }

    @Override
    public Object call() {
        return banner.getResult();
    }
}
