package shop;

/**
 * An add-on of the shop list (ObreViaAdapter, ObreViaViewModel); its callers only pass it on.
 */
public class ShopAddOn {
}
