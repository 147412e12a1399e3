/*
 * Immutable bundle of the error message, retry label and retry click listener that an error view
 * reads through the getters. All three are required, so a null argument fails in the constructor.
 * Because nothing changes after construction, one instance can be handed to the view as many times
 * as needed.
 */
package app.ui.shared;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds information required to display the error view.
 */
public final class ErrorState {
    private final String errorMessage;
    private final String tryAgainText;
    private final View.OnClickListener onTryAgainClicked;

    public ErrorState(String errorMessage, String tryAgainText, View.OnClickListener onTryAgainClicked) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(tryAgainText, "tryAgainText");
        Intrinsics.checkNotNullParameter(onTryAgainClicked, "onTryAgainClicked");
        this.errorMessage = errorMessage;
        this.tryAgainText = tryAgainText;
        this.onTryAgainClicked = onTryAgainClicked;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final View.OnClickListener getOnTryAgainClicked() {
        return onTryAgainClicked;
    }

    public final String getTryAgainText() {
        return tryAgainText;
    }
}
