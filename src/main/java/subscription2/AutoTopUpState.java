/*
 * Four states of an auto top-up setting, including disabled, on and off.
 */
package subscription2;

public enum AutoTopUpState {
    DISABLED,
    AUTO_TOP_UP_INITIALIZED,
    AUTO_TOP_UP_ON,
    AUTO_TOP_UP_OFF;
}
