/*
 * Declares the overlay dialog's bound views as public final fields, plus a viewModel slot for
 * concrete bindings to fill. A subclass passes the inflated views to the constructor and must
 * implement setViewModel. getViewModel returns whatever that method stored, or null before
 * anything is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.overlay_dialog.OverlayDialogViewModel;

public abstract class OverlayDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final FrameLayout loaderFrame;
    @NonNull
    public final AppCompatTextView titleText;

    // variables
    protected OverlayDialogViewModel viewModel;

    /**
     * Argument order differs from field order: containerFrame is second and bodyLayout is fourth,
     * so a subclass must pass views in this parameter order.
     */
    protected OverlayDialogBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconPrimary, android.widget.FrameLayout containerFrame
            , androidx.appcompat.widget.AppCompatImageView iconSecondary
            , androidx.constraintlayout.widget.ConstraintLayout bodyLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.FrameLayout loaderFrame
            , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.iconPrimary = iconPrimary;

        this.iconSecondary = iconSecondary;

        this.bodyLayout = bodyLayout;

        this.contentLayout = contentLayout;

        this.containerFrame = containerFrame;

        this.loaderFrame = loaderFrame;

        this.titleText = titleText;

    }

    public abstract void setViewModel(@Nullable OverlayDialogViewModel viewModel);

    @Nullable
    public OverlayDialogViewModel getViewModel() {
        return viewModel;
    }

}
