/*
 * Display state for one entry of a payment-method list: an ItemModel, an optional
 * PaymentMethodType marker, and selection and full-width flags. Only isFullWidth can change after
 * construction. Equality, hashing and toString cover all four fields. A second constructor applies
 * Kotlin-style default arguments selected by a bit mask.
 */
package app.chips;

import app.payment.ItemModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsUIItem {

  private ItemModel paymentMethod;
  private boolean isSelected;
  private PaymentMethodType otherType;
  private boolean isFullWidth;

  public final ItemModel getPaymentMethod() {
    return this.paymentMethod;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }

  public final PaymentMethodType getOtherType() {
    return this.otherType;
  }

  public final boolean isFullWidth() {
    return this.isFullWidth;
  }

  public final void setFullWidth(boolean fullWidth) {
    this.isFullWidth = fullWidth;
  }

  public PaymentMethodsUIItem(ItemModel paymentMethod, boolean isSelected, PaymentMethodType otherType, boolean isFullWidth) {
    super();
    this.paymentMethod = paymentMethod;
    this.isSelected = isSelected;
    this.otherType = otherType;
    this.isFullWidth = isFullWidth;
  }

  /**
   * Each set bit in mask replaces the matching argument with its default: bit 1 sets paymentMethod
   * to null, bit 2 sets isSelected to false, bit 4 sets otherType to null and bit 8 sets
   * isFullWidth to false. For example, mask 5 nulls both references and keeps the two flags as
   * passed.
   */
  public PaymentMethodsUIItem(ItemModel paymentMethod, boolean isSelected, PaymentMethodType otherType, boolean isFullWidth, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : paymentMethod, (mask & 2) != 0 ? false : isSelected, (mask & 4) != 0 ? null : otherType, (mask & 8) != 0 ? false : isFullWidth);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PaymentMethodsUIItem)) {
      return false;
    } else {
      PaymentMethodsUIItem that = (PaymentMethodsUIItem) other;
      if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) {
        return false;
      } else if (this.isSelected != that.isSelected) {
        return false;
      } else if (this.otherType != that.otherType) {
        return false;
      } else {
        return this.isFullWidth == that.isFullWidth;
      }
    }
  }

  /**
   * Folds the fields in order with multiplier 31, using 0 for null and 1 or 0 for booleans. For
   * example, a null method, selected, a null type and full width give ((0*31 + 1)*31 + 0)*31 + 1 =
   * 962.
   */
  public int hashCode() {
    int otherTypeHash = 0;
    int result = (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode()) * 31;
    int selectedHash = this.isSelected ? 1 : 0;

    result = (result + selectedHash) * 31;
    PaymentMethodType type = this.otherType;
    if (type != null) {
      otherTypeHash = type.hashCode();
    }

    result += otherTypeHash;
    int fullWidthHash = this.isFullWidth ? 1 : 0;

    return result * 31 + fullWidthHash;
  }

  public String toString() {
    return "PaymentMethodsUIItem(paymentMethod=" + this.paymentMethod + ", isSelected=" + this.isSelected + ", otherType=" + this.otherType + ", isFullWidth=" + this.isFullWidth + ')';
  }
}
