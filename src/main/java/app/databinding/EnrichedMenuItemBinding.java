/*
 * Shows two menu entries from a MenuViewModel in one layout. The settings entry fills iconImage
 * and subtitleText and controls whether layoutTertiary is clickable; the link entry fills
 * titleText, messageText and arrowImage. Both entries are LiveData observed in slot 0 (link) and
 * slot 1 (settings). A change sets bit 0x1 or 0x2, setMenuViewModel sets 0x4 and invalidateAll
 * sets 0x8, and executeBindings reruns a block when its slot bit, 0x4 or 0x8 is set. A disabled or
 * missing entry dims its views to alpha 0.4, and a click reports the settings entry's current
 * value to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;
import ui.binding.ViewAdaptersKt;

public class EnrichedMenuItemBinding extends MenuBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 7 and 8 hold the two header containers, which are found by id.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once with callback id 1 and attached only to layoutTertiary, in the settings block
     * of executeBindings.
     */
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1 and is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.enriched_header_container, 7);
        viewIds.put(R.id.enriched_sim_header_container, 8);
    }

    public EnrichedMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 is the root, slots 1 to 6 come from binding tags and slots 7 and 8 from
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private EnrichedMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 2 local fields: slot 0 holds linkEntries and slot 1 holds settingsEntry.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[4]);
        layoutTertiary.setTag(null);
        iconImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        messageText.setTag(null);
        arrowImage.setTag(null);
        setRootTag(root);
        // onClick ignores the callback id because layoutTertiary is the only source.
        clickListener = new ClickHandler(this, 1);
        // Bit 0x8 is in both block masks (0xd and 0xe), so the first pass binds both entries.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2. Any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onPrimaryEntryChanged((MutableLiveData) object, fieldId);
            case 1:
                return onSecondaryEntryChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onSecondaryEntryChanged(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPrimaryEntryChanged(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {

        // localize variables for thread safety
        // menuViewModel != null
        MenuViewModel menuViewModel = this.mMenuViewModel;
        // menuViewModel.settingsEntry
        LiveData<MenuResponse.MenuEntry> settingsEntry = null;
        // settingsEntry.getValue()
        MenuResponse.MenuEntry settingsEntryGetValue = null;


        // The entry is looked up at click time rather than when the binding was made, so a click
        // always sees the latest settings value.
        if ((menuViewModel != null)) {


            // menuViewModel.getSettingsEntry()
            settingsEntry = menuViewModel.getSettingsEntry();


            // Without a view model or a settingsEntry LiveData the click is dropped.
            if ((settingsEntry) != (null)) {

                // settingsEntry.getValue()
                settingsEntryGetValue = settingsEntry.getValue();

                // The value can still be null when the LiveData has never been set, and it is
                // passed on unchanged.
                menuViewModel.onMenuEntryClick(settingsEntryGetValue);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 137 is the only one accepted; any other id returns false.
        if (137 == variableId) {
            setMenuViewModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable MenuViewModel menuViewModel) {
        this.mMenuViewModel = menuViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model rereads both entries and moves both
            // observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        // Schedules a rebind instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock, so a change made during the pass starts a new one
            // instead of being lost.
            mDirtyFlags = 0;
        }
        MenuResponse.MenuEntry settingsEntryGetTitleTitleValue = null;
        java.lang.String linkEntriesGetValueTitle = null;
        java.lang.String linkEntriesGetValueIcon = null;
        MenuResponse.MenuEntry linkEntriesGetValue = null;
        LiveData<MenuResponse.MenuEntry> linkEntries = null;
        boolean linkEntriesGetValueEnabled = false;
        boolean settingsEntryGetTitleEnabled = false;
        java.lang.String settingsEntryGetTitleIcon = null;
        java.lang.String linkEntriesGetValueSubtitle = null;
        java.lang.String settingsEntryGetTitleTitle = null;
        MenuViewModel menuViewModel = this.mMenuViewModel;
        float linkEntriesGetValueIconAlphaIconAlpha = 0f;
        LiveData<MenuResponse.MenuEntry> settingsEntry = null;
        float settingsEntryGetTitleEnabledBooleanIsEnabledImageViewAlpha1Float10 = 0f;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (menuViewModel != null) {
                    // read menuViewModel.linkEntries
                    linkEntries = menuViewModel.getLinkEntries();
                } else {
                    linkEntries = null;
                }
                // Moves the slot 0 observer to this LiveData, or removes it on null, so the old
                // view model's entry stops marking this binding dirty.
                updateLiveDataRegistration(0, linkEntries);


                if (linkEntries != null) {
                    // read menuViewModel.linkEntries.getValue()
                    linkEntriesGetValue = linkEntries.getValue();
                }


                // A null entry leaves the texts and the icon null and the enabled flag false, so
                // the views are cleared and dimmed.
                if (linkEntriesGetValue != null) {
                    // read menuViewModel.linkEntries.getValue().Subtitle
                    linkEntriesGetValueSubtitle = linkEntriesGetValue.getSubtitle();
                    // read menuViewModel.linkEntries.getValue().Title
                    linkEntriesGetValueTitle = linkEntriesGetValue.getTitle();
                    // read menuViewModel.linkEntries.getValue().isEnabled()
                    linkEntriesGetValueEnabled = linkEntriesGetValue.isEnabled();
                    // read menuViewModel.linkEntries.getValue().Icon
                    linkEntriesGetValueIcon = linkEntriesGetValue.getIcon();
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    if (linkEntriesGetValueEnabled) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read menuViewModel.linkEntries.getValue().isEnabled() ? 1 : 0.4f
                linkEntriesGetValueIconAlphaIconAlpha = ((linkEntriesGetValueEnabled) ? (1) : (0.4f));
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (menuViewModel != null) {
                    // read menuViewModel.settingsEntry
                    settingsEntry = menuViewModel.getSettingsEntry();
                } else {
                    settingsEntry = null;
                }
                // Slot 1 observer follows the current view model's settingsEntry.
                updateLiveDataRegistration(1, settingsEntry);


                if (settingsEntry != null) {
                    // read menuViewModel.settingsEntry.getValue()
                    settingsEntryGetTitleTitleValue = settingsEntry.getValue();
                }


                if (settingsEntryGetTitleTitleValue != null) {
                    // read menuViewModel.settingsEntry.getValue().Title
                    settingsEntryGetTitleTitle = settingsEntryGetTitleTitleValue.getTitle();
                    // read menuViewModel.settingsEntry.getValue().isEnabled()
                    settingsEntryGetTitleEnabled = settingsEntryGetTitleTitleValue.isEnabled();
                    // read menuViewModel.settingsEntry.getValue().Icon
                    settingsEntryGetTitleIcon = settingsEntryGetTitleTitleValue.getIcon();
                }


                if ((dirtyFlags & 0xeL) != 0) {
                    if (settingsEntryGetTitleEnabled) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read menuViewModel.settingsEntry.getValue().isEnabled() ? 1 : 0.4f
                settingsEntryGetTitleEnabledBooleanIsEnabledImageViewAlpha1Float10 = ((settingsEntryGetTitleEnabled) ? (1) : (0.4f));
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // The enabled flag is passed as the clickable flag, so a disabled or missing entry
            // keeps the listener while layoutTertiary stays unclickable.
            ViewBindingAdapter.setOnClick(this.layoutTertiary, this.clickListener, settingsEntryGetTitleEnabled);
            // The icon value is passed to loadImage with both extra arguments null.
            ViewAdaptersKt.loadImage(this.iconImage, settingsEntryGetTitleIcon, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, settingsEntryGetTitleTitle);
            // View.setAlpha exists only from API 11 on, so older releases skip dimming.
            if (getBuildSdkInt() >= 11) {

                this.iconImage.setAlpha(settingsEntryGetTitleEnabledBooleanIsEnabledImageViewAlpha1Float10);
                this.subtitleText.setAlpha(settingsEntryGetTitleEnabledBooleanIsEnabledImageViewAlpha1Float10);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The link entry's subtitle goes to titleText and its title to messageText, as written
            // here.
            TextViewBindingAdapter.setText(this.titleText, linkEntriesGetValueSubtitle);
            TextViewBindingAdapter.setText(this.messageText, linkEntriesGetValueTitle);
            ViewAdaptersKt.loadImage(this.arrowImage, linkEntriesGetValueIcon, null, null);
            if (getBuildSdkInt() >= 11) {

                this.titleText.setAlpha(linkEntriesGetValueIconAlphaIconAlpha);
                this.messageText.setAlpha(linkEntriesGetValueIconAlphaIconAlpha);
                this.arrowImage.setAlpha(linkEntriesGetValueIconAlphaIconAlpha);
            }
        }
    }
}
