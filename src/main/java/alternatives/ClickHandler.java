package alternatives;

/** An alternative payment method that the payment method screen's handler is given when one is picked. */
public class ClickHandler {
}
