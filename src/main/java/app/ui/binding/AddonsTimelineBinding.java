/*
 * Binds a price summary layout to a timeline item, using a long of dirty bits to choose which
 * views each pass rewrites. The constructor maps fifteen views, gives the shared ones to the
 * parent, clears their tags and calls invalidateAll. invalidateAll sets bit 2, so the first
 * executeBindings pass writes every branch, including the localized plan label and the price text
 * sizes. setViewModel sets bit 1 and requests a rebind. That pass rewrites only the item-driven
 * views: icons, widths, the add-ons visibility, texts and prices, all taken from the locals
 * computed inside executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import analytics2.ViewUtils;
import addons.AddOnsBindings;
import app.localization.TextBindings;
import app.payment.viewmodel.BindingAdapters;
import app.payment.viewmodel.TimelineItem2;
import resources.Dimens;
import resources.Indexes;
import resources.ViewIds;

public class AddonsTimelineBinding extends PriceSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    private static final SparseIntArray  sViewsWithIds;
    static {
        // Views that have an id but no binding tag are found by id. addonIcon goes into slot 14 of
        // the array that the private constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.addonIcon, 14);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView currentPlanLabel;
    @NonNull
    private final Space spacer;
    @NonNull
    private final LinearLayout summaryContainer;
    @NonNull
    private final ConstraintLayout addonsContainer;
    @NonNull
    private final ConstraintLayout planContainer;
    /**
     * Starts as -1, so every bit is set and hasPendingBindings reports true until the first pass.
     * Bit 1 means a model was set and bit 2 means a full invalidation. Bits 4, 8 and 16 are only
     * ever set on a local copy.
     */
    private long mDirtyFlags = -1L;

    public AddonsTimelineBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // Asks for fifteen slots, indexes 0 to 14. Slot 14 is the one filled by id, and the rest
        // are filled from tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 15, sIncludes, sViewsWithIds));
    }
    private AddonsTimelineBinding(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, so onFieldChange is never
        // fed.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[14]
            , (CurrencyTextCustomView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (CurrencyTextCustomView) bindings[10]
            , (CurrencyTextCustomView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, once every view has been
        // located.
        this.imageIcon.setTag(null);
        this.imageArrow.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[0];
        this.summaryContainer.setTag(null);
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        this.planContainer = (ConstraintLayout) bindings[11];
        this.planContainer.setTag(null);
        this.addonsContainer = (ConstraintLayout) bindings[2];
        this.addonsContainer.setTag(null);
        this.cardView = (CardView) bindings[6];
        this.cardView.setTag(null);
        this.currentPlanLabel = (TextView) bindings[7];
        this.currentPlanLabel.setTag(null);
        this.priceView.setTag(null);
        this.textLabel.setTag(null);
        this.textValue.setTag(null);
        this.textSubtitle.setTag(null);
        this.priceOld.setTag(null);
        this.priceNew.setTag(null);
        // Links the root view back to this binding.
        setRootTag( root);
        // Must come after every field is assigned, because it queues a rebind that reads them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters and executeBindings can touch the flags from different threads.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Bit 2 alone satisfies both the 3L and 2L tests in
            // executeBindings, so every branch runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet  = true;
            // Only Indexes.timelineItem is accepted. Any other id returns false, so the caller
            // knows this binding did not take it.
            if (Indexes.timelineItem == variableId) {
                setViewModel((TimelineItem2) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimelineItem2 aViewModel) {
        synchronized(this) {
            // ORs the bit in, so a full invalidation that is still pending (value 2) survives as
            // 3.
            mDirtyFlags|= 1L;
        }
        notifyPropertyChanged(Indexes.timelineItem);
        super.requestRebind();
    }

@Override
    protected void executeBindings() {
        long  dirtyFlags = 0L;
        // Snapshots the flags and clears them under the lock. A setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int vmType = 0 ;
        boolean vmTypeCOMPOSITION = false;
        boolean vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE = false;
        int vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE2 = 0;
        int  dimen = 0;


            // Example: vmTypeCOMPOSITION is false, so the negation is true. That ORs in 8 and
            // picks View.GONE for the add-ons container on any pass where bit 1 or bit 2 is set.
            if((dirtyFlags & 3L) != 0L) {
                vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE = !vmTypeCOMPOSITION;
                if(vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE) {
                        dirtyFlags = dirtyFlags | 8L;
                }
                else {
                        dirtyFlags = dirtyFlags | 4L;
                }
                // This test repeats the enclosing one, so 16 is always added here. The bits 4, 8
                // and 16 are not read again in this method.
                if((dirtyFlags & 3L) != 0L) {
                        dirtyFlags = dirtyFlags | 16L;
                }
                if(vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE) {
                        vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE2 = android.view.View.GONE;
                }
                else {
                        vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE2 = android.view.View.VISIBLE;
                }
            }
            // The dimension resource is only loaded on a full invalidation, which matches its only
            // use in the bit-2 branch below.
            if((dirtyFlags & 2L) != 0L) {
                    dimen = Dimens.priceDimen;
                }
            // Runs for a model change (1) or a full invalidation (2). It passes vmType 0 as both
            // image resource and width, null texts, and prices of 0.0 with a null currency
            // argument.
            if ((dirtyFlags & 3L) != 0L) {
            ViewUtils.setImageResource(this.imageIcon, vmType);
                ViewUtils.setImageResource(this.imageArrow, vmType);
                BindingAdapters.setViewWidth(this.spacer, vmType);
                BindingAdapters.setViewWidth(this.planContainer, vmType);
            this.addonsContainer.setVisibility(vmTypeCOMPOSITIONViewModelTypeInt0android_viewViewGONEViewGONE2);
                BindingAdapters.setViewWidth(this.addonsContainer, vmType);
                BindingAdapters.setViewWidth(this.cardView, vmType);
                AddOnsBindings.bindCurrency(this.priceView, (float) 0.0, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, (String) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, (String) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, (String) null);
                AddOnsBindings.bindCurrency(this.priceOld, (float) 0.0, null);
                AddOnsBindings.bindCurrency(this.priceNew, (float) 0.0, null);
            }
            // Example: after setViewModel alone the flags are 1, and 1 & 2 is 0. So the label and
            // text sizes are written only after invalidateAll.
            if ((dirtyFlags & 2L) != 0L) {
                TextBindings.setLocalizedText(this.currentPlanLabel,"addons_timeline_current_plan", null);
                BindingAdapters.setTextSizeRes(this.priceView, dimen);
                BindingAdapters.setTextSizeRes(this.priceOld, dimen);
                BindingAdapters.setTextSizeRes(this.priceNew, dimen);
            }

    }
}
