package app.bus;

import androidx.lifecycle.MutableLiveData;

import app.model.ErrorEvent;

/**
 * The login error channel that StoreHolder holds: the login screen observes it, and the api posts
 * an ErrorEvent to it only while such a screen is there to show it.
 */
public final class StatusFlag extends MutableLiveData<ErrorEvent> {

    public boolean isLoggedIn() {
        return hasActiveObservers();
    }

    public void post(ErrorEvent event) {
        postValue(event);
    }
}
