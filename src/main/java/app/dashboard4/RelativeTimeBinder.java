/*
 * Stateless singleton holding one static binder that passes a reference time to a
 * RelativeTimeTextView.
 */
package app.dashboard4;

import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;

public final class RelativeTimeBinder {
    public static final RelativeTimeBinder INSTANCE = new RelativeTimeBinder();

    private RelativeTimeBinder() {
    }

    public static final void bindReferenceTime(RelativeTimeTextView relativeTimeTextView, Long referenceTime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relativeTimeTextView, "relativeTimeTextView");
        // A null time leaves whatever reference time the view already has.
        if (referenceTime != null) {
            relativeTimeTextView.setReferenceTime(referenceTime);
        }

    }
}
