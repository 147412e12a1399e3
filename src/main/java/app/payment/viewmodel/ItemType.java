/*
 * Three kinds of timeline row, each mapped by TimelineAdapter to a layout.
 */
package app.payment.viewmodel;

public enum ItemType {
    PLAN,
    LARGE,
    SMALL
}
