/*
 * Three list states; PaymentMethodViewModel reacts to each one by showing exactly one tile flag.
 */
package app.payments.methods;

enum PaymentItemState {
        LOADING,
        ITEM_SELECTED,
        LIST_SELECTION

}
