package topup.bindings;

/**
 * The button title of the single-button layout (SingleButtonBinding).
 */
public final class ButtonModel {
    private final String buttonTitle;

    public ButtonModel(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }
}
