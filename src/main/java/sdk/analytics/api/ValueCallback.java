/*
 * Single-method callback that receives a long value and a non-null expire string.
 */
package sdk.analytics.api;

import androidx.annotation.NonNull;

/**
 * 回调
 * */
public interface ValueCallback {
    void onResult(long value, @NonNull String expire);
}
