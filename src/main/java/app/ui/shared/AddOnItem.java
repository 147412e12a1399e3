package app.ui.shared;

/**
 * An add-on shown by AddOnCardView and compared by AddOnsDiffCallback; its callers only pass it on.
 */
public class AddOnItem {
}
