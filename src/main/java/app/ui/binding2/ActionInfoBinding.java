/*
 * Connects an OverlayState to an info-item layout made of a root ConstraintLayout, two images, two
 * text views and an action button. Setting the model marks the binding dirty and requests a
 * rebind. executeBindings then copies labels, the icon and the background resource out of the
 * model. On a full refresh it also attaches the two click listeners, which are built with this
 * binding and an id that onItemClick switches on. mDirtyFlags is shared by the setters and
 * executeBindings and is changed under the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.overlay3.OverlayState;
import app.resources.BindingVariables;
import listeners.ClickListener;

public class ActionInfoBinding extends InfoItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final Button actionButton;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickCallback;
    @Nullable
    private final View.OnClickListener secondClickCallback;
    /**
     * Bit 0x1 means the model changed, and bit 0x2 means a full refresh that also reattaches the
     * listeners. The starting value of -1 has every bit set until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;



    public ActionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected: 0 root, 1 start icon, 2 action button, 3 end icon, 4 title
        // text, 5 subtitle text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private ActionInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.icon.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The ids matter: id 2 goes on the action button and id 1 on the start icon, and
        // onItemClick switches on the same numbers.
        this.firstClickCallback = new ClickListener(this, 2);
        this.secondClickCallback = new ClickListener(this, 1);
        invalidateAll();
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
            // Only bit 0x2 is set, but the model blocks in executeBindings test mask 3, so a full
            // refresh rereads the model as well as reattaching the listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(final int sourceId, final View callbackArg1) {
        switch(sourceId) {
            // Action button. The model is read at click time, so a click with no model set does
            // nothing.
            case 2 : {
                // Listener callback 2
                OverlayState viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onPrimaryClick();
                }
                break;
            }
            // The start icon dismisses through the model, again only when one is set.
            case 1 : {
                // Listener callback 1
                OverlayState viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OverlayState) variable);
        }
        else {
            result = false;
        }
        return result;
    }


    @Override
    public void setViewModel(@Nullable OverlayState viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next rebind refreshes text and resources but leaves the
            // earlier listeners in place.
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during binding
            // marks a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String viewModelGetPrimaryLabel = null;
        String viewModelGetTertiaryLabel = null;
        int viewModelGetIconRes = 0;
        String viewModelGetTitle = null;
        int viewModelGetStyleRes = 0;
        OverlayState viewModel2 = this.mViewModel;
        // Example: after setViewModel the flags are 0x1. Since 0x1 & 3 is non-zero the model is
        // read, while 0x1 & 2 is zero so the listeners are skipped. A null model leaves null
        // labels and 0 resource ids for the adapters below.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel2 != null) {
                // Read viewModel.getPrimaryLabel()
                viewModelGetPrimaryLabel = viewModel2.getPrimaryLabel();
                // Read viewModel.getTertiaryLabel()
                viewModelGetTertiaryLabel = viewModel2.getTertiaryLabel();
                // Read viewModel.getTitle()
                viewModelGetTitle = viewModel2.getTitle();
                // Read viewModel.getIconRes()
                viewModelGetIconRes = viewModel2.getIconRes();
                // Read viewModel.getStyleRes()
                viewModelGetStyleRes = viewModel2.getStyleRes();
            }
        }
        if ((dirtyFlags & 2L) != 0) {
            // Read icon.setOnClickListener(secondClickCallback)
            this.icon.setOnClickListener(this.secondClickCallback);
            // Read actionButton.setOnClickListener(firstClickCallback)
            this.actionButton.setOnClickListener(this.firstClickCallback);
        }
        if ((dirtyFlags & 3L) != 0) {
            app.widgets.BindingAdapters.bindImageResource(this.iconEnd, viewModelGetIconRes);
            app.widgets.BindingAdapters.bindBackgroundResource(this.rootLayout, viewModelGetStyleRes);
            // The button shows the model's title, while the title view shows the primary label.
            TextViewBindingAdapter.setText(this.actionButton, viewModelGetTitle);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetPrimaryLabel);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetTertiaryLabel);
        }
    }
}
