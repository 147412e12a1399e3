package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * Client that sends attribute changes at once.
 */
public interface AttributesClient {
}
