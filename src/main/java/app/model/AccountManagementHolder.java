/*
 * Holds two process-wide ResponseCache objects, built in the static initializer, for account data
 * and referent data. It also derives the payment method and referent items from whatever the
 * account cache currently holds.
 */
package app.model;

import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementResponse;

import app.common.ResponseCache;

import java.util.List;

public final class AccountManagementHolder {
    public static final app.model.AccountManagementHolder INSTANCE;
    private static final ResponseCache accountStore;
    private static final ResponseCache referentStore;

    private AccountManagementHolder() {
    }

    public static final ResponseCache getReferentStore() {
        return referentStore;
    }

    public static final ResponseCache getAccountStore() {
        return accountStore;
    }

    public final String getPaymentMethod() {
        // The cached value is cast to AccountManagementResponse. Null means nothing is cached yet.
        AccountManagementResponse response = (AccountManagementResponse) accountStore.getValue();
        return response != null ? response.getPaymentMethod() : null;
    }

    public final List getReferentItems() {
        AccountManagementResponse response = (AccountManagementResponse) accountStore.getValue();
        return response != null ? response.getReferentItems() : null;
    }

    /**
     * After this, both getters return null until a new response is cached.
     */
    public final void clear() {
        accountStore.setValue(null);
        referentStore.setValue(null);
    }

    static {
        app.model.AccountManagementHolder holder = new app.model.AccountManagementHolder();
        INSTANCE = holder;
        accountStore = new ResponseCache();
        referentStore = new ResponseCache();
    }
}
