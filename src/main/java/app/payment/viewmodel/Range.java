/*
 * Abstract integer interval exposing its maximum and minimum bounds.
 */
package app.payment.viewmodel;

public abstract class Range {
    public abstract int getMax();

    public abstract int getMin();
}
