/*
 * Concrete binding that maps a ScrollView root, a content ConstraintLayout, a text view, a buttons
 * view and an included details layout, then pushes values into them. Observed changes and
 * setTopUpModel each OR a bit into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later swaps the flags to zero and updates only the views whose masks intersect
 * them. The included footer binding is invalidated, given the lifecycle owner and executed in step
 * with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpDoubleTextCustomView;

import resources.Indexes;
import resources.LayoutIds;
import topup.bindings.ListBindingAdapter;
import topup.bindings.TopUpOfferViewModel;

public class TopUpOfferBindingImpl extends TopUpBinding {
    /**
     * Describes the include: the view at binding index 1 contains layout_top_up_offer_details,
     * whose binding lands at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The content layout from bindings[1]; no value is bound to it directly.
     */
    private final ConstraintLayout mContentLayout;

    /**
     * Pending work guarded by synchronized(this): bit 1 title, 2 subtitle, 4 included layout, 8
     * button, 16 model, 32 full invalidation.
     */
    private long mDirtyFlags;

    static {
        // Five slots match the five entries mapBindings fills, indices 0 to 4.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[] {"layout_top_up_offer_details"},
                new int[] {4},
                new int[] {LayoutIds.layout_top_up_offer_details});
        // Null means no extra views are looked up by id; only the tagged and included ones are
        // mapped.
        sViewsWithIds = null;
    }

    public TopUpOfferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 5 views and bindings, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopUpOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, matching cases 0 to 3 in onFieldChange. Index 0 is
        // the ScrollView root, 2 the text view, 3 the buttons view and 4 the included binding.
        super(bindingComponent, root, 4,
                (TopUpDoubleButtonsCustomView) bindings[3], (TopUpDoubleTextCustomView) bindings[2], (ScrollView) bindings[0], (LottieBinding) bindings[4]);
        // All bits set at first; invalidateAll below then replaces them with 32.
        this.mDirtyFlags = -1L;
        // The tags were needed only by mapBindings to locate views and are cleared once the
        // references are held.
        this.buttonsView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout = constraintLayout;
        constraintLayout.setTag(null);

        this.textView.setTag(null);
        this.scrollView.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mFooter);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer is checked outside the lock; pending work there also counts as pending here.
        if (mFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // the highest flag marks every expression as dirty
            mDirtyFlags = 32L;
        }
        // The footer is invalidated too, so a full rebind reaches the included layout.
        this.mFooter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldObject) {
        // index is the slot given to updateRegistration, and fieldObject tells which property
        // changed. Any other index returns false, so no rebind is triggered.
        switch (index) {
            case 0:
                return onChangeViewModelTitle((ObservableField) observable, fieldObject);
            case 1:
                return onChangeViewModelSubtitle((ObservableField) observable, fieldObject);
            case 2:
                return onChangeLayoutOffer((LottieBinding) observable, fieldObject);
            case 3:
                return onChangeViewModelButton((ObservableField) observable, fieldObject);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField observable, int fieldType) {
        // Only a whole-object change (Indexes.all) sets bit 1; any other property id returns false
        // and leaves the flags alone. The three handlers below follow the same rule with bits 2, 4
        // and 8.
        if (fieldType == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField observable, int fieldType) {
        if (fieldType == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOffer(LottieBinding observable, int fieldType) {
        if (fieldType == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButton(ObservableField observable, int fieldType) {
        if (fieldType == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        this.mFooter.setLifecycleOwner(owner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the topUpModel id is handled; any other id returns false, telling the caller the
        // variable was not set.
        if (Indexes.topUpModel == variableId) {
            setTopUpModel((TopUpOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopUpModel(@Nullable TopUpOfferViewModel Model) {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings (49, 50, 56 and 48 all contain 16),
            // so a new model rebinds all views.
            mDirtyFlags |= 16L;
        }
        // Observers of this binding hear about the topUpModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(Indexes.topUpModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock. A change that arrives during binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int footerVisibility = 0;
        int textVisibility = 0;
        // 59 is 32|16|8|2|1, so any change except the included-layout bit 4 enters this block. For
        // example, flags equal to 4 alone skip it and every guarded call below, leaving only
        // executeBindingsOn to run.
        if ((dirtyFlags & 59) != 0) {
            if ((dirtyFlags & 49) != 0) {
                // 49 is 32|16|1, refreshing slot 0 for a title, model or full change. Likewise 50
                // (32|16|2) covers slot 1 and 56 (32|16|8) covers slot 3.
                this.updateRegistration(0, null);
            }
            if ((dirtyFlags & 50) != 0) {
                this.updateRegistration(1, null);
            }
            if ((dirtyFlags & 56) != 0) {
                this.updateRegistration(3, null);
            }
            // 48 is 32|16, so visibility is recomputed only on a model change or full
            // invalidation.
            long modelFlags = dirtyFlags & 48;
            if (modelFlags != 0) {

                // Each flag is true when the referenced OfferAction constant is null.
                boolean footerVisible = TopUpOfferViewModel.OfferAction.GIFT_DETAILS == null;
                boolean textVisible = TopUpOfferViewModel.OfferAction.OFFER_AGAIN == null;

                if (modelFlags != 0) {
                    if (footerVisible) {
                        // 128/64 and 512/256 mark in the local copy which branch each visibility
                        // took. They are set after mDirtyFlags was cleared, so they do not carry
                        // into the next pass.
                        dirtyFlags |= 128;
                    }
                    else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 48) != 0) {
                    if (textVisible) {
                        dirtyFlags |= 512;
                    }
                    else {
                        dirtyFlags |= 256;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so true shows a view and false removes it
                // from layout.
                textVisibility = textVisible ? 0 : 8;
                footerVisibility = footerVisible ? 0 : 8;
            }
        }
        // Worked example: a title change sets flags to 1. Since 1 & 49 = 1 the buttons are
        // rebound, while 1 & 48 = 0 leaves visibility untouched.
        if ((dirtyFlags & 49) != 0) {
            ListBindingAdapter.bindDoubleButtons(this.buttonsView, null);
        }
        // Outside mask 48 both visibility locals keep their initial 0, which is why applying them
        // is gated by the same mask that computes them.
        if ((dirtyFlags & 48) != 0) {
            this.textView.setVisibility(textVisibility);
            mFooter.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 56) != 0) {
            ListBindingAdapter.bindDoubleText(this.textView, null);
        }
        if ((dirtyFlags & 50) != 0) {
            this.mFooter.setItemModel(null);
        }
        // Runs the footer's pending bindings after this binding's own, so the included layout
        // updates in the same pass.
        ViewDataBinding.executeBindingsOn(mFooter);
    }
}
