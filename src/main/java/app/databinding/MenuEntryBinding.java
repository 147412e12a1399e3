/*
 * Drives one menu row, an icon and a label inside a ConstraintLayout, fed by a LiveData of a
 * MenuEntry and by a BottomMenuViewModel. Setters and LiveData observers only raise bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and writes the views, so views change only in that pass. The view model's selected-entry-id
 * LiveData is observed as local field 1, so a change of selection restyles the row without the
 * entry changing. A click goes through a ClickHandler to onClick, which hands the current entry to
 * the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.viewmodel.BottomMenuViewModel;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import ui.binding.ViewAdaptersKt;

public class MenuEntryBinding extends MenuEntryBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludesMap;
    private static final SparseIntArray sViewsMap;
    private final ConstraintLayout boundRoot;
    // Dirty bits: 1 entry, 2 selected entry id, 4 view model, 8 full rebind
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickCallback;

    public MenuEntryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into an array in the order root, image view, text view,
        // and the private constructor reads them by those indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludesMap, sViewsMap));
    }

    static {
        sIncludesMap = null;
        sViewsMap = null;
    }

    private MenuEntryBinding(DataBindingComponent bindingComponent, View root, Object[] mappings) {
        // 2 is the number of observed LiveData slots: slot 0 holds the entry and slot 1 holds the
        // selected entry id.
        super(bindingComponent, root, 2, (AppCompatImageView) mappings[1], (AppCompatTextView) mappings[2]);
        this.boundRoot = (ConstraintLayout) mappings[0];
        this.boundRoot.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The id 1 comes back to onClick as sourceViewId. onClick does not read it, because this
        // binding has one click source.
        this.clickCallback = new ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first executeBindings writes every view, including the
        // click listener that is attached only on that bit.
        invalidateAll();
    }

    /**
     * Handles slot 0. Only fieldId 0 marks the entry bit, and it returns true so that the base
     * class schedules a rebind. Any other fieldId returns false.
     */
    private boolean onEntryChanged(LiveData<MenuResponse.MenuEntry> entry, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles slot 1, the selected-entry-id LiveData registered in executeBindings, and marks bit
     * 2.
     */
    private boolean onTitleChanged(LiveData selectedEntry, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so all pending bits are replaced by the full-rebind bit.
            // executeBindings includes that bit in every mask it tests (15, 9 and 8), so the next
            // pass writes everything.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onEntryChanged((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onTitleChanged((LiveData) object, fieldId);
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int sourceViewId, View view) {
        // Reads both fields at click time, so the entry handed over is the LiveData's current
        // value. With no view model or no LiveData the click does nothing.
        BottomMenuViewModel vm = this.viewModel;
        LiveData liveData = this.liveData;
        if (vm != null && liveData != null) {
            vm.launchEntry((MenuResponse.MenuEntry) liveData.getValue(), true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 64 routes to setLiveData and 137 routes to setViewModel, the same ids these
        // setters pass to notifyPropertyChanged. Any other id returns false.
        if (64 == variableId) {
            setLiveData((LiveData) variable);
            return true;
        }
        if (137 != variableId) {
            return false;
        }
        setViewModel((BottomMenuViewModel) variable);
        return true;
    }

    @Override // app.databinding.MenuEntryBaseBinding
    public void setLiveData(LiveData liveData) {
        // Moves observer slot 0 to the new LiveData before storing it, so changes to the previous
        // LiveData no longer mark this binding dirty.
        updateLiveDataRegistration(0, liveData);
        this.liveData = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override // app.databinding.MenuEntryBaseBinding
    public void setViewModel(BottomMenuViewModel viewModel) {
        // The view model is a plain field and is not observed. Its selected-id LiveData is fetched
        // and registered during the next executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData entryLive = this.liveData;
        BottomMenuViewModel vm = this.viewModel;
        // Bit values above 8 (16 up to 10485760) live only in this local copy. They record which
        // branches ran so later steps know which values were computed, and they never reach
        // dirtyFlags.
        long dirtyLow3 = dirty & 15;
        boolean clickable = false;
        MenuResponse.MenuEntry entry;
        LiveData selectedLive;
        boolean hasEntry;
        String id;
        boolean noEntry;
        String selectedId;
        String icon;
        int visibility;
        if (dirtyLow3 != 0) {
            entry = entryLive != null ? (MenuResponse.MenuEntry) entryLive.getValue() : null;
            // Registering slot 1 on each pass keeps the observer on the current view model's
            // selected-id LiveData. A null view model leaves the slot with no LiveData.
            selectedLive = vm != null ? vm.getSelectedEntryId() : null;
            updateLiveDataRegistration(1, selectedLive);
            hasEntry = entry != null;
            if (dirtyLow3 != 0) {
                dirty = hasEntry ? dirty | 32768 : dirty | 16384;
            }
            if ((dirty & 9) != 0) {
                dirty = hasEntry ? dirty | 524288 : dirty | 262144;
            }
            id = entry != null ? entry.getId() : null;
            long dirtyLow9 = dirty & 9;
            if (dirtyLow9 != 0) {
                noEntry = entry == null;
                if (dirtyLow9 != 0) {
                    dirty = noEntry ? dirty | 10485760 : dirty | 5242880;
                }
                icon = entry != null ? entry.getIcon() : null;
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a missing entry hides the icon and
                // the label but keeps their space in the layout.
                visibility = noEntry ? 4 : 0;
            } else {
                noEntry = false;
                visibility = 0;
                icon = null;
            }
            selectedId = ((dirty & 14) != 0 && selectedLive != null) ? (String) selectedLive.getValue() : null;
        } else {
            visibility = 0;
            hasEntry = false;
            noEntry = false;
            selectedLive = null;
            id = null;
            entry = null;
            selectedId = null;
            icon = null;
        }
        String currentId;
        boolean selected;
        // The row is selected only when an entry exists and the selected id equals the entry id.
        // For example, a selected id "a" and an entry id "a" give true, while a null selected id
        // gives false without calling equals.
        if ((32768 & dirty) != 0
                && (currentId = selectedLive != null ? (String) selectedLive.getValue() : selectedId) != null) {
            selected = currentId.equals(id);
        } else {
            selected = false;
        }
        String title;
        boolean titleNull;
        boolean disabled;
        // 1572864 is the title-present marker 524288 plus the entry-present marker 1048576. Both
        // are set only when the entry or full-rebind bit is dirty and an entry exists, and the
        // entry is read again from the LiveData here.
        if ((dirty & 1572864) != 0) {
            if (entryLive != null) {
                entry = (MenuResponse.MenuEntry) entryLive.getValue();
            }
            long dirtyTitle = dirty & 524288;
            if (dirtyTitle != 0) {
                title = entry != null ? entry.getTitle() : null;
                titleNull = title == null;
                if (dirtyTitle != 0) {
                    dirty = titleNull ? dirty | 128 : dirty | 64;
                }
            } else {
                titleNull = false;
                title = null;
            }
            if ((dirty & 1048576) != 0) {
                // disabled becomes true when the entry reports isEnabled as false.
                disabled = !(entry != null ? entry.isEnabled() : false);
            } else {
                disabled = false;
            }
        } else {
            disabled = false;
            titleNull = false;
            title = null;
        }
        long dirtyLow = dirty & 15;
        boolean boldTypeface;
        if (dirtyLow != 0) {
            // A missing entry is never selected, so a leftover selected id cannot bold an empty
            // row.
            if (!hasEntry) {
                selected = false;
            }
            if (dirtyLow != 0) {
                dirty = selected ? dirty | 2048 : dirty | 1024;
            }
            boldTypeface = selected;
        } else {
            boldTypeface = false;
            selected = false;
        }
        long dirtyLow64 = dirty & 9;
        if (dirtyLow64 != 0) {
            // A missing entry is treated like a disabled one, which below forces the dimmed,
            // non-clickable state.
            if (noEntry) {
                disabled = true;
            }
            if (dirtyLow64 != 0) {
                dirty = disabled ? dirty | 8192 : dirty | 4096;
            }
        } else {
            disabled = false;
        }
        // The title survives only when the title-present marker was set and the entry's title was
        // not null.
        if ((524288 & dirty) == 0 || titleNull) {
            title = null;
        }
        String actionURL;
        boolean noAction;
        // Marker 4096 means the row is not disabled, and only then is the action URL read.
        if ((dirty & 4096) != 0) {
            actionURL = entry != null ? entry.getActionURL() : null;
            noAction = actionURL == null;
        } else {
            noAction = false;
            actionURL = null;
        }
        long dirtyLow65 = dirty & 9;
        if (dirtyLow65 != 0) {
            if (disabled) {
                noAction = true;
            }
            if (!hasEntry) {
                title = null;
            }
            if (dirtyLow65 != 0) {
                dirty = noAction ? dirty | 32 : dirty | 16;
            }
        } else {
            noAction = false;
            title = null;
        }
        boolean emptyAction;
        if ((dirty & 16) != 0) {
            emptyAction = TextUtils.isEmpty(entry != null ? entry.getActionURL() : actionURL);
        } else {
            emptyAction = false;
        }
        long dirtyLow66 = dirty & 9;
        float alpha;
        if (dirtyLow66 != 0) {
            if (noAction) {
                emptyAction = true;
            }
            if (dirtyLow66 != 0) {
                dirty = emptyAction ? dirty | 131584 : dirty | 65792;
            }
            // A missing or disabled entry, or one whose action URL is null or empty, ends with
            // emptyAction set. For example, an enabled entry with a null action URL gives noAction
            // true, then emptyAction true, so the label is not clickable and the alpha is 0.4. The
            // same entry with a non-empty URL gives a clickable label and an alpha of 1.0.
            clickable = !emptyAction;
            alpha = emptyAction ? 0.4f : 1.0f;
        } else {
            // This 0 never reaches a view, because alpha is applied under the same entry-or-full
            // mask that computed it above.
            alpha = 0.0f;
        }
        if ((dirty & 8) != 0) {
            // The root's click listener is attached only on a full rebind and is the same
            // ClickHandler object each time. The clickable flag is applied to the text view
            // further below.
            ViewAdaptersKt.setOnSafeClickListener(this.boundRoot, this.clickCallback);
        }
        if ((15 & dirty) != 0) {
            // Selection state, icon tint and bold text follow any dirty bit, since the selected id
            // can change through slot 1 or through a new view model while the entry stays the
            // same.
            this.boundRoot.setSelected(selected);
            ViewAdaptersKt.setIconTint(this.imageView, id, selectedLive);
            ViewAdaptersKt.setBoldTypeface(this.textView, boldTypeface);
        }
        if ((dirty & 9) != 0) {
            // Alpha is set only from API 11 on, where View.setAlpha exists.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(alpha);
                this.textView.setAlpha(alpha);
            }
            this.imageView.setVisibility(visibility);
            ViewAdaptersKt.loadImage(this.imageView, icon, null, null);
            this.textView.setClickable(clickable);
            TextViewBindingAdapter.setText(this.textView, title);
            this.textView.setVisibility(visibility);
        }
    }
}
