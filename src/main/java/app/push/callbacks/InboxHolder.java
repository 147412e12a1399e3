/*
 * Holds one process-wide inbox item list, read and replaced through INSTANCE; the backing field is
 * static.
 */
package app.push.callbacks;

import java.util.List;

public final class InboxHolder {
    public static final InboxHolder INSTANCE = new InboxHolder();

    private static List items;

    private InboxHolder() {
        // Nothing to do here
    }

    public final List getItems() {
        return this.items;
    }

    public final void setItems(List list) {
        this.items = list;
    }
}
