/*
 * An action entry that pairs a label with a no-argument callback.
 */
package quickaction;

import kotlin.jvm.functions.Function0;

public abstract class QuickActionItem {
    public abstract Function0 getCallback();

    public abstract String getLabel();
}
