/*
 * Abstract source of a date label's text and its active or inactive state.
 */
package app.payment.viewmodel;

public abstract class DateData {
    public abstract String getText();

    public abstract boolean isActive();
}
