/*
 * Binds a small NFC payment prompt made of a root ConstraintLayout, a button, a text label and an
 * icon, where the button runs a Kotlin click action. There are no observable fields, so the only
 * view work happens after a full invalidate: executeBindings attaches the button listener and sets
 * two localized texts. setClickAction stores the action, and onClick reads it when the button is
 * pressed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import callback.ClickListener.ClickCallback;
import kotlin.jvm.functions.Function0;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class PaymentMethodNfcBindingImpl extends ButtonTextImageBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The icon has an id but no binding expression, so mapBindings is told to put the view
        // with ViewIds.actionIcon into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.actionIcon, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Single listener created with source id 1; since it is the only one, onClick does not look at
     * the id.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public PaymentMethodNfcBindingImpl ( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private PaymentMethodNfcBindingImpl (
        @Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root,
        @NonNull final Object[] bindings
    ) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(
            bindingComponent,
            root,
            0,
            (Button) bindings[2],
            (AppCompatTextView) bindings[1],
            (AppCompatImageView) bindings[3]
        );
        // The icon is not cleared here because it was found by its id, not by a binding tag.
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings ( ) {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll ( ) {
        synchronized (this) {
            // Bit 0x2 is the full-invalidate bit and the only one executeBindings tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        return false;
    }
    // Listener Stub Implementations

    @Override
    public final void onClick ( final int sourceId, final View callbackArg_0 ) {
        // localize variables for thread safety
        // clickAction != null
        @Nullable final Function0 clickAction = this.mClickAction;
        // A null action makes the click do nothing; the Unit result is ignored.
        if (clickAction != null) {
            final kotlin.Unit result = (kotlin.Unit) clickAction.invoke();
        }
    }
    // BINDABLE FIELDS

    @Override
    public boolean setVariable ( final int variableId, @Nullable final Object value ) {
        // variable clickAction
        boolean variableSet = true;
        // Returns false for any id other than Indexes.clickAction.
        if (Indexes.clickAction == variableId) {
            setClickAction((Function0) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickAction ( @Nullable Function0 clickAction ) {
        this.mClickAction = clickAction;
        synchronized (this) {
            // Bit 0x1 is tested nowhere in executeBindings, because the action is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.clickAction);
        super.requestRebind();
    }

    @Override
    protected void executeBindings ( ) {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listener and texts do not depend on any variable, so they are applied only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
            TextBindings.setLocalizedText(
                this.actionButton,
                "payment_method_nfc_payment_screen_button_text",
                null
            );
            TextBindings.setLocalizedText(
                this.actionLabel,
                "payment_method_nfc_payment_screen_content",
                null
            );
        }
    }
}
