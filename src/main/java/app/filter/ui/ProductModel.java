/*
 * Serializable product record with a required id, an optional title, subtitle, image and animation
 * type, and a default-product flag. Title is the only mutable field. Because equals and hashCode
 * both include it, calling setTitle on an instance already used as a hash key or set member
 * changes its hash.
 */
package app.filter.ui;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import animation.AnimationType;

import kotlin.jvm.internal.Intrinsics;

public final class ProductModel implements Serializable {

    @NotNull
    private final String productId;
    @Nullable
    private String title;
    @Nullable
    private final String subTitle;
    @Nullable
    private final String image;
    private final boolean isDefaultProduct;
    @Nullable
    private final AnimationType imageAnimationType;

    public ProductModel(@NotNull String id, @Nullable String title, @Nullable String subTitle, @Nullable String image, boolean isDefaultProduct, @Nullable AnimationType imageAnimationType) {
        // Throws before any field is assigned when id is null, so productId is never null and
        // hashCode can call it directly.
        Intrinsics.checkNotNullParameter(id, "id");
        this.productId = id;
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
        this.isDefaultProduct = isDefaultProduct;
        this.imageAnimationType = imageAnimationType;
    }

    @NotNull
    public final String getId() {
        return this.productId;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    @Nullable
    public final AnimationType getImageAnimationType() {
        return this.imageAnimationType;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference; areEqual
     * treats two nulls as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductModel)) {
            return false;
        } else {
            ProductModel that = (ProductModel)other;
            if (!Intrinsics.areEqual(this.productId, that.productId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            } else if (this.isDefaultProduct != that.isDefaultProduct) {
                return false;
            } else {
                // Animation types are compared by reference.
                return this.imageAnimationType == that.imageAnimationType;
            }
        }
    }

    public final boolean isDefaultProduct() {
        return this.isDefaultProduct;
    }

    /**
     * Accepts null, which equals and hashCode then treat as an absent title.
     */
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Polynomial with multiplier 31 over the id, title, subtitle, image, the flag as 1 or 0, and
     * the animation type, with nulls counting 0. Example: with the nullable fields null and
     * isDefaultProduct true, the result is the id hash times 31^5 plus 31, wrapping on overflow.
     */
    public int hashCode() {
        int result = this.productId.hashCode();
        int scaled = result * 31;
        String titleValue = this.title;
        int sum = scaled + (titleValue == null ? 0 : titleValue.hashCode());
        scaled = sum * 31;
        String text = this.subTitle;
        sum = scaled + (text == null ? 0 : text.hashCode());
        scaled = sum * 31;
        text = this.image;
        sum = scaled + (text == null ? 0 : text.hashCode());
        scaled = sum * 31;
        sum = this.isDefaultProduct ? 1 : 0;
        scaled = (scaled + sum) * 31;
        AnimationType animationType = this.imageAnimationType;
        // The last term is added unscaled.
        return scaled + (animationType == null ? 0 : animationType.hashCode());
    }

    @NotNull
    public String toString() {
        // Labels productId as id, matching getId and the constructor parameter.
        return "ProductModel(id=" + this.productId + ", title=" + this.title + ", subTitle=" + this.subTitle + ", image=" + this.image + ", isDefaultProduct=" + this.isDefaultProduct + ", imageAnimationType=" + this.imageAnimationType + ")";
    }
}
