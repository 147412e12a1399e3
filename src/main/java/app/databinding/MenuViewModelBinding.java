/*
 * Binds the settings row of a menu to a MenuViewModel: the view model's settings-entry LiveData
 * supplies the title, icon and enabled state, and a click sends that entry back to
 * onMenuEntryClick. Setting the view model or a change in the observed LiveData only raises dirty
 * bits and requests a rebind. executeBindings then clears the bits and writes all three views
 * together. The LiveData is not set from outside; it is taken from the view model on each pass and
 * observed as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;
import ui.binding.ViewAdaptersKt;

public class MenuViewModelBinding extends MenuBinding2 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludesMap;
    private static final SparseIntArray sViewsMap;
    private final ConstraintLayout boundRoot;
    // Dirty bits: 1 settings entry, 2 view model, 4 full rebind
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickCallback;

    public MenuViewModelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludesMap, sViewsMap));
    }

    static {
        sIncludesMap = null;
        sViewsMap = null;
    }

    private MenuViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] mappings) {
        // There is one observed slot. The mappings hold root, icon and title at indexes 0, 1 and
        // 2, and the base class receives the title first.
        super(bindingComponent, root, 1, (AppCompatTextView) mappings[2], (AppCompatImageView) mappings[1]);
        this.titleView.setTag(null);
        this.boundRoot = (ConstraintLayout) mappings[0];
        this.boundRoot.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the settings-entry bit and returns true so that a rebind follows. Other
     * ids are ignored.
     */
    private boolean onTitleChanged(LiveData settingsMenuEntry, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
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
            // Replaces pending bits with 4, which lies inside the mask 7 that executeBindings
            // tests, so the next pass writes all views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onTitleChanged((LiveData) object, fieldId);
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int sourceViewId, View view) {
        MenuViewModel vm = this.viewModel;
        if (vm != null) {
            // The entry is fetched from the view model at click time, so the click reports the
            // LiveData's current value, which is null if the LiveData holds none.
            LiveData settingsMenuEntry = vm.getSettingsEntry();
            if (settingsMenuEntry != null) {
                vm.onMenuEntryClick((MenuResponse.MenuEntry) settingsMenuEntry.getValue());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 137 is handled here, and it routes to setViewModel.
        if (137 != variableId) {
            return false;
        }
        setViewModel((MenuViewModel) variable);
        return true;
    }

    @Override // app.databinding.MenuBinding2
    public void setViewModel(MenuViewModel viewModel) {
        // The view model itself is not observed. After a swap, the next pass moves slot 0 to the
        // new view model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuViewModel vm = this.viewModel;
        long dirtyWide = dirty & 7;
        boolean enabled = false;
        String icon;
        String title;
        float titleAlpha;
        if (dirtyWide != 0) {
            LiveData settingsEntry = vm != null ? vm.getSettingsEntry() : null;
            // Registering on every pass keeps slot 0 bound to the current view model's LiveData.
            // With a null view model the slot holds nothing, and the row shows no title or icon.
            updateLiveDataRegistration(0, settingsEntry);
            MenuResponse.MenuEntry entry = settingsEntry != null ? (MenuResponse.MenuEntry) settingsEntry.getValue() : null;
            // A missing entry leaves enabled false, so the row is drawn like a disabled one.
            if (entry != null) {
                enabled = entry.isEnabled();
                icon = entry.getIcon();
                title = entry.getTitle();
            } else {
                title = null;
                icon = null;
            }
            if (dirtyWide != 0) {
                // 16 and 8 are local markers of the enabled branch and are not read afterwards.
                dirty = enabled ? dirty | 16 : dirty | 8;
            }
            // For example, an entry with isEnabled false gives an alpha of 0.4 for the title and
            // icon and a non-clickable root. isEnabled true gives an alpha of 1.0 and a clickable
            // root.
            titleAlpha = enabled ? 1.0f : 0.4f;
        } else {
            // This 0 is never written to a view, because the updates below use the same mask 7.
            titleAlpha = 0.0f;
            title = null;
            icon = null;
        }
        if ((dirty & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            // setOnClick attaches the ClickHandler and sets the root's clickable flag from
            // enabled.
            ViewBindingAdapter.setOnClick(this.boundRoot, this.clickCallback, enabled);
            ViewAdaptersKt.loadImage(this.iconView, icon, null, null);
            // Alpha is set only from API 11 on, where View.setAlpha exists.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(titleAlpha);
                this.iconView.setAlpha(titleAlpha);
            }
        }
    }
}
