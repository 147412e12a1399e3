/*
 * Subclasses supply live selection, loading and error values, and Screen names each step the
 * top-up flow can show.
 */
package app.topup;

import androidx.lifecycle.MutableLiveData;

/**
 * Base class for screen-level state
 *
 */
public abstract class ScreenStates {
    public enum Screen {
        SELECT_AMOUNT, NFC, ADD_NEW_CARD, OFFER, SELECT_CONTACT,
        SELECT_RECIPIENT, AUTO_TOPUP, LOADING, SUCCESS, ERROR
    }
    public abstract MutableLiveData getSelectionState();
    public abstract MutableLiveData getLoadingState();
    public abstract MutableLiveData getErrorState();
}
