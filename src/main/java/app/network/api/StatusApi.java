package app.network.api;

import ps.c_2;

/**
 * getStatus takes no arguments, so there is nothing to default.
 */
public interface StatusApi {
    c_2 getStatus();
}
