package app.payments.methods;

/** The status a payment result screen and its banner are bound to. */
public class StatusModel {
}
