/*
 * Immutable error value with a nullable code and description. Equality and hashing use both fields
 * and treat null as a value of its own.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorEvent {
    @Nullable
    private final String code;
    @Nullable
    private final String description;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public ErrorEvent(@Nullable String code, @Nullable String description) {
        this.code = code;
        this.description = description;
    }

    @NotNull
    @Override
    public String toString() {
        return "ErrorEventModel(code=" + this.code + ", description=" + this.description + ")";
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // Example: code null and description "x" → 0*31 + "x".hashCode(). Two events with equal
        // fields therefore hash alike.
        return (code != null ? code.hashCode() : 0) * 31 + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof app.model.ErrorEvent)) {
            return false;
        } else {
            app.model.ErrorEvent event = (app.model.ErrorEvent)other;
            // areEqual is null-safe, so two null codes compare equal.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.code, event.code)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.description, event.description);
            }
        }
    }
}
