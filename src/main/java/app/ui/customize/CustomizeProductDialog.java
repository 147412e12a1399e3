/*
 * Builds a white quick-action dialog with a close icon, whose content is a CompositeBinding driven
 * by a ProductSetupViewModel. show() passes the activity's support fragment manager to
 * showDialog(), which builds the dialog. When the dialog asks for its view, the factory callback
 * creates the view model scoped to the dialog fragment, binds it, seeds the status and wires the
 * observers. The viewModel field is shared by that callback and observeViewModel(), so
 * observeViewModel must run only after the callback has assigned it. Until then, every read throws
 * UninitializedPropertyAccessException.
 */
package app.ui.customize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.filter.ui.ProductModel;
import app.ui.binding.CompositeBinding;

import quickaction.BackgroundType;
import quickaction.DialogExtensionsKt;
import quickaction.QuickAction;
import quickaction.QuickActionDialogFragment;
import quickaction.QuickActionViewFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for actually displaying the dialog which contains the input field.
 */
public final class CustomizeProductDialog {
    /**
     * The view model backing the dialog, created when the dialog view is built.
     */
    private ProductSetupViewModel viewModel;

    /**
     * The factory's createView runs only when the dialog fragment calls it, so all four arguments
     * are captured as finals for use at that later time.
     */
    private final void showDialog(FragmentManager fragmentManager, final Function0<Unit> closeOverlayAction, final ProductChangeStatus productChangeStatus, final ProductModel productModel) {
        new QuickAction.Builder(fragmentManager).setBackgroundType(BackgroundType.WHITE).setShowCloseIcon(true).setQuickActionView(new QuickActionViewFactory() {
            public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, QuickActionDialogFragment quickActionDialogFragment) {
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                Intrinsics.checkNotNullParameter(quickActionDialogFragment, "dialog");
                // Passing false keeps the inflated root detached from viewGroup; the root is
                // returned to the dialog at the end of the method.
                CompositeBinding inflate = CompositeBinding.inflate(layoutInflater, viewGroup, false);
                CustomizeProductDialog customizeProductDialog = CustomizeProductDialog.this;
                LifecycleOwner viewLifecycleOwner = quickActionDialogFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "dialog.viewLifecycleOwner");
                // The factory carries the product, the close callback and the dialog's view
                // lifecycle owner into the ProductSetupViewModel constructor.
                CustomizeProductViewModelFactory factory = new CustomizeProductViewModelFactory(productModel, closeOverlayAction, viewLifecycleOwner);
                // The provider is scoped to the dialog fragment, so a repeated createView on the
                // same fragment returns the view model already in its store. The factory is used
                // only on first creation.
                customizeProductDialog.viewModel = (ProductSetupViewModel) new ViewModelProvider(quickActionDialogFragment, factory).get(ProductSetupViewModel.class);
                // Without a lifecycle owner, LiveData expressions in the layout are not observed.
                // Using the view lifecycle stops those updates when the dialog view is destroyed.
                inflate.setLifecycleOwner(quickActionDialogFragment.getViewLifecycleOwner());
                ProductSetupViewModel boundViewModel = customizeProductDialog.viewModel;
                ProductSetupViewModel statusViewModel = null;
                // The field was just assigned, so this branch is reached only if the provider
                // produced null; it then throws instead of binding null.
                if (boundViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    boundViewModel = null;
                }
                inflate.setViewModel(boundViewModel);
                ProductSetupViewModel currentViewModel = customizeProductDialog.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    statusViewModel = currentViewModel;
                }
                // Seeds the view model with the status given to show(), before the observers below
                // are attached.
                statusViewModel.setStatus(productChangeStatus);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, contai\u2026                        }");
                // Must come after the view model assignment above, because observeViewModel reads
                // the same field and throws if it is unset.
                CustomizeProductDialog.this.observeViewModel(quickActionDialogFragment);
                // The registered action dismisses this same dialog, but only while it is visible.
                DialogExtensionsKt.setOnClickListener(quickActionDialogFragment, new DialogDismissAction(CustomizeProductDialog.this, quickActionDialogFragment));
                View root = inflate.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }).build();
    }

    /**
     * Public entry point: rejects any null argument, then builds the dialog on the activity's
     * support fragment manager.
     */
    public final void show(AppCompatActivity appCompatActivity, Function0<Unit> closeOverlayAction, ProductChangeStatus productChangeStatus, ProductModel productModel) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(closeOverlayAction, "closeOverlayAction");
        Intrinsics.checkNotNullParameter(productChangeStatus, "status");
        Intrinsics.checkNotNullParameter(productModel, "product");
        FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        showDialog(supportFragmentManager, closeOverlayAction, productChangeStatus, productModel);
    }

    /**
     * Lets other classes dismiss the dialog through the given instance.
     */
    public static final void dismissDialogIfVisible(CustomizeProductDialog productDialog, QuickActionDialogFragment quickActionDialogFragment) {
        productDialog.dismissIfVisible(quickActionDialogFragment);
    }

    /**
     * The visibility check makes a second trigger do nothing. For example, a click arriving after
     * a pin-required emission has already dismissed the dialog.
     */
    private final void dismissIfVisible(QuickActionDialogFragment quickActionDialogFragment) {
        if (quickActionDialogFragment.isVisible()) {
            quickActionDialogFragment.dismiss();
        }
    }

    /**
     * Registers five observers, all bound to the dialog's view lifecycle so they are removed with
     * the view. Each read of viewModel re-checks that it was assigned.
     */
    private final void observeViewModel(QuickActionDialogFragment quickActionDialogFragment) {
        LifecycleOwner viewLifecycleOwner = quickActionDialogFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "dialog.viewLifecycleOwner");
        ProductSetupViewModel titleViewModel = this.viewModel;
        ProductSetupViewModel busyViewModel = null;
        if (titleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            titleViewModel = null;
        }
        // The product name text becomes the dialog title on every change.
        titleViewModel.getProductNameText().observe(quickActionDialogFragment.getViewLifecycleOwner(), new SubtitleObserver(quickActionDialogFragment));
        ProductSetupViewModel confirmViewModel = this.viewModel;
        if (confirmViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            confirmViewModel = null;
        }
        // The confirmation state enables or disables the secondary button.
        confirmViewModel.isConfirmed().observe(viewLifecycleOwner, new ButtonEnabledObserver(quickActionDialogFragment));
        ProductSetupViewModel pinViewModel = this.viewModel;
        if (pinViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            pinViewModel = null;
        }
        pinViewModel.isPinRequired().observe(viewLifecycleOwner, new Observer() {
            public final void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true dismisses; false is ignored, and a null value fails the check above.
                if (bool.booleanValue()) {
                    CustomizeProductDialog.this.dismissIfVisible(quickActionDialogFragment);
                }
            }
        });
        ProductSetupViewModel submitViewModel = this.viewModel;
        if (submitViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            submitViewModel = null;
        }
        // The submitting state is passed to the dialog's enabled state.
        submitViewModel.isSubmitting().observe(viewLifecycleOwner, new LoadingObserver(quickActionDialogFragment));
        ProductSetupViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            busyViewModel = currentViewModel;
        }
        // A true busy value hides the keyboard for the dialog's view.
        busyViewModel.isBusy().observe(viewLifecycleOwner, new HideKeyboardObserver(quickActionDialogFragment));
    }
}
