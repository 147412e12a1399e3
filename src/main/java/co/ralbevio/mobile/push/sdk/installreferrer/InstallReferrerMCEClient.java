package co.ralbevio.mobile.push.sdk.installreferrer;

/**
 * Client of the install referrer the SDK reports.
 */
public interface InstallReferrerMCEClient {
}
