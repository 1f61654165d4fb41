/*
 * Describes one SDK-initialisation event for the Event interface. It has a fixed name, group and
 * priority, no numeric values, the constructor's timestamp as its value, and the shared default
 * tags. toJson delegates to Event.EventJsonDefaults, and fillJson adds no fields of its own.
 */
package app.diag.info;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class SdkEvent implements Event {
    public final long timestamp;

    public SdkEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    @NotNull
    public final String getName() {
        return "sdk_init";
    }

    @Override
    @NotNull
    public final String getGroup() {
        return "sdk_usage";
    }

    @Override
    @NotNull
    public final List<Number> getValues() {
        // The list is empty because the timestamp is carried by getValue instead.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object getValue() {
        // The long is autoboxed to a Long.
        return this.timestamp;
    }

    @Override
    @NotNull
    public final List<String> getTags() {
        return HeaderValueConverter.StringChecks.defaultTags();
    }

    @Override
    public final int getPriority() {
        return 7;
    }

    @Override
    public final void fillJson(@NotNull JSONObject json) {
    }

    @Override
    @NotNull
    public final JSONObject toJson() {
        return Event.EventJsonDefaults.toJson(this);
    }
}
