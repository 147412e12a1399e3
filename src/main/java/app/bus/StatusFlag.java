package app.bus;

import app.model.ErrorEvent;

import events.LiveEvent;

/**
 * The login error channel that StoreHolder holds: the login screen observes it, and the api posts
 * an ErrorEvent to it only while such a screen is there to show it; a login screen shown later
 * does not take it as its own.
 */
public final class StatusFlag extends LiveEvent.Once<ErrorEvent> {

    public boolean isLoggedIn() {
        return hasActiveObservers();
    }

    public void post(ErrorEvent event) {
        postValue(event);
    }
}
