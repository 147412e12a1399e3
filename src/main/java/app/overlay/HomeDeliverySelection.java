/*
 * Declares an OverlayState subtype for a home-delivery option paired with a chosen delivery
 * address. Its constructor only checks both arguments for null and stores neither of them.
 */
package app.overlay;

import app.upgrade2.HomeDelivery;
import com.lorrania.mva10.framework.upgradedevice.builder.DeliveryAddress;

public final class HomeDeliverySelection extends OverlayState {
    public HomeDeliverySelection(HomeDelivery homeDeliveryOption, DeliveryAddress selectedDeliveryAddress) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeDeliveryOption, "homeDeliveryOption");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDeliveryAddress, "selectedDeliveryAddress");
        // Construction always fails once the arguments have been validated.
        throw null;
    }
}
