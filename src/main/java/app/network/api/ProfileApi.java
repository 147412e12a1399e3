package app.network.api;

import kotlinx.coroutines.flow.Flow;

/**
 * No default-filling helper exists here, so callers always supply both strings.
 */
public interface ProfileApi {
    public Flow getCustomerProfile(String id, String type);
    public Flow getProfile(String tid);
}
