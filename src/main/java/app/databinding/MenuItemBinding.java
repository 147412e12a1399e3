/*
 * Binds one menu row. setEntry, setViewModel or setVariable store a MenuResponse.MenuEntry or
 * MenuViewModel, mark a dirty bit and request a rebind. executeBindings later turns the entry's
 * flags and the model's submenu state into alpha, colors, font, text, icon image, background and
 * arrow rotation. Row clicks reach onClick through a ClickHandler and are forwarded with the
 * current entry to the view model. After construction, dirtyFlags is read and written only under
 * the object's lock, which the setters and the binding pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewAdaptersKt;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

public class MenuItemBinding extends MenuEntryBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    // Dirty bits: 1 = entry, 2 = view model, 4 = full rebind.
    private long dirtyFlags = -1L;

    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 4 views. Index 0 is the root ConstraintLayout, and indices 1 to
        // 3 go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);

        this.imageMenuIcon.setTag(null);
        this.imageMenuArrow.setTag(null);
        this.textMenuLabel.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        this.clickListener = new ClickHandler(this, 1);

        // Starts with a full rebind, so the first pass sets every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags rather than ORing them in, because bit 4 alone passes every mask
            // executeBindings checks (7, 5 and 4), so every block runs.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View v) {
        // Both fields are read once into locals, so the null check and the call use the same view
        // model. The entry may be null and is passed on as is.
        MenuResponse.MenuEntry entry = this.menuEntry;
        MenuViewModel model = this.viewModel;
        if (model != null) {
            model.onMenuEntryClick(entry);
        }
    }

    @Override
    public boolean setVariable(int var, Object variable) {
        if (65 == var) {
            this.setEntry((MenuResponse.MenuEntry) variable);
        } else if (137 == var) {
            this.setViewModel((MenuViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setEntry(MenuResponse.MenuEntry entry) {
        // Only the dirty bit is guarded by the lock. The views change on the next binding pass,
        // not here.
        this.menuEntry = entry;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setViewModel(MenuViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            // The snapshot and the clear happen under one lock. A setter that runs during this
            // pass therefore sets its bit again for the next pass instead of being lost.
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MenuResponse.MenuEntry entry = this.menuEntry;
        MenuViewModel model = this.viewModel;

        String iconUrl = null;
        String label = null;
        float alpha = 0.0F;
        int highlightFont = 0;
        int redColor = 0;
        int greyColor = 0;
        boolean hasSubMenu = false;
        boolean isSubItem = false;
        boolean isExpanded = false;
        boolean isDropdown = false;
        boolean isEnabled = false;
        boolean isHighlighted = false;

        // Mask 7 matches any change. With only the view model changed (flags 2), the entry flags
        // are still read, because arrow rotation needs both.
        if ((localFlags & 7L) != 0L) {
            if (entry != null) {
                hasSubMenu = entry.hasSubMenu();
                isSubItem = entry.isSubItem();
                isExpanded = entry.isExpanded();
            }
            if ((localFlags & 5L) != 0L) {
                localFlags |= isSubItem ? 16640L : 8320L;
            }
            if (model != null) {
                isDropdown = model.getSubMenuOpened();
            }
        }

        int backgroundColor = 0;
        int imageVisibility = 0;
        // Mask 5 skips the entry-only work on a view-model-only change: 2 & 5 = 0, while 1 & 5 and
        // 4 & 5 are nonzero.
        if ((localFlags & 5L) != 0L) {
            int bgRes = isSubItem ? R.color.vf_white_dirt : R.color.vf_transparent;
            backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, bgRes);
            // Sub-items hide imageMenuArrow but keep its space, because an INVISIBLE view still
            // takes part in layout.
            imageVisibility = isSubItem ? View.INVISIBLE : View.VISIBLE;
        }

        if ((localFlags & 5L) != 0L) {
            // A null entry leaves every flag false, giving alpha 0.4, the regular font, dark grey
            // text and arrow tint, and a null label and icon URL.
            if (entry != null) {
                label = entry.getTitle();
                iconUrl = entry.getIcon();
                isEnabled = entry.isEnabled();
                isHighlighted = entry.isHighlighter();
            }
            if ((localFlags & 5L) != 0L) {
                localFlags |= isEnabled ? 64L : 32L;
            }
            if ((localFlags & 5L) != 0L) {
                localFlags |= isHighlighted ? 5136L : 2568L;
            }

            alpha = isEnabled ? 1.0F : 0.4F;
            highlightFont = isHighlighted ? R.font.vodafone_rg_bold : R.font.vodafone_rg_regular;

            AppCompatImageView iconView = this.imageMenuArrow;
            redColor = isHighlighted ? ViewDataBinding.getColorFromResource(iconView, R.color.vf_red) : ViewDataBinding.getColorFromResource(iconView, R.color.vf_dark_grey);

            AppCompatTextView textView = this.textMenuLabel;
            greyColor = isHighlighted ? ViewDataBinding.getColorFromResource(textView, R.color.vf_red) : ViewDataBinding.getColorFromResource(textView, R.color.vf_dark_grey);
        }

        if ((localFlags & 5L) != 0L) {
            // setAlpha needs API 11 and setImageTintList needs API 21. On older builds those
            // properties keep their current values.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imageMenuIcon.setAlpha(alpha);
                this.imageMenuArrow.setAlpha(alpha);
                this.textMenuLabel.setAlpha(alpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageMenuArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(redColor));
            }

            this.imageMenuArrow.setVisibility(imageVisibility);
            ViewAdaptersKt.loadImage(this.imageMenuArrow, iconUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMenuLabel, label);
            this.textMenuLabel.setTextColor(greyColor);
            ViewAdaptersKt.setFontTypeface(this.textMenuLabel, highlightFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }

        if ((localFlags & 7L) != 0L) {
            ViewAdaptersKt.setArrowRotation(this.imageMenuIcon, isExpanded, hasSubMenu, isSubItem, isDropdown);
        }
        if ((localFlags & 4L) != 0L) {
            // The listener is attached only on a full rebind, so setEntry and setViewModel never
            // reattach it.
            ViewAdaptersKt.setDebouncedClickListener(this.rootLayout, this.clickListener);
        }
    }
}
