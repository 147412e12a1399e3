package app.overlay;

/** A collection or delivery option of the upgrade-device confirm step; its callers only pass it on. */
public class CollectionAndDelivery {
}
