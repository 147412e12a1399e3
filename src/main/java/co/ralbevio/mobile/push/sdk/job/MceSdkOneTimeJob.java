package co.ralbevio.mobile.push.sdk.job;

/**
 * A job that runs once, again after a backoff when it fails.
 */
public interface MceSdkOneTimeJob extends MceSdkJob {
}
