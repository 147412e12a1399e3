/*
 * Binds an add-on details screen to an AddOnViewModel, using plain getters and two LiveData
 * values, a state value and a loading value, to drive texts, visibility, click listeners and a
 * toggle icon. setViewModel, invalidateAll and the two LiveData change callbacks each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes the mask, adds more bits based on the
 * values it reads, and updates only the view groups whose bits are set. Two ClickListener
 * instances send button and icon clicks back into onItemClick, which passes them to the view
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.mva10.framework.addons.details.AddOnDetailsDescriptionCustomView;

import addon.AddOnViewModel;
import addon.TextViewBindings;
import addons.AddOnsBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.DrawableIds;
import resources.Indexes;
import resources.ViewIds;
import app.widgets.BindingAdapters;
import app.widgets.WidgetBindings;

/**
 * Dirty bits: 0x1 is the state LiveData (registration slot 0), 0x2 the loading LiveData (slot 1),
 * 0x4 the view model and 0x8 full invalidation. Bits from 0x10 upward are added only inside
 * executeBindings, based on the values read there.
 */
public class AddOnDetailsBinding2 extends AddOnDetailsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mainLayout;

    // variables
    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener closeClickListener;

    // all flags dirty before the first binding pass
    private long mDirtyFlags = -1L;

    // init
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.add_on_details_image, 12);
        sViewsWithIds.put(ViewIds.add_on_details_scroll, 13);
        sViewsWithIds.put(ViewIds.add_on_divider_one, 14);
        sViewsWithIds.put(ViewIds.add_on_divider_three, 15);
        // These five views have no binding expression, so they are found by view ID and placed in
        // slots 12 to 16 of the 17-slot bindings array.
        sViewsWithIds.put(ViewIds.add_on_divider_two, 16);
    }

    // view binding
    public AddOnDetailsBinding2(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private AddOnDetailsBinding2(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View view, Object[] bindings) {
        // The 2 reserves two observable slots, which match the two updateLiveDataRegistration
        // calls and the two cases in onFieldChange.
        super(bindingComponent, view, 2
                // views
                , (Group) bindings[11]
                , (Button) bindings[10]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (ScrollView) bindings[13]
                , (View) bindings[14]
                , (View) bindings[16]
                , (View) bindings[15]
                , (CurrencyTextCustomView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (AddOnDetailsDescriptionCustomView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        // views
        this.group.setTag(null);
        this.actionButton.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.currencyView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionView.setTag(null);
        this.noteText.setTag(null);
        this.legalText.setTag(null);

        setRootTag(view);

        // variables
        this.closeClickListener = new ClickListener(this, 1);
        this.detailsClickListener = new ClickListener(this, 2);

        //request refresh
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // check bits
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // mark all bindings dirty
        synchronized (this) {
            // A full invalidation sets only 0x8. That bit falls inside every mask tested in
            // executeBindings (0xc, 0xd, 0xe) and also triggers the one-time listener and
            // legal-text setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot number passed to updateLiveDataRegistration. A true
                // result tells the base binding that the change was recorded and a rebind is
                // needed.
                return onChangeDescriptionLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeButtonLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1: {
                // iconTwo clicks (id 1) toggle loading and action button clicks (id 2) pass the
                // clicked view to onViewAction; if no view model is set, clicks do nothing.
                final AddOnViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleLoading();
                }
                break;
            }
            case 2: {
                final AddOnViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onViewAction(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean updated = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((AddOnViewModel) object);
        } else {
            updated = false;
        }
        return updated;
    }

    @Override
    public void setViewModel(@Nullable AddOnViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside 0xc, 0xd and 0xe, so a new view model recomputes every group
            // that depends on it, but the one-time setup under 0x8 is not repeated.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // variables
        long dirtyFlags = 0L;
        int icon = 0;
        int errorIcon = 0;
        String label = null;
        String dateLabel = null;
        boolean isLayoutGroupVisible = false;
        boolean btnVisible = false;
        boolean isAddOnEnabled = false;
        boolean loading = false;

        // check bits
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a LiveData change that arrives
            // during this pass sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // view-model
        final AddOnViewModel viewModel = this.viewModel;

        // binding update
        if ((dirtyFlags & 0xf) != 0) {

            // Runs when the view model changed or on full invalidation. With a null view model
            // both flags stay false, which hides the group and the action button.
            if ((dirtyFlags & 0xc) != 0) {
                if (viewModel != null) {
                    btnVisible = viewModel.getTrackable();
                    isLayoutGroupVisible = viewModel.getFeatureEnabled();
                }
            }

            if (((dirtyFlags & 0xd) != 0)) {
                // Registering this LiveData in slot 0 means its later changes call
                // onChangeDescriptionLiveData and set bit 0x1, which re-runs this block.
                final LiveData desc = (viewModel != null) ? viewModel.getStateLiveData() : null;
                // The enabled flag is read from getEnabled() on the view model, not from the value
                // of the registered LiveData.
                isAddOnEnabled = (viewModel != null) && viewModel.getEnabled();

                updateLiveDataRegistration(0, desc);
                if ((dirtyFlags & 0xd) != 0) {
                    dirtyFlags |= isAddOnEnabled ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xc) != 0) {
                    dirtyFlags |= isAddOnEnabled ? 0x280L : 0x140L;
                }

                if ((dirtyFlags & 0xd) != 0) {
                    // Example: if getEnabled() returns true, the button and date title get the
                    // remove keys; if it returns false, or there is no view model, they get the
                    // buy keys.
                    label = isAddOnEnabled ? "manage_addon_remove_action_button_title" : "manage_addon_buy_action_button_title";
                    if (isAddOnEnabled) {
                        dateLabel = "manage_addon_remove_date_title";
                    } else {
                        dateLabel = "manage_addon_buy_date_title";
                    }
                }
            }

            if (((dirtyFlags & 0xe) != 0)) {
                // The slot 1 registration sends loading changes to onChangeButtonLiveData and bit
                // 0x2. safeUnbox turns a null LiveData or an unset value into false.
                final LiveData load = (viewModel != null) ? viewModel.getLoading() : null;

                updateLiveDataRegistration(1, load);
                loading = ViewDataBinding.safeUnbox((load != null) ? (Boolean) load.getValue() : null);
                if ((dirtyFlags & 0xe) != 0) {
                    // Records which icon branch applies in this pass: 0x800 when loading, 0x400
                    // otherwise.
                    dirtyFlags |= loading ? 0x800L : 0x400L;
                }
            }
        }

        // conditional checks
        if ((dirtyFlags & 0x400L) != 0) {
            icon = DrawableIds.ic_toggle_inactive;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            errorIcon = DrawableIds.ic_toggle_active;
        }
        // Example: when loading is true, 0x800 is set, so errorIcon becomes ic_toggle_active and
        // icon takes that value; when loading is false, 0x400 is set and icon stays
        // ic_toggle_inactive.
        if ((dirtyFlags & 0xe) != 0) {
            if (loading) {
                icon = errorIcon;
            }
        } else {
            // When no bit of 0xe is set, icon is never applied, because bindImageResource below is
            // guarded by the same mask.
            icon = 0;
        }

        // binding recall
        if ((dirtyFlags & 0xc) != 0) {
            BindingAdapters.bindVisibility(this.group, isLayoutGroupVisible);
            BindingAdapters.bindVisibility(this.actionButton, btnVisible);
        }

        // static decl
        if ((dirtyFlags & 0x8) != 0) {
            // Listeners and the renew text are set only on full invalidation: the action button
            // gets listener id 2 and iconTwo gets listener id 1.
            this.actionButton.setOnClickListener(this.detailsClickListener);
            this.iconTwo.setOnClickListener(this.closeClickListener);
            TextBindings.setLocalizedText(this.legalText, "manage_addon_renew_title", null);
        }

        if ((dirtyFlags & 0xd) != 0) {
            // The button and date-title texts follow the enabled flag; each such pass resets the
            // other views in this group to fixed empty values.
            TextBindings.setLocalizedText(this.actionButton, label, null);
            TextBindings.setLocalizedText(this.titleText, dateLabel, null);
            WidgetBindings.setImageWithOptions(this.iconOne, null, null, null, null);
            AddOnsBindings.bindCurrency(this.currencyView, 0.0f, null);
            ViewBindingAdapter.setBackground(this.subtitleText, null);
            ViewBindingAdapter.setBackground(this.priceText, null);
            TextViewBindings.setDescriptionText(this.descriptionView, null);
            ViewBindingAdapter.setBackground(this.noteText, null);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // The icon is applied only when the loading value, the view model or a full
            // invalidation made 0xe dirty.
            BindingAdapters.bindImageResource(this.iconTwo, icon);
        }

    }

    private boolean onChangeDescriptionLiveData(LiveData enabledState, int fieldId) {
        // Only a whole-value change (Indexes._all) of the slot 0 LiveData sets bit 0x1; any other
        // field id returns false and causes no rebind.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonLiveData(LiveData loadingState, int fieldId) {
        // Works the same way for the slot 1 loading LiveData and bit 0x2.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
}
