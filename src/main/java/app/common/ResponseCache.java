package app.common;

/**
 * app.data.ResponseCache under the name some callers use.
 */
public class ResponseCache extends app.data.ResponseCache {
}
