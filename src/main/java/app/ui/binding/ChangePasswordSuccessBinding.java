/*
 * Binds a four-view success screen (a LinearLayout root, two TextViews and a Button) to a
 * ModelData. Its texts come from TextBindings localization keys, and a button click is forwarded
 * to the model's submit method through a reusable SubmitClickListener. setModel and invalidateAll
 * record what changed in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those flags under the object lock, then applies only the parts they mark: bit 0x1 for a new
 * model and bit 0x2 for a full invalidation, which is the only case that writes the texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.changepassword.ModelData;
import app.localization.TextBindings;
import resources.Indexes;

public class ChangePasswordSuccessBinding extends ModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // reusable click listener bound to the current model
    private SubmitClickListener submitListener;

    // dirty flag
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView titleView;

    private final TextView subtitleView;

    private final Button doneButton;

    public ChangePasswordSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the tagged views of the layout into an array of 4 slots; the private
        // constructor below reads slots 0 to 3, so this count must cover every index it casts.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChangePasswordSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0 );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.doneButton = (Button) bindings[3];
        this.doneButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first pass writes the three localized
        // texts and, with no model yet, gives the button a null click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is set, including the 0x2 left by the constructor until the
            // first executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel index is handled here; any other id returns false so the caller knows
        // this binding did not take the variable.
        if (Indexes.viewModel == variableId) {
            setModel((ModelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ModelData Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ModelData model = this.model;
        // Either bit makes the click listener be recomputed: after invalidateAll the flags are
        // 0x2, so modelFlags is 0x2 and the button listener is reset along with the texts.
        long modelFlags = 0x3L & dirtyFlags;
        // model.submit(view)
        SubmitClickListener modelSubmitViewAndroidAndroidxDatabindingExtensionsViewListenerListenersSubmitClickListener;

        if (modelFlags != 0 && model != null) {
            SubmitClickListener submitListener = this.submitListener;
            // Created on first need and then reused on every rebind; setValue only swaps the model
            // it forwards to.
            if (submitListener == null) {
                submitListener = new SubmitClickListener();
                this.submitListener = submitListener;
            }
            modelSubmitViewAndroidAndroidxDatabindingExtensionsViewListenerListenersSubmitClickListener = submitListener.setValue(model);
        } else {
            modelSubmitViewAndroidAndroidxDatabindingExtensionsViewListenerListenersSubmitClickListener = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setLocalizedText(this.titleView, "change_password_modal_success_title", null);
            TextBindings.setLocalizedText(this.subtitleView, "change_password_modal_success_subtitle", null);
            TextBindings.setLocalizedText(this.doneButton, "change_password_modal_success_button_title", null);
        }
        if (modelFlags != 0) {
            this.doneButton.setOnClickListener(modelSubmitViewAndroidAndroidxDatabindingExtensionsViewListenerListenersSubmitClickListener);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {
        private ModelData value;

        public SubmitClickListener setValue(ModelData value) {
            this.value = value;
            // Returning null for a null model leaves the button without a listener instead of one
            // that would call submit on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // When installed by executeBindings, value is non-null, since executeBindings calls
            // setValue only with a non-null model and setValue returns this only in that case.
            this.value.submit(arg0);
        }
    }
}
