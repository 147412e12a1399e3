package it.vodafone.myVodafoneBusiness.data.api;

import java.util.function.Consumer;

/**
 * The screen that waits on the app's API calls: told when each starts, ends or fails, and asked
 * to log in again by token when a call finds the session gone.
 */
public interface ApiCallback {
    void onApiStarted(int apiId);

    void onApiCompleted(int apiId);

    void onApiError(int apiId, String message, String code);

    void onApiCompletedLogin();

    void doLoginByTokenOnApiErrorCalls(Consumer consumer);
}
