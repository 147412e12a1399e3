/*
 * Binds a fixed overlay layout of eleven views to a LocationPromptViewModel. On the first rebind
 * it fills each text view with a localized string looked up by key and attaches four click
 * listeners; after that it only forwards clicks to the view model. Each ClickListener carries a
 * numeric source id and calls back into onItemClick, which reads the current item and picks a view
 * model method by that id. Two dirty bits are kept under the instance lock: 0x2 for the one-time
 * text and listener setup and 0x1 for a changed item. executeBindings acts only on 0x2, so a new
 * item never touches the views and is used only when a click arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;
import app.localization.TextBindings;
import app.location2.LocationPromptViewModel;
import resources.Indexes;

public class BackgroundLocationOverlayBinding extends SimpleItemBinding  implements ClickListener.ClickCallback {

    /**
     * No included layouts and no id-only views, so mapBindings finds all eleven views through
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final AppCompatImageView mBackIcon;
    private final Button mNotNowButton;
    private final TextView mTitleView;
    private final TextView mDescriptionView;
    private final TextView mFirstHintView;
    private final TextView mSecondHintView;
    private final TextView mLearnMoreView;
    private final TextView mGoToSettingsLabel;
    private final TextView mAllTimeLabel;
    private final Button mGoToSettingsButton;
    // listeners
    private final View.OnClickListener mSettingsClickListener;
    private final View.OnClickListener mNotNowClickListener;
    private final View.OnClickListener mBackClickListener;
    private final View.OnClickListener mLearnMoreClickListener;

    public BackgroundLocationOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 sizes the array mapBindings returns, and indexes 0 through 10 are cast to
        // view types in the private constructor, so the count and those casts must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BackgroundLocationOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Array indexes follow the layout's binding order, not field order: the not-now button is
        // index 10 and the settings button index 9.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackIcon = (AppCompatImageView) bindings[1];
        this.mBackIcon.setTag(null);
        this.mNotNowButton = (Button) bindings[10];
        this.mNotNowButton.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mDescriptionView = (TextView) bindings[3];
        this.mDescriptionView.setTag(null);
        this.mFirstHintView = (TextView) bindings[4];
        this.mFirstHintView.setTag(null);
        this.mSecondHintView = (TextView) bindings[5];
        this.mSecondHintView.setTag(null);
        this.mLearnMoreView = (TextView) bindings[6];
        this.mLearnMoreView.setTag(null);
        this.mGoToSettingsLabel = (TextView) bindings[7];
        this.mGoToSettingsLabel.setTag(null);
        this.mAllTimeLabel = (TextView) bindings[8];
        this.mAllTimeLabel.setTag(null);
        this.mGoToSettingsButton = (Button) bindings[9];
        this.mGoToSettingsButton.setTag(null);
        setRootTag(root);
        // listeners
        mSettingsClickListener = new ClickListener(this, 3);
        mNotNowClickListener = new ClickListener(this, 4);
        mBackClickListener = new ClickListener(this, 1);
        mLearnMoreClickListener = new ClickListener(this, 2);
        // Marks the one-time setup bit 0x2 and schedules the rebind that applies texts and
        // listeners; without it the views would stay blank and unclickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; the field starts with every bit set, but the
            // constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 item bit is dropped, which changes nothing
            // because executeBindings never reads 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or LiveData are registered here, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The item is copied into a local once per click and checked for null, so a click made
        // before setItem, or after the item is set to null, does nothing. Ids 1 to 4 come from the
        // listeners built in the constructor.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                LocationPromptViewModel viewModel = this.mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postRationale();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                LocationPromptViewModel viewModel = this.mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                LocationPromptViewModel viewModel = this.mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                LocationPromptViewModel viewModel = this.mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postGranted();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only the viewModel id is accepted, and the cast throws ClassCastException if the
            // value is not a LocationPromptViewModel; any other id returns false and changes
            // nothing.
            if (Indexes.viewModel == variableId) {

                setItem((LocationPromptViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(LocationPromptViewModel ViewModel) {
        // The item is stored before the flag is set, so any pass or click that follows sees the
        // new item; the rebind this requests changes no view.
        this.mItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so bits set by another thread
            // during the pass trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 does work here, and only invalidateAll sets it; for example after setItem
        // alone the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBackIcon.setOnClickListener(mBackClickListener);
            this.mNotNowButton.setOnClickListener(mNotNowClickListener);
            TextBindings.setLocalizedText(this.mNotNowButton, "background_location_overlay_not_now_button_text", null);
            TextBindings.setLocalizedText(this.mTitleView, "background_location_overlay_title", null);
            TextBindings.setLocalizedText(this.mDescriptionView, "background_location_overlay_description", null);
            TextBindings.setLocalizedText(this.mFirstHintView, "background_location_overlay_first_hint", null);
            TextBindings.setLocalizedText(this.mSecondHintView, "background_location_overlay_second_hint", null);
            this.mLearnMoreView.setOnClickListener(mLearnMoreClickListener);
            TextBindings.setLocalizedText(this.mLearnMoreView, "background_location_overlay_learn_more", null);
            TextBindings.setLocalizedText(this.mGoToSettingsLabel, "background_location_overlay_go_to_settings_label", null);
            TextBindings.setLocalizedText(this.mAllTimeLabel, "background_location_overlay_allow_all_the_time_label", null);
            this.mGoToSettingsButton.setOnClickListener(mSettingsClickListener);
            TextBindings.setLocalizedText(this.mGoToSettingsButton, "background_location_overlay_go_to_settings_button_text", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
