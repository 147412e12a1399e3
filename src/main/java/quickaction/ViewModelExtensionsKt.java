/*
 * Reads the view model's dismiss reason and returns OTHER when none is set, so the result is never
 * null.
 */
package quickaction;

public abstract class ViewModelExtensionsKt {
    public static final DismissReason getDismissReasonOrOther(QuickActionViewModel viewModel) {
        DismissReason dismissReason = viewModel.getDismissReason();
        return dismissReason == null ? DismissReason.OTHER : dismissReason;
    }
}
