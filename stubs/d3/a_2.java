// Stand-in for R8-renamed coil.request.CachePolicy (Coil is not served): the same constants.
package d3;

public enum a_2 {
    ENABLED, READ_ONLY, WRITE_ONLY, DISABLED
}
