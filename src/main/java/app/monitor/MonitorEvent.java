/*
 * Immutable value that pairs an EventType with an optional Bundle; equals and hashCode use both
 * fields, and Monitor.dispatchEvent hands instances to its EventReceiver.
 */
package app.monitor;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonitorEvent {
    public static final Companion Companion = new Companion(null);
    private final EventType type;
    private final Bundle extras;

    @NotNull
    public final EventType getType() {
        return this.type;
    }

    public final int getTypeId() {
        return this.type.getCode();
    }

    @Nullable
    public final Bundle getExtras() {
        return this.extras;
    }

    public MonitorEvent(@NotNull EventType eventType, @Nullable Bundle bundle) {
        // A null event type is rejected here; the bundle may be null.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.type = eventType;
        this.extras = bundle;
    }

    /**
     * Bit 2 of mask drops the given bundle: mask 2 gives null extras, mask 0 keeps the bundle.
     */
    public MonitorEvent(EventType eventType, Bundle bundle, int mask, DefaultConstructorMarker marker) {
        this(eventType, (mask & 2) != 0 ? null : bundle);
    }

    @NotNull
    public String toString() {
        return "TMEvent(eventType=" + this.type + ", bundle=" + this.extras + ")";
    }

    /**
     * Type hash times 31 plus the bundle hash, or plus 0 when the bundle is null.
     */
    public int hashCode() {
        int result = this.type.hashCode() * 31;
        Bundle bundle = this.extras;
        return result + (bundle == null ? 0 : bundle.hashCode());
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof MonitorEvent) {
                MonitorEvent event = (MonitorEvent)other;
                // Types are compared by identity and the bundles with a null-safe equality check.
                if (this.type == event.type && Intrinsics.areEqual(this.extras, event.extras)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * getTypeId exposes these codes: 0 for TIME_EVENT and 1 for REDIALING_EVENT.
     */
    public enum EventType {
        TIME_EVENT(0),
        REDIALING_EVENT(1);

        private final int code;

        public final int getCode() {
            return this.code;
        }

        EventType(int code) {
            this.code = code;
        }
    }

    /**
     * Has no members; it only provides a static Companion holder.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
