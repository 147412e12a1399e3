/*
 * Holds the pair of Lottie marker names that bound one animation segment, as an immutable value
 * compared by both names.
 */
package tobi;

import kotlin.jvm.internal.Intrinsics;

public final class LottieAnimationMarker {
    private final String startFrameName;
    private final String endFrameName;

    public LottieAnimationMarker(String startFrameName, String endFrameName) {
        this.startFrameName = startFrameName;
        this.endFrameName = endFrameName;
    }

    public String getEndFrameName() {
        return endFrameName;
    }

    public String getStartFrameName() {
        return startFrameName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LottieAnimationMarker)) return false;

        LottieAnimationMarker that = (LottieAnimationMarker) other;
        // Names are compared null-safely, so two markers whose names are both null are equal.
        if (!Intrinsics.areEqual(startFrameName, that.startFrameName)) return false;
        if (!Intrinsics.areEqual(endFrameName, that.endFrameName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both names directly, so a marker with a null name throws
        // NullPointerException here even though equals accepts it.
        int result = startFrameName.hashCode();
        result = 31 * result + endFrameName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LottieAnimationMarker(startFrameName=" + startFrameName + ", endFrameName=" + endFrameName + ")";
    }
}
