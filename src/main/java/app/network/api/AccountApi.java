package app.network.api;

import kotlinx.coroutines.flow.Flow;

public interface AccountApi {
    // Fills in the defaults for date, asc and type when their bits are set in the mask.
    static Flow getAccountManagementAssetDetailWithDefaults(AccountApi api, String id, int modifiedDays, int pageNumber, String date, boolean asc, String type, int mask, Object handler) {
        // A non-null handler always throws, whatever the mask.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountManagementAssetDetail");
        }
        // id, modifiedDays and pageNumber are always passed on. Mask 0x18, for example, sends a
        // null date and a false asc but keeps type.
        return api.getAccountManagementAssetDetail(id, modifiedDays, pageNumber, (mask & 8) != 0 ? null : date, (mask & 0x10) != 0 ? false : asc, (mask & 0x20) != 0 ? null : type);
    }

    // Fills in the default for debug when its bit is set in the mask.
    static Flow getCountersByMsisdnWithDefaults(AccountApi api, String userIdentifier, boolean debug, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCountersByMsisdn");
        }
        // Only bit 2 is read; other mask bits are ignored.
        return api.getCountersByMsisdn(userIdentifier, (mask & 2) != 0 ? false : debug);
    }

    Flow getAccounts();
    Flow getBillingAccount(String id);
    Flow getCustomerAccount(String id);
    Flow getAccountManagementAssetDetail(String id, int modifiedDays, int pageNumber, String date, boolean asc, String type);
    Flow getCountersByMsisdn(String userIdentifier, boolean debug);
    Flow getCounters();
}
