package settings2;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

/**
 * Tray actions the settings configuration's visibility provider hands the app: run when the tray
 * collapses and when it expands. Either may be null, and then nothing runs.
 */
public final class ViewModelActions {
    private final @Nullable Function0 collapsedAction;
    private final @Nullable Function0 expandedAction;

    public ViewModelActions(@Nullable Function0 collapsedAction, @Nullable Function0 expandedAction) {
        this.collapsedAction = collapsedAction;
        this.expandedAction = expandedAction;
    }

    public void onCollapsed() {
        if (collapsedAction != null) {
            collapsedAction.invoke();
        }
    }

    public void onExpanded() {
        if (expandedAction != null) {
            expandedAction.invoke();
        }
    }
}
