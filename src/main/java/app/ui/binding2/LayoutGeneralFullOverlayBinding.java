package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.overlay3.OverlayState;
import app.resources.BindingVariables;
import app.widgets.BindingAdapters;

/**
 * Binding of layout_general_full_overlay, which the foundation mapper builds: fills the full
 * overlay from its OverlayState as the upgrade overlay's binding does, and sends the close and
 * button clicks back to it. The secondary button shows only with a label, the close icon only when
 * the overlay is closeable.
 */
public class LayoutGeneralFullOverlayBinding extends FullOverlayBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public LayoutGeneralFullOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutGeneralFullOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (Button) bindings[5], (Button) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setHandler((OverlayState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable OverlayState handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OverlayState handler = this.handler;
        if ((dirtyFlags & 0x2L) != 0) {
            closeView.setOnClickListener(v -> {
                if (this.handler != null) {
                    this.handler.dismiss();
                }
            });
            primaryButton.setOnClickListener(v -> {
                if (this.handler != null) {
                    this.handler.onPrimaryClick();
                }
            });
            secondaryButton.setOnClickListener(v -> {
                if (this.handler != null) {
                    this.handler.onSecondaryClick();
                }
            });
        }
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            BindingAdapters.bindBackgroundResource(mboundView0, handler.getStyleRes());
            BindingAdapters.bindImageResource(imageView, handler.getIconRes());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, handler.getPrimaryLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, handler.getTertiaryLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryButton, handler.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryButton, handler.getSecondaryLabel());
            secondaryButton.setVisibility(handler.getSecondaryLabel() != null ? View.VISIBLE : View.GONE);
            closeView.setVisibility(handler.isCloseable() ? View.VISIBLE : View.GONE);
        }
    }
}
