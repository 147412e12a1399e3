package co.ralbevio.mobile.push.sdk.api;

/**
 * Where the SDK stands: not yet registered, registered with its channel, or stopped by the app.
 */
public enum SdkState {
    UNREGISTERED, REGISTERED, STOPPED
}
