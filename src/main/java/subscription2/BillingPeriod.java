/*
 * Billing periods, each carrying a fixed integer code from 0 to 2.
 */
package subscription2;

public enum BillingPeriod {

    WEEKLY(0),
    MONTHLY(1),
    AMOUNT(2);

    private final int value;


    BillingPeriod(int i) {
        value = i;
    }

    public final int getValue() {
        return value;
    }
}
