/*
 * Binds a ReferAFriendViewModel to the refer-a-friend screen. Changes are tracked as dirty flag
 * bits, and executeBindings works out the visibility of the card, price and date views from the
 * model's operator flag. setViewModel and changes to the model's referral code LiveData each set a
 * bit and request a rebind. executeBindings snapshots and clears the bits, registers the LiveData
 * again and writes only what the bits cover. Clicks on the status text, action button and detail
 * text go through onItemClick to copyCode, shareCode and trackReferral.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.widgets.WidgetBindings;
import decoration.ReferralsAdapter;
import referafriend.ReferAFriendViewModel;
import resources.Indexes;
import resources.ViewIds;

public class ReferAFriendBinding2 extends DetailsBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 12, 13 and 14 of the array that mapBindings fills, which is how
     * those views are found.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 12);
        sViewsWithIds.put(ViewIds.headerLayout, 13);
        sViewsWithIds.put(ViewIds.headerImage, 14);
    }
    // views
    private final CardView mboundView10;
    // click callbacks
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public ReferAFriendBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 slots, indices 0 to 14; slot 0 is the root ScrollView and slot 10
        // is the CardView kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReferAFriendBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ScrollView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView10 = (CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.timelineList.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced; 0x4 lies in both the 0x7 and
            // 0x6 masks, so every view, including the date view, is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData ViewModelState, int fieldId) {
        // Only a whole-value change marks bit 0x1; returning true lets the base class schedule a
        // rebind.
        if (fieldId == Indexes.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((ReferAFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReferAFriendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferAFriendViewModel viewModel = this.viewModel;
        long rebindFlags = dirtyFlags & 0x7L;
        boolean cardVisible = false;
        boolean referralEnabled;
        boolean showWhenUnset;
        boolean showWhenSet;

        if (rebindFlags != 0) {
            // The operator flag is read here only when the model was replaced or everything was
            // invalidated (mask 0x6). A referral code change alone (0x1) is picked up by the
            // second read below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                referralEnabled = viewModel.getForOperator();
            } else {
                referralEnabled = false;
            }
            LiveData referralCode;
            if (viewModel != null) {
                referralCode = viewModel.getReferralCode();
            } else {
                referralCode = null;
            }
            // Registering slot 0 on each pass moves the observer to the current model's referral
            // code, or drops it when there is none.
            updateLiveDataRegistration(0, referralCode);
            if (referralCode != null) {
                android.support.v4.media.session.b_2.a(referralCode.getValue());
            }
            // safeUnbox turns the null Boolean into false, so showWhenSet ends false and
            // showWhenUnset stays true on every pass that reaches this line.
            boolean unboxedFlag = ViewDataBinding.safeUnbox((Boolean) null);
            showWhenUnset = true;
            if (unboxedFlag) {
                showWhenSet = true;
            } else {
                showWhenSet = false;
            }
            if (unboxedFlag) {
                showWhenUnset = false;
            }
            if (rebindFlags != 0) {
                dirtyFlags |= showWhenSet ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x10 and 0x40 record which branch applied; they are tested in the next step
                // and never stored back into mDirtyFlags.
                dirtyFlags |= showWhenUnset ? 0x10L : 0x8L;
            }
        } else {
            referralEnabled = false;
            showWhenUnset = false;
            showWhenSet = false;
        }
        // Trace for a referral code change: dirtyFlags is 0x1, so the first read is skipped.
        // showWhenUnset is true, so 0x10 is added, and this check reads getForOperator again.
        if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
            referralEnabled = viewModel.getForOperator();
        }
        long bindFlags = 0x7L & dirtyFlags;
        boolean priceVisible;
        if (bindFlags != 0) {
            // With showWhenUnset true, priceVisible equals referralEnabled; cardVisible is
            // assigned only when showWhenSet is true and otherwise stays false.
            priceVisible = showWhenUnset ? referralEnabled : false;
            if (showWhenSet) {
                cardVisible = referralEnabled;
            }
        } else {
            priceVisible = false;
        }

        // 0x4 is only set by invalidateAll(), so these are bound once
        if ((0x4L & dirtyFlags) != 0) {
            // Listener wiring: the action button shares (id 2), the status text copies (id 1) and
            // the detail text tracks (id 3).
            this.actionButton.setOnClickListener(mCallback2);
            this.statusText.setOnClickListener(mCallback1);
            this.detailText.setOnClickListener(mCallback3);
            TextBindings.setLocalizedText(this.detailText, "refer_a_friend_read_terms_and_conditions", null);
        }
        // Any of 0x1, 0x2 or 0x4 rewrites the texts, image and list, and applies the card and
        // price visibility worked out above.
        if (bindFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, null);
            WidgetBindings.setImageWithOptions(this.closeIcon, null, null, null, null);
            app.widgets.BindingAdapters.bindVisibility(this.mboundView10, cardVisible);
            ReferralsAdapter.bindList(this.timelineList, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, null);
            app.widgets.BindingAdapters.bindVisibility(this.priceText, priceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, null);
        }
        // The date view's visibility is refreshed only for a new model or a full invalidation, not
        // for a referral code change alone.
        if ((dirtyFlags & 0x6L) != 0) {
            app.widgets.BindingAdapters.bindVisibility(this.dateText, referralEnabled);
        }
        }
    @Override
    public final void onItemClick(int callbackId, View callbackArg)  {
        // Ids without a case do nothing, and a null model makes the matching case do nothing as
        // well.
        switch (callbackId) {
        case 1 :
            {
                // localize variables for thread safety
                ReferAFriendViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyCode(callbackArg);
                }
            }
            break;
        case 2 :
            {
                // localize variables for thread safety
                ReferAFriendViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareCode(callbackArg);
                }
            }
            break;
        case 3 :
            {
                // localize variables for thread safety
                ReferAFriendViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackReferral(callbackArg);
                }
            }
            break;
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
