/*
 * Immutable event holding an id, a type byte and an enabled flag. Its timestamp is wall-clock
 * milliseconds taken at construction. A null id throws.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmEvent {
    @NotNull
    public final String id;
    public final byte type;
    public final boolean enabled;
    public final long timestamp;

    public AlarmEvent(@NotNull String id, byte type, boolean enabled) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = type;
        this.enabled = enabled;
        this.timestamp = System.currentTimeMillis();
    }
}
