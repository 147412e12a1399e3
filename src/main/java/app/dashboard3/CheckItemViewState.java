/*
 * Turns a CheckItemModel and a theme flag into values for the card sheet views: visibilities, a
 * status drawable, theme colours, texts, and a click handler that runs the model's action. Every
 * getter reads the model when called, so a changed status shows on the next read.
 */
package app.dashboard3;

import android.view.View;

import resources.Dimens;
import resources.DrawableIds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/** State holder for a checklist item for use with the card sheet view UI. */
public final class CheckItemViewState {
    private CheckItemModel item;
    private final boolean darkTheme;

    public CheckItemViewState(CheckItemModel item, boolean darkTheme) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.darkTheme = darkTheme;
    }

    private boolean isErrorStatus() {
        return this.item.getStatus() == ProgressStatus.ERROR;
    }

    /**
     * Returns View.VISIBLE (0) only for ERROR status with a non-blank title, otherwise View.GONE
     * (8). For example, ERROR with a title of only spaces gives 8, and DONE with any title gives
     * 8.
     */
    public final int getTitleVisibility() {
        return this.isErrorStatus() && !kotlin.text.StringsKt.isBlank(this.item.getTitle())
                ? 0
                : 8;
    }

    public final String getTitle() {
        return this.item.getTitle();
    }

    public final String getDescription() {
        return this.item.getDescription();
    }

    public final int getDescriptionVisibility() {
        return this.isErrorStatus()
                        && !kotlin.text.StringsKt.isBlank(this.item.getDescription())
                ? 0
                : 8;
    }

    /**
     * DONE and IN_PROGRESS map to their own drawables; ERROR and any other value fall through to
     * the error drawable.
     */
    public final int getStatusColor() {
        switch (this.item.getStatus()) {
            case DONE:
                return DrawableIds.statusDone;
            case IN_PROGRESS:
                return DrawableIds.statusInProgress;
            case ERROR:
            default:
                return DrawableIds.statusError;
        }
    }

    /**
     * In the light theme, icon and tint share the same Dimens.lightTheme value.
     */
    public final int getIconColor() {
        return this.darkTheme ? Dimens.darkThemeIcon : Dimens.lightTheme;
    }

    public final int getTintColor() {
        return this.darkTheme ? Dimens.darkThemeTint : Dimens.lightTheme;
    }

    public final boolean isDarkTheme() {
        return this.darkTheme;
    }

    public final String getActionLabel() {
        return this.item.getActionLabel();
    }

    public final boolean isError() {
        boolean error;
        switch (this.item.getStatus()) {
            case ERROR:
                error = true;
                break;
            default:
                error = false;
        }
        return error;
    }

    /**
     * A model without an action makes the click do nothing; otherwise the clicked view is passed
     * to the action.
     */
    public final void performAction(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Function1 action = this.item.getAction();
        if (action != null) {
            action.invoke(view);
        }
    }
}
