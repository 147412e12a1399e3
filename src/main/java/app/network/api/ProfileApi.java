package app.network.api;

import ps.c_2;

/**
 * No default-filling helper exists here, so callers always supply both strings.
 */
public interface ProfileApi {
    public c_2 getCustomerProfile(String id, String type);
    public c_2 getProfile(String tid);
}
