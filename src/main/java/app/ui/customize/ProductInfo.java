/*
 * Immutable holder of a product's id, name and default flag. The id must be non-null, while the
 * name may be null.
 */
package app.ui.customize;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains basic device info.
 */
public final class ProductInfo {
    private final boolean isDefault;
    private final String productId;
    private final String productName;

    public ProductInfo(String id, String productName, boolean isDefault) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.productId = id;
        this.productName = productName;
        this.isDefault = isDefault;
    }
}
