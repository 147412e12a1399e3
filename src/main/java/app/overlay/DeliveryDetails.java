package app.overlay;

/** Upgrade-device data from the host's repository; its callers only pass it on. */
public class DeliveryDetails {
}
