// Stand-in for coil.request.CachePolicy (Coil is not on the class path): the same constants.
package coil.request;

public enum CachePolicy {
    ENABLED, READ_ONLY, WRITE_ONLY, DISABLED
}
