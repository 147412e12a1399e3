/*
 * Binds one inline-content row. A view model arrives through setVariable or setItem, and each
 * change sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, then copies the item's contentConfig values into the seven mapped views. The item is
 * observed at local slot 0 and its contentConfig at slot 1, so a catch-all property change on
 * either sets that slot's bit through onFieldChange. One reusable ViewModelClickListener forwards
 * button clicks to the contentConfig from the latest pass.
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

import analytics2.ViewUtils;
import app.inline.InlineContentBindings;
import app.inlinecontent.InlineContentViewModel;
import resources.Indexes;

public class PrivacyItemBinding extends ItemBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings resolves just the seven tagged
     * views, at indices 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final AppCompatImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final AppCompatImageView arrowView;
    private final TextView descriptionView;
    private final Button actionButton;

    private ViewModelClickListener mOnClickListener;

    /**
     * Bit 0 marks an item change, bit 1 a contentConfig change and bit 2 a full invalidation.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces it with
     * bit 2.
     */
    private long mDirtyFlags = -1L;

    public PrivacyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrivacyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which updateRegistration uses for the item and
        // its contentConfig.
        super(bindingComponent, root, 2);
        rootLayout = (LinearLayout) bindings[0];
        // mapBindings finds the views by their tags; each tag is cleared once the view is held in
        // a field.
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        arrowView = (AppCompatImageView) bindings[4];
        arrowView.setTag(null);
        descriptionView = (TextView) bindings[5];
        descriptionView.setTag(null);
        actionButton = (Button) bindings[6];
        actionButton.setTag(null);

        setRootTag(root);
        // Sets bit 2, so the first executeBindings pass fills every view even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced; bit 2 alone still passes
            // the 0x7 mask in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFlag((InlineContentViewModel) object, fieldId);
            case 1 :
                return onChangeDetailFlag((InlineContentBindings) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all property id counts; a change reported for one specific property returns
     * false and leaves the flags as they are.
     */
    private boolean onChangeItemFlag(InlineContentViewModel Flag, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFlag(InlineContentBindings Flag, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setItem((InlineContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(InlineContentViewModel Item) {
        // Moves the slot-0 observer from the previous item to this one, so notifications from the
        // old item no longer reach onChangeItemFlag.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InlineContentViewModel Item = item;
        Integer contentIcon = null;
        String contentTitle = null;
        PrivacyItemBinding.ViewModelClickListener viewModelOnClickListener = null;
        String contentSubtitle = null;
        String contentArrow = null;
        String contentDescription = null;
        Integer contentColor = null;
        InlineContentBindings details = null;
        int iconResId = 0;
        int colorResId = 0;

        // Any of bits 0 to 2 re-reads every value; there are no per-view masks, so one change
        // rebinds all seven views.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read item.contentConfig
                    details = Item.getContentConfig();
                }
                // Re-registered on each pass with the current contentConfig, or with null when the
                // item or its config is absent, which drops the observer on the old config.
                updateRegistration(1, details);

                if (details != null) {
                    // read item.contentConfig.iconResId
                    contentIcon = details.getIconResId();
                    // read item.contentConfig.contentDescription
                    contentTitle = details.getContentDescription();
                    // read item.contentConfig.colorResId
                    contentColor = details.getColorResId();
                    // the click listener is created once and reused
                    if (mOnClickListener == null) {
                        mOnClickListener = new ViewModelClickListener();
                    }
                    // Here details is non-null, so setViewModel returns the shared listener, now
                    // pointing at this config. When details is null this local stays null and the
                    // button's listener is cleared below.
                    viewModelOnClickListener = mOnClickListener.setViewModel(details);
                    // read item.contentConfig.title
                    contentSubtitle = details.getTitle();
                    // read item.contentConfig.subtitle
                    contentArrow = details.getSubtitle();
                    // read item.contentConfig.description
                    contentDescription = details.getDescription();
                }

            // safeUnbox turns a null Integer into 0, so with no contentConfig both image views are
            // given resource id 0.
            iconResId = ViewDataBinding.safeUnbox(contentIcon);
            colorResId = ViewDataBinding.safeUnbox(contentColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                ViewUtils.setImageResource(this.iconView, iconResId);
                // Texts are routed as follows: titleView gets getContentDescription, subtitleView
                // getDescription, descriptionView getSubtitle and actionButton getTitle. arrowView
                // shows the colorResId value as an image resource.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
                        contentTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView,
                        contentDescription);
                ViewUtils.setImageResource(this.arrowView, colorResId);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView,
                        contentArrow);
                this.actionButton.setOnClickListener(viewModelOnClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton,
                        contentSubtitle);
        }
    }

    /**
     * One instance is kept per binding and repointed on each pass, so a click reaches the
     * contentConfig set by the most recent executeBindings.
     */
    public static class ViewModelClickListener implements View.OnClickListener{
        private InlineContentBindings viewModel;
        public ViewModelClickListener setViewModel(InlineContentBindings viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // viewModel is set here only from a non-null contentConfig, and the button gets this
            // listener only in that case.
            this.viewModel.bindView(view);
        }
    }
}
