package app.ui.customize;

/**
 * The change made to the product being customized, or the state of saving it.
 */
public enum ProductChangeStatus {
    /**
     * CustomizeProductViewModel.getStatus only ever returns one of the first four values.
     */
    PRODUCT_NAME_CHANGED,
    SET_PRODUCT_DEFAULT,
    DEFAULT_AND_NAME_CHANGED,
    NO_CHANGE,
    PIN_CONFIRMATION,
    LOADING,
    SUCCESS,
    FAILURE
}
