/*
 * Binds the privacy quick-action card: a localized title, a description and two buttons, plus a
 * Lottie animation whose input is the ConsentViewModel2's max count. Clicks reach onItemClick
 * through two ClickListener instances that carry ids 1 and 2. onItemClick forwards each click to
 * the view model stored at click time. Bit 0x1 marks a new view model and 0x2 a full invalidation.
 * Texts and listeners are applied only on 0x2, while the animation updates on either bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.consent.ui.ConsentViewModel2;
import com.airbnb.lottie.LottieAnimationView;
import analytics2.ViewUtils;
import resources.Indexes;
import resources.ViewIds;

/**
 * Implements ClickCallback so the ClickListener instances can route clicks back into onItemClick.
 */
public class PrivacySettingsQuickActionBinding extends LottieBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no binding expression; it fills slot 6 of the mapped array.
        sViewsWithIds.put(ViewIds.privacyBarrier, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener primaryButton;
    /**
     * This listener field shares its name with the inherited Button field, so the Button must be
     * reached through super.secondaryButton.
     */
    private final View.OnClickListener secondaryButton;
    /**
     * Dirty bits guarded by synchronized(this): 0x1 is view model set, 0x2 is full invalidation.
     * The initial -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public PrivacySettingsQuickActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views, indexes 0 to 6, into the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsQuickActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to super parameters by position: 5 is the secondary Button, 6 the barrier,
        // 1 the animation, 2 the title, 4 the action button and 3 the subtitle.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Barrier) bindings[6]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // super. is needed here because this class's secondaryButton field is a click listener,
        // not the Button.
        super.secondaryButton.setTag(null);
        this.animationView.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values onItemClick switches on; changing one side requires changing
        // the other.
        this.primaryButton = new ClickListener(this, 1);
        this.secondaryButton = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x2, which triggers both the static-text block
                // and the animation block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setLottieState((ConsentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLottieState(ConsentViewModel2 LottieState) {
        // The model is kept in the inherited lottieState field; both executeBindings and
        // onItemClick read it from there.
        this.lottieState = LottieState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the viewModel index, the same id that setVariable routes to this setter.
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsentViewModel2 lottieState = this.lottieState;
        // lottieState != null ? lottieState.getMaxCount() : 0
        int lottieStateMaxCount = 0;
        // With no model the count stays 0. For example, right after construction the flags are
        // 0x2, the mask test passes, lottieState is null, and setLottieAnimation receives 0.
        if ((dirtyFlags & 0x3L) != 0 && lottieState != null) {
            lottieStateMaxCount = lottieState.getMaxCount();
        }

        // The texts and click listeners do not depend on the model, so a model change alone (0x1)
        // skips this block; only a full invalidation reapplies it.
        if ((dirtyFlags & 0x2L) != 0) {
            super.secondaryButton.setOnClickListener(this.secondaryButton);
            TextBindings.setLocalizedText(super.secondaryButton,
                    "privacy_settings_quick_action_secondary_button_text", null);
            TextBindings.setLocalizedText(this.titleText,
                    "privacy_settings_quick_action_title", null);
            this.actionButton.setOnClickListener(this.primaryButton);
            TextBindings.setLocalizedText(this.actionButton,
                    "privacy_settings_quick_action_primary_button_text", null);
            TextBindings.setLocalizedText(this.subtitleText,
                    "privacy_settings_quick_action_description", null);
        }
        // Runs on a model change or a full invalidation, so the animation always follows the
        // current max count.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setLottieAnimation(this.animationView, lottieStateMaxCount);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // Id 1 is the action button's listener and id 2 the secondary button's. The model is read
        // at click time, so a model set after binding still receives clicks, and while it is null
        // the click is ignored.
        if (callbackId == 1) {
            ConsentViewModel2 lottieState = this.lottieState;
            if (lottieState != null) {
                lottieState.onViewClicked(callbackArg_0);
            }
        }
        else if (callbackId == 2) {
            ConsentViewModel2 lottieState = this.lottieState;
            if (lottieState != null) {
                lottieState.showAll();
            }
        }
    }
}
