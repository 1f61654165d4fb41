/*
 * Runs one of three kinds of work, chosen by kind. Kind 0 initialises a full-screen ad and then
 * makes a sampled preference write. Kind 1 parses a JSON cloud message and offers it to listeners.
 * Any other kind takes a pending post from a pool and hands it to a consumer. What target and
 * payload hold depends on kind, so callers must pass matching types or the casts in run fail.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONObject;

import cloud.syrovel.AppContext;
import cloud.syrovel.CloudEvent;
import cloud.syrovel.CloudMessageListener;
import cloud.syrovel.GlobalState;
import events.PendingPost;
import events.PostConsumer;
import events.PostPool;
import logging.DebugLogger;

public final class DispatchTask implements Runnable {
    // 0: initialise a full-screen ad, 1: handle a cloud message, otherwise: deliver a pending post
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FullScreenAd ad = (FullScreenAd) target;
                Context ctx = (Context) payload;
                ad.init(ctx);
                // Passes this class's name to the sampled write, which stores it on only some
                // calls and returns early when ctx is null.
                TaskRunner.saveSampledGdtFlag(DispatchTask.class.getName(), ctx);
                return;
            }
            case 1: {
                String rawMsg = (String) payload;
                CloudEvent cloudMessage = null;
                if (!TextUtils.isEmpty(rawMsg)) {
                    try {
                        CloudEvent msg = new CloudEvent();
                        JSONObject json = new JSONObject(rawMsg);
                        msg.commandId = json.optString("command_id");
                        msg.type = json.optString("type");
                        String paramsString = json.optString("params");
                        JSONObject params;
                        // A missing or empty params field gives an empty object, so listeners get
                        // non-null params, while paramsString keeps the raw text, possibly empty.
                        if (TextUtils.isEmpty(paramsString)) {
                            params = new JSONObject();
                        } else {
                            params = new JSONObject(paramsString);
                        }
                        msg.paramsString = paramsString;
                        msg.params = params;
                        cloudMessage = msg;
                    } catch (Exception e) {
                        if (GlobalState.debugEnabled) {
                            DebugLogger.log(new String[]{"Parse CloudMessage Error."});
                            Log.getStackTraceString(e);
                        }
                    }
                }
                AppContext ac = (AppContext) target;
                if (GlobalState.debugEnabled) {
                    DebugLogger.log(new String[]{"handleCloudMessageInternal cloudMessage=" + cloudMessage});
                }
                if (cloudMessage != null) {
                    // Listeners are tried in order, and the first to return true ends the loop, so
                    // later ones never see the message.
                    for (CloudMessageListener listener : ac.listeners) {
                        boolean handled = listener.onCloudMessage(cloudMessage);
                        if (handled) break;
                    }
                }
                return;
            }
            default: {
                PostPool pool = (PostPool) payload;
                PendingPost post = pool.obtain();
                // An empty pool raises IllegalStateException rather than passing null to the
                // consumer.
                if (post == null) {
                    throw new IllegalStateException("No pending post available");
                }
                PostConsumer consumer = (PostConsumer) target;
                consumer.accept(post);
            }
        }
    }

    /**
     * Builds a post-delivery task with its own new pool; kind 2 reaches the default branch.
     */
    public DispatchTask(PostConsumer consumer) {
        this.kind = 2;
        this.target = consumer;
        this.payload = new PostPool();
    }
}
