package settings2;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

/**
 * Tray actions the settings configuration's visibility provider hands the app: run when the tray
 * collapses and when it expands. Either may be null, and then nothing runs. The title and icon of
 * the settings row it drives (the app privacy switch row reads them) may be null too.
 */
public final class ViewModelActions {
    private final @Nullable Function0 collapsedAction;
    private final @Nullable Function0 expandedAction;
    private final @Nullable String title;
    private final @Nullable Integer icon;

    public ViewModelActions(@Nullable Function0 collapsedAction, @Nullable Function0 expandedAction) {
        this(collapsedAction, expandedAction, null, null);
    }

    public ViewModelActions(@Nullable Function0 collapsedAction, @Nullable Function0 expandedAction,
            @Nullable String title, @Nullable Integer icon) {
        this.collapsedAction = collapsedAction;
        this.expandedAction = expandedAction;
        this.title = title;
        this.icon = icon;
    }

    public @Nullable String getTitle() {
        return title;
    }

    public @Nullable Integer getIcon() {
        return icon;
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
