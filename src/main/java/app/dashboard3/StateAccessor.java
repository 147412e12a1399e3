/*
 * Calls the shared holder's getDataSource, ignores the result and returns null.
 */
package app.dashboard3;

import app.status.DataSource;

public final class StateAccessor {

    public final DataSource getDataSource() {
        SharedStateHolder.INSTANCE.getDataSource();
        return null;
    }
}
