package topup.bindings;

/**
 * The two button titles of the double-buttons layout (ButtonPairBinding).
 */
public final class PairModel {
    private final String buttonTitleOne;
    private final String buttonTitleTwo;

    public PairModel(String buttonTitleOne, String buttonTitleTwo) {
        this.buttonTitleOne = buttonTitleOne;
        this.buttonTitleTwo = buttonTitleTwo;
    }

    public String getButtonTitleOne() {
        return buttonTitleOne;
    }

    public String getButtonTitleTwo() {
        return buttonTitleTwo;
    }
}
