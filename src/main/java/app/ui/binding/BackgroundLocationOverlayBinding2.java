/*
 * Binds a scrolling overlay to a BackgroundLocationViewModel; the overlay holds a back icon, an
 * info icon, a title, a description, three hints and a settings button with labels.
 * executeBindings applies fixed localized texts and four click listeners only when it sees bit
 * 0x2, which invalidateAll sets. Each listener is a ClickListener that carries a source id.
 * onItemClick turns that id into a call on whichever model is current at click time, so replacing
 * the model needs no view update. No fields are observed, so onFieldChange never asks for a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.location2.BackgroundLocationViewModel;
import resources.Indexes;

public class BackgroundLocationOverlayBinding2 extends BackgroundLocationBinding implements ClickListener.ClickCallback {

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full refresh. Only 0x2 changes any view.
     */
    private long mDirtyFlags = -1L;
	
	public BackgroundLocationOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the number of views in the layout, held at indices 0 to 12 of bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BackgroundLocationOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the model is a plain variable and is not watched for changes.
        super(bindingComponent, root, 0
            );
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.mScrollView.setTag(null);
		mBackIcon = (AppCompatImageView) bindings[1];
		mBackIcon.setTag(null);
		mAllowLabel = (TextView) bindings[10];
		mAllowLabel.setTag(null);
		mSettingsButton = (Button) bindings[11];
		mSettingsButton.setTag(null);
		mPrivacyLabel = (TextView) bindings[12];
		mPrivacyLabel.setTag(null);
		mInfoIcon = (AppCompatImageView) bindings[2];
		mInfoIcon.setTag(null);
		mTitleText = (TextView) bindings[3];
		mTitleText.setTag(null);
		mDescriptionText = (TextView) bindings[4];
		mDescriptionText.setTag(null);
		mFirstHint = (TextView) bindings[5];
		mFirstHint.setTag(null);
		mSecondHint = (TextView) bindings[6];
		mSecondHint.setTag(null);
		mThirdHint = (TextView) bindings[7];
		mThirdHint.setTag(null);
		mHowToTurnOnText = (TextView) bindings[8];
		mHowToTurnOnText.setTag(null);
		mSettingsLabel = (TextView) bindings[9];
		mSettingsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 4);
        // Source ids map as follows: 1 is the back icon, 2 the info icon, 3 the settings button
        // and 4 the privacy label. These match the views the listeners are attached to in
        // executeBindings.
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 2);
        // set values -> executeBindings
        invalidateAll();
	}
	
	/**
	 * No included layouts and no view-ID table: every view is located by mapBindings without one.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	
    private final android.widget.ScrollView mScrollView;
    private final androidx.appcompat.widget.AppCompatImageView mBackIcon;
    private final android.widget.TextView mAllowLabel;
    private final android.widget.Button mSettingsButton;
    private final android.widget.TextView mPrivacyLabel;
    private final androidx.appcompat.widget.AppCompatImageView mInfoIcon;
    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mDescriptionText;
    private final android.widget.TextView mFirstHint;
    private final android.widget.TextView mSecondHint;
    private final android.widget.TextView mThirdHint;
    private final android.widget.TextView mHowToTurnOnText;
    private final android.widget.TextView mSettingsLabel;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags == 0) return false;
        }
        return true;
	}
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
	}
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change event ever triggers a rebind.
        return false;
	}

	
	@Override
	public final void onItemClick(int sourceId , View callbackArg_0){
		// Each case reads the model field at click time. With no model set, the click does
		// nothing.
		switch(sourceId) {
			case 1 : {
				
				
				
				
				BackgroundLocationViewModel model = this.model;
				
				
				
				if(model!=null){
					
					
					
					// Back icon, source 1. This is the only handler that takes no view.
					model.postGranted();
				}
				break;
			}
			case 2 : {
				
				
				
				
				BackgroundLocationViewModel model = this.model;
				
				
				
				if(model!=null){
					
					
					
					// The info, settings and privacy handlers receive the clicked view; the back
					// handler takes no argument.
					model.onActionClick(callbackArg_0);
				}
				break;
			}
			case 3 : {
				
				
				
				
				BackgroundLocationViewModel model = this.model;
				
				
				
				if(model!=null){
					
					
					
					// Settings button, source 3, passes the clicked view to its own handler.
					model.onSettingsClick(callbackArg_0);
				}
				break;
			}
			case 4 : {
				
				
				
				
				BackgroundLocationViewModel model = this.model;
				
				
				
				if(model!=null){
					
					
					
					// Privacy label, source 4, goes to the same handler as the info icon.
					model.onActionClick(callbackArg_0);
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId , Object variable){
        boolean valueSet = true;
        // Any other variable id returns false, telling the caller that this binding does not hold
        // that variable.
        if (Indexes.model == variableId) {
            setModel((BackgroundLocationViewModel) variable);
        }else {
            valueSet = false;
        }
        return valueSet;
	}

	@Override
	public void setModel(BackgroundLocationViewModel Model) {
		// Sets bit 0x1 and requests a rebind. executeBindings acts only on 0x2, so swapping the
		// model changes no view; the click handlers read the new model directly.
		this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh rebinds here, because the listeners and the localized text keys do
        // not depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBackIcon.setOnClickListener(mCallback4);
            app.localization.TextBindings.setLocalizedText(this.mAllowLabel, "background_location_overlay_details_allow_all_the_time_label", null);
            this.mSettingsButton.setOnClickListener(mCallback5);
            app.localization.TextBindings.setLocalizedText(this.mSettingsButton, "background_location_overlay_details_go_to_settings_button_text", null);
            this.mPrivacyLabel.setOnClickListener(mCallback6);
            app.localization.TextBindings.setLocalizedText(this.mPrivacyLabel, "background_location_overlay_details_privacy_policy_label", null);
            this.mInfoIcon.setOnClickListener(mCallback3);
            app.localization.TextBindings.setLocalizedText(this.mTitleText, "background_location_overlay_details_title", null);
            app.localization.TextBindings.setLocalizedText(this.mDescriptionText, "background_location_overlay_details_description", null);
            app.localization.TextBindings.setLocalizedText(this.mFirstHint, "background_location_overlay_details_first_hint", null);
            app.localization.TextBindings.setLocalizedText(this.mSecondHint, "background_location_overlay_details_second_hint", null);
            app.localization.TextBindings.setLocalizedText(this.mThirdHint, "background_location_overlay_details_third_hint", null);
            app.localization.TextBindings.setLocalizedText(this.mHowToTurnOnText, "background_location_overlay_details_how_to_turn_on", null);
            app.localization.TextBindings.setLocalizedText(this.mSettingsLabel, "background_location_overlay_details_go_to_settings_label", null);
        }
	}
}
