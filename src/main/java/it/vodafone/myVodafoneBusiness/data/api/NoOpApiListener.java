/*
 * Implements ApiListener with empty methods, for callers that must pass a listener but ignore
 * request events.
 */
package it.vodafone.myVodafoneBusiness.data.api;

public class NoOpApiListener implements ApiListener {

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestError(int requestId, String code, String message) {
    }

    @Override
    public void onRequestEnd(int requestId) {
    }

}
