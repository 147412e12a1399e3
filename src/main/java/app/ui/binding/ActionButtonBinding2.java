/*
 * Binds a layout of a root LinearLayout, an icon, two texts and a button to an ActionViewModel,
 * tracking pending work in the bit mask dirtyFlags. setViewModel sets bit 1 and invalidateAll sets
 * bit 2, and each then requests a rebind. executeBindings takes and clears the mask under the
 * lock. Either bit resets the icon to resource 0 and sets all three texts to null, and only bit 2
 * attaches the button's click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ImageBindings;
import listeners.ClickListener;
import resources.Indexes;

public class ActionButtonBinding2 extends ActionButtonBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 2
     * before the first bind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final AppCompatImageView iconView;
    private final TextView titleText;
    private final TextView subtitleText;
    private final Button actionButton;
    private final View.OnClickListener clickCallback;

    public ActionButtonBinding2(DataBindingComponent bindingComponent, View view) {
        // Both lookup tables are null, so mapBindings fills the five-slot array purely from the
        // layout's binding tags, with slot 0 holding the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it is captured, so the binding tags do not stay on the
        // views.
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        setRootTag(view);
        // Clicks reach onItemClick with source id 1.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters write it with, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; bit 2 alone still passes
            // the 3L test in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so no change notification ever needs
        // handling.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (Indexes.viewModel == variableId) {
            setViewModel((ActionViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(ActionViewModel viewModel) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while binding runs survive for
            // the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 3L covers both bits. Example: after only setViewModel, dirty is 1, so this block runs
        // but the listener block below does not.
        if ((3L & dirty) != 0L) {
            ImageBindings.setImageResId(iconView, 0);
            TextViewBindingAdapter.setText(titleText, null);
            TextViewBindingAdapter.setText(subtitleText, null);
            TextViewBindingAdapter.setText(actionButton, null);
        }
        if ((dirty & 2L) != 0L) {
            actionButton.setOnClickListener(clickCallback);
        }
    }
}
