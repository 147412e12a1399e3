package app.payment;

/** One payment item (method) of a PaymentRequest. */
public class ItemModel {
    private String name;

    /** The name ChipBar tags a chip with and finds the item by. */
    public String getName() {
        return name;
    }
}
