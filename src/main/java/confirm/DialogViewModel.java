/*
 * Backs a confirmation dialog. Each button click records why the dialog closes, posts a null
 * result to resultLiveData so observers can react, and then runs the configured action. The
 * confirm action receives the clicked view, and the cancel action is optional.
 */
package confirm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogViewModel extends ViewModel {
    private final ConfirmationActionConfig config;
    private DismissReason lastAction;
    private final MutableLiveData resultLiveData;

    public DialogViewModel(ConfirmationActionConfig confirmationActionConfig) {
        Intrinsics.checkNotNullParameter(confirmationActionConfig, "config");
        this.config = confirmationActionConfig;
        this.resultLiveData = new MutableLiveData();
    }

    public final ConfirmationActionConfig getConfig() {
        return this.config;
    }

    public final DismissReason getLastAction() {
        DismissReason dismissReason = this.lastAction;
        // Before any click lastAction is null, and it is reported as OTHER.
        return dismissReason != null ? dismissReason : DismissReason.OTHER;
    }

    public final MutableLiveData getResultLiveData() {
        return this.resultLiveData;
    }

    public final void onCancelClicked() {
        this.lastAction = DismissReason.ON_CANCEL_BUTTON_CLICKED;
        // setValue must run on the main thread; it notifies observers before the cancel action
        // runs, so they see the result first.
        this.resultLiveData.setValue(null);
        Function0 cancelAction = this.config.getCancelAction();
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }

    public final void onConfirmClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.lastAction = DismissReason.ON_CONFIRMATION_BUTTON_CLICKED;
        // As with cancel, observers are notified before the confirmation action receives the view.
        this.resultLiveData.setValue(null);
        this.config.getConfirmationAction().invoke(view);
    }
}
