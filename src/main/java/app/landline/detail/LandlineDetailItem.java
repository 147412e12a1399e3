/*
 * Immutable value type holding a non-null title and value, with equality, hash code and text form
 * all derived from those two strings.
 */
package app.landline.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LandlineDetailItem {
    @NonNull
    private final String title;
    @NonNull
    private final String value;

    public LandlineDetailItem(@NonNull String title, @NonNull String value) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Two items are equal only when both title and value match; the instanceof test also returns
     * false for null.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof LandlineDetailItem)) return false;
        LandlineDetailItem otherBillingItem = (LandlineDetailItem) other;
        if (!Intrinsics.areEqual(this.title, otherBillingItem.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.value, otherBillingItem.value)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the fields as 31 * title.hashCode() + value.hashCode(), so equal items always
        // hash alike.
        int result1 = this.title.hashCode();
        result1 = 31 * result1 + this.value.hashCode();
        return result1;
    }

    @NonNull
    public String toString() {
        return "RVLandlineDetailItem(title=" + this.title + ", value=" + this.value + ')';
    }
}
