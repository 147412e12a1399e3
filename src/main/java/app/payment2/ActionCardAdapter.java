package app.payment2;

/**
 * The package list item of one payment package (PaymentPackageUiItem); its callers only pass it on.
 */
public class ActionCardAdapter {
}
