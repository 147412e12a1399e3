/*
 * Three states of a load: in progress, finished, or failed.
 */
package result;

public enum LoadState {
    LOADING,
    DONE,
    ERROR
}
