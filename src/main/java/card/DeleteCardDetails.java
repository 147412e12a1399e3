/*
 * Immutable holder of the texts, an icon resource id and two callbacks for a two-button
 * confirmation: the confirmation callback receives a View, the cancel callback takes no arguments.
 * All six reference fields are checked non-null in the constructor; equals and hashCode cover all
 * seven fields, with callbacks compared through their own equals.
 */
package card;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCardDetails {
    private final Function0 cancelAction;
    private final String cancelButtonText;
    private final Function1 confirmationAction;
    private final String confirmationButtonText;
    /**
     * Not validated; any int, including 0, is stored.
     */
    private final int iconRes;
    private final String subTitle;
    private final String title;

    public DeleteCardDetails(String title, String subTitle, Function1 confirmationAction, Function0 cancelAction, String confirmationButtonText, String cancelButtonText, int iconRes) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(confirmationAction, "confirmationAction");
        Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
        Intrinsics.checkNotNullParameter(confirmationButtonText, "confirmationButtonText");
        Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        // Fields are assigned only after all six checks pass, so a failing check leaves no partly
        // built object in use.
        this.title = title;
        this.subTitle = subTitle;
        this.confirmationAction = confirmationAction;
        this.cancelAction = cancelAction;
        this.confirmationButtonText = confirmationButtonText;
        this.cancelButtonText = cancelButtonText;
        this.iconRes = iconRes;
    }

    /**
     * The raw field is returned under the generic type Function0<Unit>; the type argument is not
     * checked at runtime.
     */
    public final Function0<Unit> getCancelAction() {
        return this.cancelAction;
    }

    public final String getCancelButtonText() {
        return this.cancelButtonText;
    }

    /**
     * Same unchecked conversion, here to Function1<View, Unit>.
     */
    public final Function1<View, Unit> getConfirmationAction() {
        return this.confirmationAction;
    }

    public final String getConfirmationButtonText() {
        return this.confirmationButtonText;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Short-circuit order: type check, then each reference field in constructor order; a
        // non-DeleteCardDetails argument fails before any cast.
        if (!(o instanceof DeleteCardDetails) ||
                !Intrinsics.areEqual(this.title, ((DeleteCardDetails) o).title) ||
                !Intrinsics.areEqual(this.subTitle, ((DeleteCardDetails) o).subTitle) ||
                !Intrinsics.areEqual(this.confirmationAction, ((DeleteCardDetails) o).confirmationAction) ||
                !Intrinsics.areEqual(this.cancelAction, ((DeleteCardDetails) o).cancelAction) ||
                !Intrinsics.areEqual(this.confirmationButtonText, ((DeleteCardDetails) o).confirmationButtonText) ||
                !Intrinsics.areEqual(this.cancelButtonText, ((DeleteCardDetails) o).cancelButtonText)
        ) {
            return false;
        }
        // iconRes is compared last, as a plain int.
        return this.iconRes == ((DeleteCardDetails) o).iconRes;
    }

    @Override
    public int hashCode() {
        int iconRes = 0;
        String title = this.title;
        String subTitle = this.subTitle;
        Function1 confirmationAction = this.confirmationAction;
        Function0 cancelAction = this.cancelAction;
        String confirmationButtonText = this.confirmationButtonText;
        String cancelButtonText = this.cancelButtonText;

        // The constructor's checks make every reference field non-null, so hashCode is called
        // directly without null handling.
        int result = title.hashCode();
        result = ((((result * 31 + subTitle.hashCode()) * 31 + confirmationAction.hashCode()) * 31 + cancelAction.hashCode()) * 31 + confirmationButtonText.hashCode()) * 31;

        result = result + cancelButtonText.hashCode();
        iconRes = this.iconRes;
        // iconRes enters as the last term unchanged; e.g. two instances equal in every field but
        // with icon ids 5 and 6 differ in hash by exactly 1.
        return result * 31 + iconRes;
    }

    @Override
    public String toString() {
        return "DeleteCardDetails(title=" + this.title + ", subTitle=" + this.subTitle + ", confirmationAction=" + this.confirmationAction + ", cancelAction=" + this.cancelAction + ", confirmationButtonText=" + this.confirmationButtonText + ", cancelButtonText=" + this.cancelButtonText + ", iconRes=" + this.iconRes + ")";
    }

}
