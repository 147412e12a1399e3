package app.payments.methods;

/** The loading state that layout_payment_loading is bound to (its binding's model). */
public class LoadingState {
}
