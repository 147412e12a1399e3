/*
 * Translates a QuickAction dismiss reason into this package's DismissReason and passes it to the
 * ConfirmationDialog's onDismiss callback. Three reasons map by name, OTHER is replaced by the
 * reason the dialog's view model last recorded, and any remaining reason is ignored; when the
 * callback is null nothing happens.
 */
package confirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissEventHandler extends Lambda<Unit> implements Function1<quickaction.DismissReason, Unit> {
    final ConfirmationDialog dialog;

    DismissEventHandler(ConfirmationDialog confirmationDialog) {
        super(1);
        this.dialog = confirmationDialog;
    }

    /**
     * Reads the callback afresh for each event through ConfirmationDialog's static accessors.
     */
    public final void handleDismissEvent(quickaction.DismissReason it) {
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it) {
            // The quickaction.DismissReason values in the case labels map to the same-named
            // confirm.DismissReason constants passed to the callback.
            case ON_BACK_PRESSED: {
                Function1 function1 = ConfirmationDialog.getOnDismiss(this.dialog);
                if (function1 == null) {
                    break;
                } else {
                    function1.invoke(DismissReason.ON_BACK_PRESSED);
                    break;
                }
            }

            case ON_CLOSE_ICON_CLICKED: {
                Function1 function1 = ConfirmationDialog.getOnDismiss(this.dialog);
                if (function1 == null) {
                    break;
                } else {
                    function1.invoke(DismissReason.ON_CLOSE_ICON_CLICKED);
                    break;
                }
            }
            case ON_DIALOG_DRAGGED_TO_DISMISS: {
                Function1 function1 = ConfirmationDialog.getOnDismiss(this.dialog);
                if (function1 == null) {
                    break;
                } else {
                    function1.invoke(DismissReason.ON_DIALOG_DRAGGED_TO_DISMISS);
                    break;
                }
            }

            // This path needs the view model, so an OTHER event before the panel view was created
            // throws from throwUninitializedPropertyAccessException; a null onDismiss is checked
            // only after the view model is read.
            case OTHER: {
                DialogViewModel confirmationViewModel = ConfirmationDialog.getConfirmationViewModel(this.dialog);
                if (confirmationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationViewModel");
                    confirmationViewModel = null;
                }
                DismissReason lastAction = confirmationViewModel.getLastAction();
                Function1 function12 = ConfirmationDialog.getOnDismiss(this.dialog);
                if (function12 == null) {
                    break;
                } else {
                    function12.invoke(lastAction);
                    break;
                }
            }
            default:
                break;
        }
    }

    /**
     * Function1 entry point used by the dialog's dismiss listener, returning Unit after the event
     * is handled.
     */
    @Override
    public Unit invoke(quickaction.DismissReason dismissEvent) {
        handleDismissEvent(dismissEvent);
        return Unit.INSTANCE;
    }
}
