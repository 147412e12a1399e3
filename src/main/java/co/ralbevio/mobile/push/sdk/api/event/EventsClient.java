package co.ralbevio.mobile.push.sdk.api.event;

/**
 * Client that sends events at once.
 */
public interface EventsClient {
}
