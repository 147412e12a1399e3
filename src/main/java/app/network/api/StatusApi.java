/*
 * Declares a single untyped Flow lookup for status.
 */
package app.network.api;

import kotlinx.coroutines.flow.Flow;

public interface StatusApi {
    Flow getStatus();
}
