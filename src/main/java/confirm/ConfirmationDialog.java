/*
 * Sets up a confirmation panel through the QuickAction library. The nested Builder gathers text,
 * gravities, icon, callbacks and two dismiss switches, and build copies them into an immutable
 * dialog. show passes the header title and dismiss settings to QuickAction.Builder with a view
 * factory; when that factory runs it installs DismissEventHandler, creates a DialogViewModel
 * scoped to the dialog fragment, binds it into the button panel and closes the dialog once the
 * view model publishes a result. confirmationViewModel stays null until the factory has run, and
 * both the result subscription and DismissEventHandler's OTHER path need it by then.
 */
package confirm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding2.ButtonPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import quickaction.BackgroundType;
import quickaction.QuickAction;
import quickaction.QuickActionDialogFragment;
import quickaction.QuickActionViewFactory;

public final class ConfirmationDialog {

    /**
     * title, subTitle and their gravities go into the panel's ConfirmationActionConfig, while
     * headerTitle becomes the QuickAction title.
     */
    private final String title;
    private final String headerTitle;
    private final String subTitle;
    private final boolean hasCancelButton;
    private final Function0<Unit> cancelAction;
    private final Function1<? super View, Unit> confirmationAction;
    private final String confirmationButtonText;
    private final String cancelButtonText;
    private final Integer confirmationIcon;
    private final int subTitleGravity;
    private final int titleGravity;
    /**
     * cancelable feeds setDismissOnClick and dismissable feeds setDismissOnBack.
     */
    private final boolean cancelable;
    private final boolean dismissable;
    /**
     * Receives a confirm.DismissReason from DismissEventHandler; it may be null, and dismiss
     * events are then dropped.
     */
    private final Function1<DismissReason, Unit> onDismiss;

    /**
     * Assigned only in the view factory built by show, and null before that runs.
     */
    private DialogViewModel confirmationViewModel;

    /**
     * Copies each builder value once, so changing the builder afterwards does not affect a dialog
     * already built, though callbacks are shared by reference.
     */
    private ConfirmationDialog(Builder builder) {
        title = builder.getTitle();
        headerTitle = builder.getHeaderTitle();
        subTitle = builder.getSubTitle();
        hasCancelButton = builder.hasCancelButton();
        confirmationAction = builder.getConfirmationAction();
        cancelAction = builder.getCancelAction();
        confirmationButtonText = builder.getConfirmationButtonText();
        cancelButtonText = builder.getCancelButtonText();
        confirmationIcon = builder.getConfirmationIcon();
        subTitleGravity = builder.getSubTitleGravity();
        titleGravity = builder.getTitleGravity();
        cancelable = builder.isCancelable();
        dismissable = builder.isDismissable();
        onDismiss = builder.getOnDismiss();
    }

    /**
     * Static accessor so that DismissEventHandler, in the same package, can read the private
     * callback.
     */
    public static final Function1<DismissReason, Unit> getOnDismiss(ConfirmationDialog confirmationDialog) {
        return confirmationDialog.onDismiss;
    }

    /**
     * Returns null if called before the view factory has run.
     */
    public static final DialogViewModel getConfirmationViewModel(ConfirmationDialog confirmationDialog) {
        return confirmationDialog.confirmationViewModel;
    }

    /**
     * Dismisses only while the fragment is visible; a result published while it is not visible
     * leaves the fragment as it is.
     */
    private void dismissIfVisible(QuickActionDialogFragment quickActionDialogFragment) {
        QuickActionDialogFragment quickActionDialogFragment2;

        if (quickActionDialogFragment.isVisible()) {
            quickActionDialogFragment2 = quickActionDialogFragment;
        } else {
            quickActionDialogFragment2 = null;
        }
        if (quickActionDialogFragment2 != null) {
            quickActionDialogFragment2.dismiss();
        }
    }

    /**
     * Must run after confirmationViewModel is assigned, otherwise
     * throwUninitializedPropertyAccessException throws, and show's factory calls it right after
     * that assignment. Observing with the fragment's view lifecycle owner means LiveData removes
     * the observer once that view lifecycle is destroyed.
     */
    private void subscribeDismiss(QuickActionDialogFragment quickActionDialogFragment) {
        DialogViewModel confirmationViewModel = null;
        DialogViewModel dialogViewModel = this.confirmationViewModel;
        if (dialogViewModel != null) {
            confirmationViewModel = dialogViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("confirmationViewModel");
        }
        // Closes the dialog once the view model publishes a result.
        confirmationViewModel.getResultLiveData().observe(
                quickActionDialogFragment.getViewLifecycleOwner(),
                result -> dismissDialog(this, quickActionDialogFragment, (Unit) result));
    }
    /**
     * Target of the result observer; any published value, whatever its content, leads to the
     * visibility check and a possible dismiss.
     */
    private static void dismissDialog(ConfirmationDialog confirmationDialog, final QuickActionDialogFragment dialog, Unit it) {
        Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        confirmationDialog.dismissIfVisible(dialog);
    }
    /**
     * The view model is created inside createView when QuickAction calls the factory, not by show
     * itself.
     */
    public void show(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        QuickAction.Builder builder2 = new QuickAction.Builder(supportFragmentManager);
        // setDismissOnClick takes cancelable and setDismissOnBack takes dismissable, and both
        // default to false from the Builder.
        builder2.setTitle(this.headerTitle)
                .setDismissOnClick(this.cancelable)
                .setDismissOnBack(this.dismissable)
                .setBackgroundType(BackgroundType.WHITE)
                .setQuickActionView(new QuickActionViewFactory() {
                    @Override
                    public View createView(LayoutInflater inflater, ViewGroup container, QuickActionDialogFragment dialog) {
                        Intrinsics.checkNotNullParameter(inflater, "inflater");
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        // A handler is installed on each view creation, and it reads the dialog's
                        // current onDismiss and view model when an event arrives.
                        dialog.setOnDismissListener(new DismissEventHandler(ConfirmationDialog.this));
                        ButtonPanelBinding buttonPanelBinding = ButtonPanelBinding.inflate(inflater, container, false);
                        // The config carries null as its own onDismiss, because dismiss callbacks
                        // go through DismissEventHandler and this dialog's onDismiss instead.
                        ConfirmationActionConfig config = new ConfirmationActionConfig(confirmationAction, title, subTitle, hasCancelButton, cancelAction, confirmationButtonText, cancelButtonText, confirmationIcon, subTitleGravity, titleGravity, null);
                        // The provider is scoped to the dialog fragment, so if a DialogViewModel
                        // already exists in its store it is returned and the factory, with this
                        // new config, is not used.
                        ViewModel viewModel = new ViewModelProvider(dialog, new ConfirmationViewModelFactory(config)).get(DialogViewModel.class);
                        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(dialog\u2026ionViewModel::class.java]");
                        // Saved on the outer dialog so that subscribeDismiss and
                        // DismissEventHandler reach the same instance the panel binds to.
                        ConfirmationDialog.this.confirmationViewModel = (DialogViewModel) viewModel;
                        DialogViewModel dialogViewModel = ConfirmationDialog.this.confirmationViewModel;
                        if (dialogViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("confirmationViewModel");
                            dialogViewModel = null;
                        }
                        buttonPanelBinding.setViewModel(dialogViewModel);
                        // Called after the binding has its view model, so it subscribes to the
                        // instance just stored.
                        subscribeDismiss(dialog);
                        View root = buttonPanelBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ubscribeUI(dialog) }.root");
                        return root;
                    }
                })
                .build();
    }






    /**
     * Mutable collector of options; each with* method returns the builder for chaining, the plain
     * setters return nothing, and the setters for non-null strings reject null through the Kotlin
     * checks.
     */
    public static final class Builder {
        // Uses the default gravity when bit 2 of the mask is set.
        public static final Builder withSubTitleDefaults(Builder builder, String subTitle, int gravity, int i, Object obj) {

            // The last argument is ignored; for example a mask of 2 forces gravity 17 whatever
            // gravity was passed, while a mask of 0 uses the passed gravity.
            return builder.withSubTitle(subTitle, (i & 2) != 0 ? 17 : gravity);
        }
        // Uses the default gravity when bit 2 of the mask is set.
        public static final Builder withTitleDefaults(Builder builder, String title, int gravity, int i, Object obj) {

            // Same mask rule as withSubTitleDefaults, applied to the title.
            return builder.withTitle(title, (i & 2) != 0 ? 17 : gravity);
        }
        private int subTitleGravity;
        private int titleGravity;
        private Function1<? super View, Unit> confirmationAction;
        private String headerTitle;

        /**
         * cancelable, hasCancelButton and dismissable have no initialiser and so start false.
         */
        private boolean cancelable;
        private boolean hasCancelButton;
        private String title;
        private String subTitle;
        private String confirmationButtonText;
        private String cancelButtonText;
        private Function0<Unit> cancelAction;
        private Function1<DismissReason, Unit> onDismiss;

        /**
         * Null until withConfirmationIcon or setConfirmationIcon sets it.
         */
        private Integer confirmationIcon;

        private boolean dismissable;

            /**
             * Starts with a do-nothing confirmation action, empty texts and gravity 17 for both
             * title and subtitle, so build works without any other call; cancelButtonText,
             * cancelAction, confirmationIcon and onDismiss stay null.
             */
            public Builder() {
                this.confirmationAction = NoOpViewAction.INSTANCE;
                this.confirmationButtonText = "";
                this.title = "";
                this.headerTitle = "";
                this.subTitle = "";
                this.subTitleGravity = 17;
                this.titleGravity = 17;
            }

            public final Builder withHeaderTitle(String headerTitle) {
                Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
                setHeaderTitle(headerTitle);
                return this;
            }


            public final Builder withSubTitle(String subTitle, int gravity) {
                Intrinsics.checkNotNullParameter(subTitle, "subTitle");
                setSubTitle(subTitle);
                setSubTitleGravity(gravity);
                return this;
            }

            public final Builder withTitle(String title, int gravity) {
                Intrinsics.checkNotNullParameter(title, "title");
                setTitle(title);
                setTitleGravity(gravity);
                return this;
            }

            /**
             * Each call makes a new dialog from the builder's current values, so one builder can
             * produce several dialogs.
             */
            public final ConfirmationDialog build() {
                return new ConfirmationDialog(this);
            }


            public final Function0<Unit> getCancelAction() {
                return this.cancelAction;
            }

            public final String getCancelButtonText() {
                return this.cancelButtonText;
            }

            public final boolean isCancelable() {
                return this.cancelable;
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

            public final String getHeaderTitle() {
                return this.headerTitle;
            }

            public final Function1<DismissReason, Unit> getOnDismiss() {
                return this.onDismiss;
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

            public final boolean isDismissable() {
                return this.dismissable;
            }



            public final void setCancelAction(Function0<Unit> cancelAction) {
                this.cancelAction = cancelAction;
            }

            /**
             * Also turns hasCancelButton on, so supplying a cancel action is enough to ask for the
             * cancel button.
             */
            public final Builder withCancelAction(Function0<Unit> action) {
                Intrinsics.checkNotNullParameter(action, "action");
                setCancelAction(action);
                setHasCancelButton(true);
                return this;
            }

            public final void setCancelButtonText(String cancelButtonText) {
                this.cancelButtonText = cancelButtonText;
            }

            /**
             * Like withCancelAction, this switches hasCancelButton on; neither method switches it
             * off, and only setHasCancelButton can.
             */
            public final Builder withCancelButtonText(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                setCancelButtonText(text);
                setHasCancelButton(true);
                return this;
            }

            public final void setConfirmationAction(Function1<? super View, Unit> confirmationAction) {
                Intrinsics.checkNotNullParameter(confirmationAction, "<set-?>");
                this.confirmationAction = confirmationAction;
            }

            public final Builder withConfirmationAction(Function1<? super View, Unit> confirmationAction) {
                Intrinsics.checkNotNullParameter(confirmationAction, "confirmationAction");
                setConfirmationAction(confirmationAction);
                return this;
            }

            public final void setConfirmationButtonText(String confirmationButtonText) {
                Intrinsics.checkNotNullParameter(confirmationButtonText, "<set-?>");
                this.confirmationButtonText = confirmationButtonText;
            }

            public final Builder withConfirmationButtonText(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                setConfirmationButtonText(text);
                return this;
            }

            public final void setConfirmationIcon(Integer confirmationIcon) {
                this.confirmationIcon = confirmationIcon;
            }

            /**
             * Boxes the int so the field can hold it alongside its null default.
             */
            public final Builder withConfirmationIcon(int confirmationIcon) {
                setConfirmationIcon(Integer.valueOf(confirmationIcon));
                return this;
            }


            public final void setHasCancelButton(boolean hasCancelButton) {
                this.hasCancelButton = hasCancelButton;
            }

            public final void setHeaderTitle(String headerTitle) {
                Intrinsics.checkNotNullParameter(headerTitle, "<set-?>");
                this.headerTitle = headerTitle;
            }



            public final void setSubTitle(String subTitle) {
                Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
                this.subTitle = subTitle;
            }

            public final void setSubTitleGravity(int subTitleGravity) {
                this.subTitleGravity = subTitleGravity;
            }

            public final void setTitle(String title) {
                Intrinsics.checkNotNullParameter(title, "<set-?>");
                this.title = title;
            }

            public final void setTitleGravity(int titleGravity) {
                this.titleGravity = titleGravity;
            }


        }

}
