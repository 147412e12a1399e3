/*
 * Makes one package the only selected entry in a list.
 */
package app.payment2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentSelectionUtils {
    public static final void selectItem(List<PaymentPackageUiItem> list, PaymentPackageUiItem item) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(item, "item");
        // Matching is by identity, not equals: if item is not in the list, every entry ends up
        // deselected and item itself is left untouched.
        for (PaymentPackageUiItem paymentPackageUiItem : list) {
            if (paymentPackageUiItem != item) {
                paymentPackageUiItem.setSelected(false);
            } else if (!paymentPackageUiItem.isSelected()) {
                paymentPackageUiItem.setSelected(true);
            }
        }
    }
}
