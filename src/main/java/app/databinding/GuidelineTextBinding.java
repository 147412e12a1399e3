/*
 * Moves and fades a background image from two LiveData streams fetched statically from EventBus:
 * the header offset sets its vertical translation and the alpha stream sets its opacity.
 * onFieldChange maps a change on observed slot 0 or 1 to dirty bit 0x1 or 0x2. executeBindings
 * rereads only the stream whose own bit, or the full-invalidation bit 0x10, is set, then applies
 * that value to the image. The two variable setters only store the objects they receive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.events.EventBus;
import app.notifications.NotificationViewModel;
import com.tealium.adidentifier.R;

public class GuidelineTextBinding extends GuidelineTextImageBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the background image, is not in this table: it carries a binding expression and
        // is found by its tag, which is cleared in the constructor. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.guidelineStart, 3);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.guidelineEnd, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GuidelineTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidelineTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the translation LiveData and slot 1 observes the alpha
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit. Both read masks, 0x11 and 0x12, include it, so a
            // full rebind rereads both streams.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int lineNumber, Object variable, int fieldId) {
        switch (lineNumber) {
            case 0 :
                // A change on slot 0 sets bit 0x1, and returning true lets the base class schedule
                // a rebind.
                return onChangeTranslationSource((androidx.lifecycle.LiveData) variable, fieldId);
            case 1 :
                return onChangeAlphaSource((androidx.lifecycle.LiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTranslationSource(androidx.lifecycle.LiveData TranslationSource, int fieldId) {
        // Only field id 0, the LiveData's own value changing, marks the translation dirty; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlphaSource(androidx.lifecycle.LiveData AlphaSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 61 and 137 are the binding ids of the two layout variables. Any other id returns
        // false to tell the caller this layout has no such variable.
        if (61 == variableId) {
            setAssetViewModel((EventBus) variable);
        }
        else if (137 == variableId) {
            setSlideViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
        @Override
        public void setSlideViewModel(@Nullable NotificationViewModel ViewModel) {
            this.mViewModel = ViewModel;
        }
        public void setAssetViewModel(@Nullable EventBus Item) {
            this.mItem = Item;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemTranslationSourceValue = 0.0f;
        float itemAlphaSourceValue = 0.0f;
        // Example: if only the alpha stream emitted, dirtyFlags is 0x2. Then 0x2 & 0x11 is 0, so
        // this read is skipped, while 0x2 & 0x12 is nonzero and the alpha read runs.
        if ((dirtyFlags & 0x11L) != 0 ) {
            // read EventBus.headerOffset()
            LiveData<Float> itemTranslationSource = EventBus.headerOffset();
            // Registering on slot 0 keeps this binding subscribed to the current stream, so its
            // later emissions reach onFieldChange.
            updateLiveDataRegistration(0, itemTranslationSource);
            // A null LiveData or a null value unboxes to 0.0f, which puts the image at zero
            // translation.
            itemTranslationSourceValue = ViewDataBinding.safeUnbox(itemTranslationSource != null ? itemTranslationSource.getValue() : null);
        }
        if ((dirtyFlags & 0x12L) != 0 ) {
            // read EventBus.getAlpha()
            LiveData<Float> itemAlphaSource = EventBus.getAlpha();
            updateLiveDataRegistration(1, itemAlphaSource);
            // As with translation, a missing alpha stream or value gives 0.0f, which makes the
            // image fully transparent.
            itemAlphaSourceValue = ViewDataBinding.safeUnbox(itemAlphaSource != null ? itemAlphaSource.getValue() : null);
        }
        // Each view write uses the same mask as its read, so only the property just reread is
        // applied. The SDK guard covers setAlpha and setTranslationY.
        if ((dirtyFlags & 0x12L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) { this.backgroundImage.setAlpha(itemAlphaSourceValue); }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) { this.backgroundImage.setTranslationY(itemTranslationSourceValue); }
        }
    }
}
