/*
 * Holds an observable count for data binding, using 1 when given a null Integer.
 */
package tray;

import androidx.databinding.ObservableInt;

public final class TrayCountHolder {
    private final ObservableInt count;

    public TrayCountHolder(Integer num) {
        count = new ObservableInt(num == null ? 1 : num.intValue());
    }

    public final ObservableInt getCount() {
        return this.count;
    }
}
