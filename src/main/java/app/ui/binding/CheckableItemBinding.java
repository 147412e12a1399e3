/*
 * Binds a checkable row to a CheckItemObservable: a title with arguments, an item list, left and
 * right icons, and a divider and spacer. Their colors, tints and alpha follow whether the model is
 * checkable, and other views follow the model's pull state. The model is registered as local
 * observable field 0, so its all-properties and iconName notices set bits in dirtyFlags, as
 * setViewModel and invalidateAll also do. executeBindings reads the model once and updates only
 * the views tied to the set bits. Clicks on the inner row go through a ClickListener to
 * onItemClick, which toggles the model's checked state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.Converters;
import app.behavior.appbar.AppBarPullBehavior;
import app.dashboard3.CheckBindings;
import app.dashboard3.CheckItemObservable;
import app.dashboard3.LayoutBindings;
import analytics2.ViewUtils;
import app.filter.ui.ViewBindingsKt;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.Dimens;
import resources.Indexes;

public class CheckableItemBinding extends CardHeaderBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    private final LinearLayout mboundWidget0;
    private final LinearLayout mboundWidget1;
    // listeners
    private final View.OnClickListener mCallback1;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the view-model, which setViewModel registers as id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (View) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            , (View) bindings[1]
            );
        this.iconLeft.setTag(null);
        this.dividerView.setTag(null);
        this.iconRight.setTag(null);
        this.contentFrame.setTag(null);
        this.labelText.setTag(null);
        this.mboundWidget0 = (LinearLayout) bindings[0];
        this.mboundWidget0.setTag(null);
        this.mboundWidget1 = (LinearLayout) bindings[2];
        this.mboundWidget1.setTag(null);
        this.headerRow.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // Forwards clicks on the inner row to onItemClick with source id 1.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the model was replaced or all its properties changed, 0x2 that its iconName
     * changed, and 0x4 a full refresh; starting at -1 marks everything dirty.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests masks 0x5 and 0x7, which both include 0x4, so a full
                // refresh rebinds every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelState((CheckItemObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelState(CheckItemObservable ItemViewModelState, int fieldId) {
        // An all-properties notice redoes everything tied to the model, while an iconName notice
        // only reaches the right icon. For example, flags of 0x2 give a nonzero 0x7 test but zero
        // for 0x5, so only setImageByName runs.
        if (fieldId == Indexes._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == Indexes.iconName) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
                // localize variables for thread safety
                CheckItemObservable viewModel = mItemViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Clicks do nothing while no model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleChecked();
                }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.viewModel == variableId) {
            setViewModel((CheckItemObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CheckItemObservable ViewModel) {
        // updateRegistration swaps the observed object for field 0, so notices from the previous
        // model stop and the new model's notices reach onChangeItemViewModelState.
        updateRegistration(0, ViewModel);
        this.mItemViewModel = ViewModel;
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
        // Read once, so this whole pass works from a single model even if setViewModel runs
        // meanwhile.
        CheckItemObservable viewModel = this.mItemViewModel;
        AppBarPullBehavior.PullState pullState;
        String labelKey;
        List items;
        boolean enabled;
        int spacerVisibility;
        int dividerColor;
        int labelColor;
        int spacerColor;
        String iconName;
        int iconLeftColor;
        String[] labelArgs;
        int iconRightColor;
        float alpha;

        // Model-derived values are computed only when one of the low three bits is set. Otherwise
        // the locals get placeholders that are never applied, because every apply step below is
        // guarded by those bits.
        if ((dirtyFlags & 0x7L) != 0) {
            // Colors, text and list depend on the whole model, so only 0x1 or 0x4 recompute them;
            // an iconName-only change skips this block.
            long viewModelDirtyFlags = dirtyFlags & 0x5L;
            if (viewModelDirtyFlags != 0) {
                boolean spacerVisible;
                if (viewModel != null) {
                    pullState = viewModel.getPullStatus();
                    viewModel.getItem();
                    labelKey = viewModel.getTitle();
                    items = viewModel.getItems();
                    spacerVisible = viewModel.isHighlighted();
                    labelArgs = viewModel.getLabels();
                    enabled = viewModel.isCheckable();
                } else {
                    pullState = null;
                    labelKey = null;
                    items = null;
                    spacerVisible = false;
                    labelArgs = null;
                    enabled = false;
                }
                if (viewModelDirtyFlags != 0) {
                    dirtyFlags |= spacerVisible ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= enabled ? 0x11550L : 0x8aa8L;
                }
                // 8 is View.GONE, so a model that is not highlighted hides the spacer.
                spacerVisibility = spacerVisible ? 0 : 8;
                // disabled items are drawn dimmed
                alpha = enabled ? 1.0F : 0.3F;
                // Each color is resolved through its own view from an enabled or disabled
                // resource. For example, isCheckable false gives the disabled divider, label and
                // icon colors and an alpha of 0.3.
                dividerColor = ViewDataBinding.getColorFromResource(dividerView, enabled ? Dimens.divider_enabled : Dimens.divider_disabled);
                labelColor = ViewDataBinding.getColorFromResource(labelText, enabled ? Dimens.label_enabled : Dimens.label_disabled);
                iconLeftColor = ViewDataBinding.getColorFromResource(iconLeft, enabled ? Dimens.icon_left_enabled : Dimens.icon_left_disabled);
                iconRightColor = enabled ? ViewDataBinding.getColorFromResource(iconRight, Dimens.icon_right_enabled) : ViewDataBinding.getColorFromResource(iconRight, Dimens.icon_right_disabled);
                spacerColor = ViewDataBinding.getColorFromResource(spacer, enabled ? Dimens.divider_enabled : Dimens.divider_disabled);
            } else {
                // Placeholders only: with neither 0x1 nor 0x4 set, the 0x5-guarded block below
                // does not run.
                alpha = 0.0F;
                iconRightColor = 0;
                spacerColor = 0;
                dividerColor = 0;
                labelColor = 0;
                spacerVisibility = 0;
                iconLeftColor = 0;
                pullState = null;
                labelKey = null;
                items = null;
                labelArgs = null;
                enabled = false;
            }
            // The right icon name is read for any of the low three bits, which includes a lone
            // iconName notice.
            if (viewModel != null) {
                iconName = viewModel.getDescription();
            } else {
                iconName = null;
            }
        } else {
            alpha = 0.0F;
            iconName = null;
            spacerColor = 0;
            dividerColor = 0;
            labelColor = 0;
            spacerVisibility = 0;
            labelArgs = null;
            iconLeftColor = 0;
            pullState = null;
            labelKey = null;
            items = null;
            iconRightColor = 0;
            enabled = false;
        }
        if ((0x5L & dirtyFlags) != 0) {
            // setImageTintList exists only from API 21, so older builds skip the icon tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                iconLeft.setImageTintList(Converters.convertColorToColorStateList(iconLeftColor));
                iconRight.setImageTintList(Converters.convertColorToColorStateList(iconRightColor));
            }
            // The pull state drives the left icon image, the content frame's visibility and the
            // header row layout.
            LayoutBindings.updatePullImage(iconLeft, false, pullState);
            LayoutBindings.setBackgroundColorUnlessTagged(dividerView, dividerColor);
            ViewBindingsKt.loadImage(iconRight, null, null);
            CheckBindings.updateLayoutVisibility(contentFrame, pullState, null);
            LayoutBindings.setTextColorUnlessTagged(labelText, labelColor);
            TextBindings.setLocalizedText(labelText, labelKey, labelArgs);
            CheckBindings.populateItems(headerRow, items, enabled);
            LayoutBindings.updatePullLayout(headerRow, false, pullState);
            spacer.setVisibility(spacerVisibility);
            LayoutBindings.setBackgroundColorUnlessTagged(spacer, spacerColor);
            // setAlpha exists only from API 11; below that the divider and spacer stay fully
            // opaque.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                dividerView.setAlpha(alpha);
                spacer.setAlpha(alpha);
            }
        }
        if ((0x7L & dirtyFlags) != 0) {
            ViewUtils.setImageByName(iconRight, iconName);
        }
        // The click listener is attached only on a full refresh, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundWidget1.setOnClickListener(mCallback1);
        }
    }
}
