package app.network.api;

import kotlinx.coroutines.flow.Flow;

public interface CookieApi {
    // Fills in the default for tid2 when its bit is set in the mask.
    static Flow getCookieWithDefaults(CookieApi api, boolean tid1, String tid2, int mask, Object handler) {
        // Any non-null handler is rejected before the call.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCookie");
        }
        // tid1 is always passed on. With mask 2, getCookie receives tid1 and null.
        return api.getCookie(tid1, (mask & 2) != 0 ? null : tid2);
    }

    Flow getSession();
    Flow getTokens();
    Flow getDeviceCookie();
    Flow getAnonymousCookie();
    Flow getUserCookie();
    Flow getRefreshCookie();
    Flow getCookie(boolean tid1, String tid2);
}
