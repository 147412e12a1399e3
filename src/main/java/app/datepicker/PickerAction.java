/*
 * Abstract action pairing a title with a no-argument callback.
 */
package app.datepicker;

import kotlin.jvm.functions.Function0;

public abstract class PickerAction {
    public abstract String getTitle();

    public abstract Function0<?> getAction();
}
