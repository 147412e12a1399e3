/*
 * Binds a ProgressStepItem and a FragmentManager to a card with a status container, divider, icon
 * and title. The item is registered as observable slot 0, so both replacing it and its whole-item
 * change notifications set bit 0x1, while a new fragment manager sets 0x2. executeBindings reads
 * the title, the enabled flag and the StepStatus, resolves colour and icon resources with the root
 * view's context, and pushes them to the views. The content fragment is rebound through
 * ProgressBindingAdapters on any change.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.resources.BindingVariables;
import progress.ProgressBindingAdapters;
import progress.ProgressStepItem;
import progress.StepStatus;

public class ServiceCardBinding extends FrameTitleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the item was replaced or changed, 0x2 the fragment manager, 0x4 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;



    public ServiceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected: 0 root, 1 divider, 2 icon, 3 title, 4 container frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private ServiceCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 gives the single registration slot that setViewModel uses for the
        // item.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Reached through slot 0; only whole-item notifications (BindingVariables.all) mark the item
     * dirty.
     */
    private boolean onChangeCardData(ProgressStepItem valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardData((ProgressStepItem) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // The item is accepted under the cardModel id, not viewModel, and the fragment manager
        // under its own id; anything else returns false.
        if (BindingVariables.cardModel == variableId) {
            setViewModel((ProgressStepItem) variable);
        }
        else if (BindingVariables.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else {
            result = false;
        }
        return result;
    }


    @Override
    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized(this) {
            // 0x2 is in mask 7 but not mask 5, so only bindContentFragment reruns and the text,
            // colours and icons stay as they are.
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragmentManager);
        super.requestRebind();
    }


    @Override
    public void setViewModel(@Nullable ProgressStepItem viewModel) {
        // Registering ties notifications from this item to slot 0, so its later changes reach
        // onChangeCardData.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(BindingVariables.cardModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String titleGet = null;
        int statusGetVisibility = 0;
        String statusGetFontStyle = null;
        boolean viewEnabled = false;
        ProgressStepItem value = this.viewModel;
        int statusGetIconRes = 0;
        int dividerViewBackgroundTint = 0;

        StepStatus statusGet = null;
        int statusGetLabelRes = 0;
        int statusGetTextColor = 0;
        Drawable dividerViewBackground = null;
        Drawable iconViewDrawable = null;
        FragmentManager value1 = this.fragmentManager;
        int dividerViewVisibility = 0;
        // Read Observables and values
        if ((dirtyFlags & 7L) != 0) {
            // Example: flags 0x1 or 0x4 pass mask 5 and reread the item, while 0x2 alone fails it.
            if ((dirtyFlags & 5L) != 0) {
                if (value != null) {
                    // Read viewModel.getTitle()
                    titleGet = value.getTitle();
                    // Read viewModel.isEnabled()
                    viewEnabled = value.isEnabled();
                    // Read viewModel.getStatus()
                    statusGet = value.getStatus();
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= viewEnabled ? 0x10L : 0x8L;
                }

                // Enabled shows the divider (0, VISIBLE); disabled, or no item, hides it (8,
                // GONE).
                dividerViewVisibility = viewEnabled ? 0x0 : 0x8;

                // Without a status, every status value keeps its default: null font style and 0
                // for colour, label, visibility and icon ids.
                if (statusGet != null) {
                    // Read viewModel.getStatus().getFontStyle()
                    statusGetFontStyle = statusGet.getFontStyle();
                    // Read viewModel.getStatus().getTextColor()
                    statusGetTextColor = statusGet.getTextColor();
                    // Read viewModel.getStatus().getLabelRes()
                    statusGetLabelRes = statusGet.getLabelResId();
                    // Read viewModel.getStatus().getVisibility()
                    statusGetVisibility = statusGet.getVisibility();
                    // Read viewModel.getStatus().getIconRes()
                    statusGetIconRes = statusGet.getIconResId();
                }

                // Colour and icon are resource ids resolved with the root view's context. A value
                // of 0 skips the lookup and gives colour 0 and a null drawable.
                dividerViewBackgroundTint = statusGetTextColor != 0 ? ContextCompat.getColor(getRoot().getContext(), statusGetTextColor) : 0;
                iconViewDrawable = statusGetIconRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), statusGetIconRes) : null;
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            // Read containerLayout.setVisibility(statusGetVisibility)
            this.containerLayout.setVisibility(statusGetVisibility);
            ViewBindingAdapter.setBackground(this.dividerView, dividerViewBackground);
            // Read dividerView.setVisibility(dividerViewVisibility)
            this.dividerView.setVisibility(dividerViewVisibility);

            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
            // This runs after the drawable from the icon id is set, so whatever it applies to the
            // icon comes last.
            ProgressBindingAdapters.bindStatusIcon(this.iconView, statusGet);

            TextViewBindingAdapter.setText(this.titleView, titleGet);
            // The resolved status colour becomes the title's text colour.
            this.titleView.setTextColor(dividerViewBackgroundTint);
            ProgressBindingAdapters.bindFontStyle(this.titleView, statusGetFontStyle);
        }
        // Mask 7 includes the fragment-manager bit, so the content fragment is rebound whenever
        // the item, the manager or a full refresh is pending. It receives the current item and
        // manager even when either is null.
        if ((dirtyFlags & 7L) != 0) {
            ProgressBindingAdapters.bindContentFragment(this.containerLayout, value, value1);
        }
    }
}
