/*
 * Binds four variables of a title row onto its views. enabledState hides the title and icon, title
 * and subtitle fill the two text views, and clickListener goes on the title view. Each setter
 * stores its value, sets its own dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * masks meet a set bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.Indexes;

public class PaymentInfoRowBinding extends TitleRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    /**
     * Bits are 0x1 enabledState, 0x2 title, 0x4 clickListener, 0x8 subtitle and 0x10 full rebind.
     * The -1 keeps all of them pending until the constructor invalidates.
     */
    private long mDirtyFlags = -1L;

    public PaymentInfoRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the subtitle and 3 the title. sViewsWithIds is
        // null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentInfoRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings(), so all four views are rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the four handled here. A value of the wrong type for
        // a known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (Indexes.enabledState == variableId) {
            setEnabledState((Boolean) variable);
        }
        else if (Indexes.title == variableId) {
            setTitle((String) variable);
        }
        else if (Indexes.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (Indexes.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 on its own meets only mask 0x14, so only the title view's listener is reset.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Indexes.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x2 meets only mask 0x12, so only the title text is set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            // Bit 0x8 meets only mask 0x18, so only the subtitle text is set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(Indexes.subtitle);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(Boolean EnabledState) {
        this.enabledState = EnabledState;
        synchronized (this) {
            // Bit 0x1 meets mask 0x11, so the title and icon visibility are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.enabledState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so values change only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass, instead of its change being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view updated in this pass sees the same
        // value.
        java.lang.Boolean enabledState = this.enabledState;
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle = this.subtitle;
        int enabledStateViewGONEViewVISIBLE = 0;
        boolean enabledStateValue = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // read enabledState
                enabledStateValue = ViewDataBinding.safeUnbox(enabledState);
                if((dirtyFlags & 0x11L) != 0) {
                    if(enabledStateValue) {
                            // 0x40 and 0x20 only record the chosen branch on the local copy; no
                            // later mask tests them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read enabledState ? android.view.View.GONE : android.view.View.VISIBLE
                if (enabledStateValue) {
                    enabledStateViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The subtitle view is not tied to enabledState and stays as it is.
            this.titleView.setVisibility(enabledStateViewGONEViewVISIBLE);
            this.iconView.setVisibility(enabledStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
