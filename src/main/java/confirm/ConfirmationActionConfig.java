/*
 * Carries the text, layout gravities, icon and callbacks that a confirmation panel needs, as an
 * immutable value that ConfirmationViewModelFactory hands to DialogViewModel. The constructor
 * rejects null for the confirmation action, title, subtitle and confirmation button text, while
 * the cancel action, cancel button text, icon and dismiss callback may be null. equals, hashCode
 * and toString cover all eleven fields, so two configs are equal only when every field matches.
 */
package confirm;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationActionConfig {

    /**
     * Takes a View and returns Unit; it is never null once the constructor has run.
     */
    private final Function1<? super View, Unit> confirmationAction;
    private final String title;
    private final String subTitle;
    private final boolean hasCancelButton;
    private final Function0<Unit> cancelAction;
    private final String confirmationButtonText;
    private final String cancelButtonText;
    /**
     * Boxed so it can be null; ConfirmationDialog.Builder leaves it null unless
     * withConfirmationIcon is called.
     */
    private final Integer confirmationIcon;
    private final int subTitleGravity;
    private final int titleGravity;
    /**
     * Has no getter, so it is read only through equals, hashCode and toString; ConfirmationDialog
     * passes null here.
     */
    private final Function0<Unit> onDismiss;

    public ConfirmationActionConfig(Function1<? super View, Unit> confirmationAction,
                                    String title,
                                    String subTitle,
                                    boolean hasCancelButton,
                                    Function0<Unit> cancelAction,
                                    String confirmationButtonText,
                                    String cancelButtonText,
                                    Integer confirmationIcon,
                                    int subTitleGravity,
                                    int titleGravity,
                                    Function0<Unit> onDismiss) {
        // These checks throw before any field is assigned, so a half-built object never exists;
        // the four remaining reference parameters accept null.
        Intrinsics.checkNotNullParameter(confirmationAction, "confirmationAction");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(confirmationButtonText, "confirmationButtonText");

        this.confirmationAction = confirmationAction;
        this.title = title;
        this.subTitle = subTitle;
        this.hasCancelButton = hasCancelButton;
        this.cancelAction = cancelAction;
        this.confirmationButtonText = confirmationButtonText;
        this.cancelButtonText = cancelButtonText;
        this.confirmationIcon = confirmationIcon;
        this.subTitleGravity = subTitleGravity;
        this.titleGravity = titleGravity;
        this.onDismiss = onDismiss;
    }



    public final Function0<Unit> getCancelAction() {
        return this.cancelAction;
    }

    public final String getCancelButtonText() {
        return this.cancelButtonText;
    }


    public final Function1<? super View, Unit> getConfirmationAction() {
        return this.confirmationAction;
    }

    public final String getConfirmationButtonText() {
        return this.confirmationButtonText;
    }

    public final Integer getConfirmationIcon() {
        return this.confirmationIcon;
    }

    public final boolean hasCancelButton() {
        return this.hasCancelButton;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final int getSubTitleGravity() {
        return this.subTitleGravity;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleGravity() {
        return this.titleGravity;
    }


    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * Intrinsics.areEqual treats two nulls as equal and calls equals otherwise, so callbacks match
     * according to their own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfirmationActionConfig)) {
            return false;
        } else {
            ConfirmationActionConfig config = (ConfirmationActionConfig)other;
            if (!Intrinsics.areEqual(this.confirmationAction, config.confirmationAction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, config.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, config.subTitle)) {
                return false;
            } else if (this.hasCancelButton !=config.hasCancelButton ) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancelAction, config.cancelAction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.confirmationButtonText, config.confirmationButtonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancelButtonText, config.cancelButtonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.confirmationIcon, config.confirmationIcon)) {
                return false;
            } else if (this.subTitleGravity != config.subTitleGravity) {
                return false;
            } else if (this.titleGravity != config.titleGravity) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onDismiss, config.onDismiss);
            }
        }
    }

    @Override
    public int hashCode() {
        // confirmationAction, title and subTitle are non-null by the constructor's checks, so
        // their hashCode is called directly, while nullable fields add 0 instead.
        int hashCode = this.confirmationAction.hashCode();
        // Each step multiplies the running value by 31 before adding the next field, in the same
        // field order that equals compares, so equal configs give equal hashes.
        hashCode = ((hashCode * 31 + this.title.hashCode()) * 31 + this.subTitle.hashCode()) * 31;
        // The boolean counts as 1 or 0; with hasCancelButton true the running value grows by 1
        // before the next multiply by 31.
        int hashcode1 = this.hasCancelButton ?1 :0;
        hashCode =  (hashCode + hashcode1) * 31;
        Function0<Unit> cancelAction = this.cancelAction;
        // confirmationButtonText is also checked non-null in the constructor, and a null
        // cancelAction adds 0.
        hashCode = ((hashCode + (cancelAction == null ? 0 : cancelAction.hashCode())) * 31 + this.confirmationButtonText.hashCode()) * 31;
        String cancelButtonText = this.cancelButtonText;

        hashCode = (hashCode + (cancelButtonText == null ? 0 : cancelButtonText.hashCode())) * 31;
        Integer confirmationIcon = this.confirmationIcon;


        // Integer.hashCode of an int is the int itself, so a gravity of 17 adds 17 at its step.
        hashCode = (((hashCode + (confirmationIcon == null ? 0 : confirmationIcon.hashCode())) * 31 + Integer.hashCode(this.subTitleGravity)) * 31 + Integer.hashCode(this.titleGravity)) * 31;
        Function0<Unit> onDismiss = this.onDismiss;
        return hashCode + (onDismiss == null ? 0 : onDismiss.hashCode());
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, with null fields printed as null.
        return "ConfirmationActionConfig(confirmationAction=" + this.confirmationAction + ", title=" + this.title + ", subTitle=" + this.subTitle + ", hasCancelButton=" + this.hasCancelButton + ", cancelAction=" + this.cancelAction + ", confirmationButtonText=" + this.confirmationButtonText + ", cancelButtonText=" + this.cancelButtonText + ", confirmationIcon=" + this.confirmationIcon + ", subTitleGravity=" + this.subTitleGravity + ", titleGravity=" + this.titleGravity + ", onDismiss=" + this.onDismiss + ")";
    }
}
