package app.overlay;

public final class HomeDeliverySelection extends OverlayState {
    /**
     * Every call ends in an exception, so no instance is ever produced.
     */
    public HomeDeliverySelection(MyProductsAdapter homeDeliveryOption, DeviceInfo selectedDeliveryAddress) {
        super();
        rp.m.g(homeDeliveryOption, "homeDeliveryOption");
        rp.m.g(selectedDeliveryAddress, "selectedDeliveryAddress");
        // Construction always fails once the arguments have been validated.
        throw null;
    }
}
