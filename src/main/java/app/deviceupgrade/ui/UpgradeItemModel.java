/*
 * Abstract source of device-upgrade details: collection data, delivery data and a list of quick
 * specs, each supplied by a subclass.
 */
package app.deviceupgrade.ui;

import app.overlay.CollectionDetails;
import app.overlay.DeliveryDetails;

public abstract class UpgradeItemModel {

    public abstract CollectionDetails getCollectionDetails();

    public abstract DeliveryDetails getDeliveryDetails();

    public abstract java.util.List<QuickSpecs> getQuickSpecs();
}
