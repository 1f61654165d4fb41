/*
 * Provides shared threading helpers: a lazily created single-thread executor for callables and
 * runnables, a main-looper handler for posting work to the UI thread, and a sampled preference
 * write. All submitted tasks share one executor, so they run one at a time in submission order.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile ThreadPoolExecutor executor;
    public static final Random random = new Random();

    public static synchronized <T> Future<T> submit(Callable<T> task) {
        // Both methods create the executor under the class lock, so only one is ever built. With
        // one thread and an unbounded queue, extra tasks wait in the queue instead of starting new
        // threads.
        if (executor == null) {
            executor = new ThreadPoolExecutor(1,1,30, TimeUnit.SECONDS,new LinkedBlockingQueue<>());
        }

        return executor.submit(task);
    }

    public static synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1,1,30,TimeUnit.SECONDS,new LinkedBlockingQueue<>());
        }
        executor.execute(task);
    }

    // Stores the value for roughly 5% of calls.
    public static void saveSampledGdtFlag(String value, Context context) {
        if (context == null) return;
        SharedPreferences prefs;
        // nextInt(100) gives 0 to 99, so only draws 0 to 4 save, which is 5 in 100.
        boolean shouldSave = (random.nextInt(100) < 5);

        if (shouldSave) {
            try {
                prefs = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
                prefs.edit().putString("gdt", value).apply();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static void postToMain(Runnable r) {
        mainHandler.post(r);
    }
}
