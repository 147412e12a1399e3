package co.ralbevio.mobile.push.sdk;

/**
 * Marks the SDK classes whose log lines carry tags (the trailing strings of Logger calls).
 */
public interface SdkTags {
}
