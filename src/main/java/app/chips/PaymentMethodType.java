/*
 * Marker kinds a PaymentMethodsUIItem can carry in its otherType field.
 */
package app.chips;

public enum PaymentMethodType {
  ADD_ITEM,
  NFC_ITEM
}
