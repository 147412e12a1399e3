/*
 * Binds a summary screen layout of eight views: a scroll container, four text views, two recycler
 * lists and an action button. Three LiveData field callbacks and setViewModel OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the view groups whose masks they hit. Static texts, list dividers and
 * the button's click listener are applied only when invalidateAll has set bit 0x10, which the
 * constructor does once the views are tagged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.tiles3.BaseViewModel;
import app.tiles3.RecyclerBindings;
import resources.AddonConstants;
import resources.DrawableIds;
import resources.Indexes;
import settings.ViewBindingAdapters;

public class BookAppointmentSummaryBinding2 extends DetailsBinding3 implements ClickListener.ClickCallback {

    /**
     * Both are null because this layout maps no included layouts and no extra view ids into the
     * bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener mCtaListener;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 16. Bits are 0x1 Data, 0x2 Footer and 0x4 Title (local field ids
     * 0, 1 and 2), 0x8 setViewModel and 0x10 invalidateAll, so 31 covers all five.
     */
    private long mDirtyFlags = -1L;

    public BookAppointmentSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views, and the private constructor casts each slot to
        // its widget type, so the index order must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BookAppointmentSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 3 is the count of local observable fields, matching ids 0 to 2 handled in onFieldChange
        // and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // Each bound view's tag is cleared before setRootTag ties the root view to this binding.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.headerText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Built once, so the same listener instance is attached on every full rebind (bit 0x10).
        mCtaListener = new ClickListener(this, 1);
        // Sets bit 0x10 and schedules the first executeBindings, which applies the static texts,
        // dividers and listener.
        invalidateAll();
    }

    /**
     * Pending while any dirty bit is still set; the lock is the same one every writer of
     * mDirtyFlags takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces rather than ORs the flags, and 16 alone is enough because every mask in
     * executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Routes a change from local observable id 0, 1 or 2 to its handler; an unknown id returns
     * false, so the framework requests no rebind for it.
     */
    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData) object, fieldId);
            case 1 :
                return onChangeFooter((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (Indexes._all) marks bit 0x1, which drives the button state; any
     * other fieldId is reported as unhandled.
     */
    private boolean onChangeData(LiveData Data1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Same pattern for local id 1: bit 0x2 drives the secondary list.
     */
    private boolean onChangeFooter(androidx.lifecycle.LiveData Footer1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Local id 2: bit 0x4 drives the primary list.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData Title1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    /**
     * Returns true only for Indexes.viewModel; any other id returns false, so the caller can tell
     * that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setViewModel(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final void onItemClick(int position, @NonNull View view) {
    }
    /**
     * Bit 0x8 appears in the 0x1c, 0x1a and 0x19 masks, so a new view model refreshes both lists
     * and the button state but not the static texts.
     */
    public void setViewModel(BaseViewModel viewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isActionButtonEnabled = false;

        // For example, if only onChangeFooter fired (0x2), just the 0x1a mask matches, so only
        // registration 1 and the secondary list are refreshed.
        if ((dirtyFlags & 31L) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {
                // Passing null drops any observer held for local id 2, so the old LiveData no
                // longer reaches onChangeTitle.
                updateLiveDataRegistration(2, null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                updateLiveDataRegistration(0, null);
                // safeUnbox turns a null Boolean into false, so whenever this branch runs the
                // button is left disabled.
                isActionButtonEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.actionButton.setEnabled(isActionButtonEnabled);
        }
        // Bit 0x10 is set only by invalidateAll, so these constant texts, dividers and the
        // listener are applied once per full rebind rather than on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCtaListener);
            TextBindings.setLocalizedText(this.actionButton, "book_appointment_summary_cta_button_title", null);
            // The title, header, value and footer texts are looked up as string resources first,
            // while the button passes a key string straight to setLocalizedText.
            TextBindings.setLocalizedText(this.titleText, titleText.getResources().getString(AddonConstants.summary_title), null);
            ViewBindingAdapters.addDivider(this.primaryList, resources.DrawableLoader.getDrawable(this.primaryList.getContext(), DrawableIds.list_divider));
            ViewBindingAdapters.addDivider(this.secondaryList, resources.DrawableLoader.getDrawable(this.secondaryList.getContext(), DrawableIds.list_divider));
            TextBindings.setLocalizedText(this.headerText, headerText.getResources().getString(AddonConstants.summary_header), null);
            TextBindings.setLocalizedText(this.valueText, valueText.getResources().getString(AddonConstants.summary_value), null);
            TextBindings.setLocalizedText(this.footerText, footerText.getResources().getString(AddonConstants.summary_footer), null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            RecyclerBindings.bindEditUsageTiles(this.primaryList, null, null, null, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            RecyclerBindings.bindUsageTiles(this.secondaryList, null, null);
        }
    }
}
