/*
 * Bundles two optional click callbacks, two required state holders and a swipe-to-refresh flag
 * into one immutable value. The constructor rejects a null holder with an exception naming the
 * parameter, while either listener may be null. equals, hashCode and toString then treat the five
 * fields as one value, so two instances built from the same listener objects, holders and flag
 * compare equal.
 */
package app.dashboard4;

import kotlin.jvm.functions.Function0;

import analytics2.LoadingFlag;

/**
 * Value holder whose equality covers all five fields. Only the two holders go through kotlin.jvm.internal.Intrinsics.g at
 * construction. The listeners are stored as given, and hashCode treats a null listener as 0.
 */
public final class DashboardBindingData {
    /**
     * Nullable, like onRefreshButtonClickListener; neither listener is checked in the constructor.
     */
    private final kotlin.jvm.functions.Function2 onPrimaryItemTryAgainClickListener;
    private final Function0 onRefreshButtonClickListener;
    private final LoadingFlag successStatusSingleEventLiveDataHolder;
    private final LoadingFlag updateStateLiveDataHolder;
    /**
     * The only primitive field; it contributes exactly 1 for true or 0 for false to hashCode.
     */
    private final boolean isDashboardSwipeRefreshIsEnabled;

    public DashboardBindingData(Function0 onRefreshButtonClickListener, kotlin.jvm.functions.Function2 onPrimaryItemTryAgainClickListener,
            LoadingFlag updateStateLiveDataHolder, LoadingFlag successStatusSingleEventLiveDataHolder,
            boolean isDashboardSwipeRefreshIsEnabled) {
        // These checks run before any field is set, so a null holder fails construction with the
        // parameter name in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateStateLiveDataHolder, "updateStateLiveDataHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successStatusSingleEventLiveDataHolder, "successStatusSingleEventLiveDataHolder");
        this.onRefreshButtonClickListener = onRefreshButtonClickListener;
        this.onPrimaryItemTryAgainClickListener = onPrimaryItemTryAgainClickListener;
        this.updateStateLiveDataHolder = updateStateLiveDataHolder;
        this.successStatusSingleEventLiveDataHolder = successStatusSingleEventLiveDataHolder;
        this.isDashboardSwipeRefreshIsEnabled = isDashboardSwipeRefreshIsEnabled;
    }

    public final kotlin.jvm.functions.Function2 getOnPrimaryItemTryAgainClickListener() {
        return this.onPrimaryItemTryAgainClickListener;
    }

    public final Function0 getOnRefreshButtonClickListener() {
        return this.onRefreshButtonClickListener;
    }

    public final LoadingFlag getSuccessStatusSingleEventLiveDataHolder() {
        return this.successStatusSingleEventLiveDataHolder;
    }

    public final LoadingFlag getUpdateStateLiveDataHolder() {
        return this.updateStateLiveDataHolder;
    }

    public final boolean isDashboardSwipeRefreshIsEnabled() {
        return this.isDashboardSwipeRefreshIsEnabled;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; after the type check, fields are compared in
        // constructor-parameter order and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof DashboardBindingData)) {
            return false;
        } else {
            DashboardBindingData otherData = (DashboardBindingData) other;
            // Intrinsics.areEqual handles null, so two null listeners count as equal, and non-null
            // listeners compare by their own equals method.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onRefreshButtonClickListener, otherData.onRefreshButtonClickListener)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onPrimaryItemTryAgainClickListener, otherData.onPrimaryItemTryAgainClickListener)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updateStateLiveDataHolder, otherData.updateStateLiveDataHolder)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.successStatusSingleEventLiveDataHolder, otherData.successStatusSingleEventLiveDataHolder)) {
                return false;
            } else {
                return this.isDashboardSwipeRefreshIsEnabled == otherData.isDashboardSwipeRefreshIsEnabled;
            }
        }
    }

    @Override
    public int hashCode() {
        int primaryListenerHash = 0;
        Function0 refreshListener = this.onRefreshButtonClickListener;
        int refreshListenerHash = 0;
        if (refreshListener != null) {
            refreshListenerHash = refreshListener.hashCode();
        }

        kotlin.jvm.functions.Function2 primaryListener = this.onPrimaryItemTryAgainClickListener;
        if (primaryListener != null) {
            primaryListenerHash = primaryListener.hashCode();
        }


        // When the flag is true the hash term stays 1; when false the ternary yields 0, so the
        // term is just the flag as 1 or 0.
        boolean swipeRefreshEnabled = this.isDashboardSwipeRefreshIsEnabled;
        byte swipeRefreshHash = 1;
        if (!swipeRefreshEnabled) {
            swipeRefreshHash = (byte) (this.isDashboardSwipeRefreshIsEnabled ? 1 : 0);
        }

        // A 31-multiplier fold over the five fields in constructor order, wrapping on int
        // overflow. Example: both listeners null, holder hashes 2 and 3, flag true: 0*31+2 = 2,
        // 2*31+3 = 65, 65*31 = 2015, plus 1 gives 2016. The holders are dereferenced without a
        // null check, relying on the constructor's checks.
        return ((((refreshListenerHash * 31 + primaryListenerHash) * 31 + this.updateStateLiveDataHolder.hashCode()) * 31
                + this.successStatusSingleEventLiveDataHolder.hashCode()) * 31) + swipeRefreshHash;
    }

    @Override
    public String toString() {
        return "DashboardBindingData(onRefreshButtonClickListener=" + this.onRefreshButtonClickListener
                + ", onPrimaryItemTryAgainClickListener=" + this.onPrimaryItemTryAgainClickListener + ", updateStateLiveDataHolder="
                + this.updateStateLiveDataHolder + ", successStatusSingleEventLiveDataHolder=" + this.successStatusSingleEventLiveDataHolder
                + ", isDashboardSwipeRefreshIsEnabled=" + this.isDashboardSwipeRefreshIsEnabled + ")";
    }
}
