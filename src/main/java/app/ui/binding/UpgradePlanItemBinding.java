/*
 * Shows one CheckItemViewState as a row with a clickable title, a colored value text, a tinted
 * status icon and a caption whose color follows the model's dark-theme flag. The model arrives
 * through setItemModel, or setVariable under Indexes.viewModel, which sets a dirty bit and
 * requests a rebind. executeBindings then reads every model property in one pass and applies them
 * to the views. Clicks on the title are forwarded to the model through a single reusable
 * ViewModelClickListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import app.dashboard3.CheckBindings;
import app.dashboard3.CheckItemViewState;
import app.dashboard3.LayoutBindings;
import app.localization.TextBindings;
import resources.Colors;
import resources.Indexes;
import analytics2.ViewUtils;

public class UpgradePlanItemBinding extends TextIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout container;
    /**
     * Created on the first bind that has a model and kept afterwards, so each rebind reuses the
     * same listener and only swaps the model it points to.
     */
    @Nullable
    private ViewModelClickListener oldViewModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The initial -1 keeps the binding
     * pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public UpgradePlanItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root LinearLayout and 1 to 4 are handed to the superclass. No views
        // are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private UpgradePlanItemBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[4],
            (TextView) bindings[3],
            (AppCompatImageView) bindings[1],
            (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = false;
        // The model is registered under Indexes.viewModel and must be a CheckItemViewState, or the
        // cast fails.
        if (Indexes.viewModel == variableId) {
            setItemModel((CheckItemViewState) value);
            result = true;
        }
        return result;
    }

    @Override
    public void setItemModel(@Nullable CheckItemViewState itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckItemViewState itemModel = this.itemModel;
        ViewModelClickListener viewModelClickListener = null;
        String itemModelActionLabel = null;
        String itemModelTitle = null;
        boolean itemModelIsError = false;
        int itemModelTitleVisibility = 0;
        String itemModelValue = null;
        int itemModelValueVisibility = 0;
        int itemModelIconRes = 0;
        int valueTextColor = 0;
        int iconTintColor = 0;
        int captionTextColor = 0;

        // Locals keep their defaults when the model is null: visibility 0 is View.VISIBLE, colors
        // of 0 are fully transparent, and the icon resource is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isDarkThemeValue = false;
            int itemModelValueColor = 0;
            int itemModelIconColor = 0;
            if (itemModel != null) {
                if (oldViewModel == null) {
                    oldViewModel = new ViewModelClickListener();
                }
                // bindViewModel returns the listener itself for a non-null model.
                // viewModelClickListener is therefore null only when there is no model, and in
                // that case the title's click handler is removed.
                viewModelClickListener = oldViewModel.bindViewModel(itemModel);
                itemModelActionLabel = itemModel.getActionLabel();
                itemModelTitle = itemModel.getTitle();
                itemModelIsError = itemModel.isError();
                itemModelValueColor = itemModel.getTintColor();
                itemModelTitleVisibility = itemModel.getTitleVisibility();
                itemModelIconColor = itemModel.getIconColor();
                itemModelValue = itemModel.getDescription();
                itemModelValueVisibility = itemModel.getDescriptionVisibility();
                // The value from getStatusColor is used as the icon's image resource below.
                itemModelIconRes = itemModel.getStatusColor();
                isDarkThemeValue = itemModel.isDarkTheme();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isDarkThemeValue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (itemModel != null) {
                // The model's tint and icon colors are resource ids resolved against the root's
                // context. Without a model the raw 0 values are applied.
                valueTextColor = ContextCompat.getColor(getRoot().getContext(), itemModelValueColor);
                iconTintColor = ContextCompat.getColor(getRoot().getContext(), itemModelIconColor);
            }
            // A null model counts as light theme, so the caption then uses text_light_theme.
            if (isDarkThemeValue) {
                captionTextColor = ViewDataBinding.getColorFromResource(this.captionText, Colors.text_dark_theme);
            } else {
                captionTextColor = ViewDataBinding.getColorFromResource(this.captionText, Colors.text_light_theme);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(viewModelClickListener);
            this.titleText.setVisibility(itemModelTitleVisibility);
            TextBindings.setLocalizedText(this.titleText, itemModelTitle, null);
            this.valueText.setTextColor(valueTextColor);
            this.valueText.setVisibility(itemModelValueVisibility);
            TextBindings.setLocalizedText(this.valueText, itemModelValue, null);
            ViewUtils.setImageResource(this.iconImage, itemModelIconRes);
            LayoutBindings.setTextColorWithFallback(this.captionText, captionTextColor);
            CheckBindings.setBold(this.captionText, itemModelIsError);
            TextBindings.setLocalizedText(this.captionText, itemModelActionLabel, null);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
    }

    /**
     * Holds the most recently bound model and forwards each click, with the clicked view, to that
     * model's performAction.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private CheckItemViewState viewModel;

        public ViewModelClickListener bindViewModel(CheckItemViewState viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Within this binding the listener is attached only after bindViewModel received a
            // non-null model, so viewModel is set when a click arrives.
            this.viewModel.performAction(v);
        }
    }
}
