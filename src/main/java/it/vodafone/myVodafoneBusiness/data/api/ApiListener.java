/*
 * Callbacks for the start, the failure (with a code and message) and the end of a request, each
 * keyed by requestId.
 */
package it.vodafone.myVodafoneBusiness.data.api;

public interface ApiListener {
    void onRequestStart(int requestId);
    void onRequestError(int requestId, String code, String message);
    void onRequestEnd(int requestId);
}
