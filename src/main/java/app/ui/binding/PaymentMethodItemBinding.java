/*
 * Concrete data binding for one payment method row. The constructor maps eighteen views out of the
 * inflated tree, passes fifteen to the HomeBinding base and keeps the root, expiryText and the
 * radio button itself. The PaymentMethodViewModel and nine of its ObservableFields are watched
 * under local ids 0 to 9; change handlers and setViewState only set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits, re-reads and re-registers each dirty
 * field, derives visibilities and text arguments, and writes them only to views whose masks match.
 * Clicks on the container and the radio button return through onItemClick and call into the same
 * view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import analytics2.ViewUtils;
import app.chips.ChipBar;
import app.chips.PaymentMethodCallbacks;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.payments.methods.PaymentMethodViewModel;
import app.selection.PaymentViewBinder;
import kotlin.jvm.functions.Function1;
import resources.Indexes;
import resources.ViewIds;

/**
 * Binds one payment method row to a PaymentMethodViewModel. Each observed field owns one bit in
 * mDirtyFlags, and bit 0x1000 forces a full rebind. executeBindings applies only the views whose bits are dirty.
 */
public class PaymentMethodItemBinding extends HomeBinding implements ClickListener.ClickCallback {

    /**
     * Null means the row embeds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root of the row, taken from bindings slot 0 and kept here because the base constructor has
     * no parameter for it.
     */
    private final ConstraintLayout paymentMethodLayout;
    private final TextView expiryText;
    private final AppCompatRadioButton selectRadio;
    /**
     * Both listeners are created once in the constructor with ids 1 and 2 but are attached only
     * during a full rebind; each reports back through onItemClick.
     */
    private final View.OnClickListener onSelectClick;
    private final View.OnClickListener onEditClick;
    // Bits mark bound values that changed and still need to be applied.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // mapBindings puts the views with these ids into slots 16 and 17 of the bindings array;
        // slots 0 to 15 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.icon, 16);
        sViewsWithIds.put(ViewIds.divider, 17);
    }

    public PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the bindings array size: slots 0 to 15 for tagged views plus 16 and 17 for the two
        // id-only views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 matches the field ids 0 through 9 handled in onFieldChange. Each cast assumes its bindings
        // slot holds the listed view type; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 10,
                (LinearLayout) bindings[2],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (View) bindings[17],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[16],
                (TextView) bindings[1],
                (FrameLayout) bindings[6],
                (HorizontalScrollView) bindings[13],
                (ShimmerFrameLayout) bindings[7],
                (AppCompatImageView) bindings[9],
                (RecyclerView) bindings[15],
                (ConstraintLayout) bindings[8],
                (View) bindings[14]);

        // Clears the layout's binding tags from each mapped view now that the views are held in
        // fields.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.headerLayout.setTag(null);

        // Slots 0, 3 and 5 are not among the base constructor's arguments, so this class keeps
        // them in its own fields.
        this.paymentMethodLayout = (ConstraintLayout) bindings[0];
        this.paymentMethodLayout.setTag(null);

        this.expiryText = (TextView) bindings[3];
        this.expiryText.setTag(null);

        this.selectRadio = (AppCompatRadioButton) bindings[5];
        this.selectRadio.setTag(null);

        this.badge.setTag(null);
        this.frame.setTag(null);
        this.scroll.setTag(null);
        this.shimmer.setTag(null);
        this.arrow.setTag(null);
        this.recycler.setTag(null);
        this.footer.setTag(null);
        this.spacer.setTag(null);

        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // The integer is the listener id that onItemClick later receives as index.
        this.onSelectClick = new ClickListener(this, 1);
        this.onEditClick = new ClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass applies every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every access to mDirtyFlags holds the instance lock. This keeps the snapshot-and-clear
        // in executeBindings from losing a bit that a change handler sets in between.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits, including the initial -1, with the single full-rebind
            // bit. Every mask in executeBindings includes 0x1000, so the next pass recomputes every view.
            mDirtyFlags = 0x1000L;
        }
        // requestRebind runs after the lock is released and schedules executeBindings rather than
        // running it inline.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        // localFieldId is the id passed first to updateRegistration, and each handler sets bit 1 << id. For
        // example, id 3 sets 0x8 and id 9 sets 0x200. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, bitMask);
            case 1:
                return onChangeIcon((ObservableField) object, bitMask);
            case 2:
                return onChangeLabel((ObservableField) object, bitMask);
            case 3:
                return onChangeSubtitle((ObservableField) object, bitMask);
            case 4:
                return onChangeVisibility((ObservableField) object, bitMask);
            case 5:
                return onChangeDescription((ObservableField) object, bitMask);
            case 6:
                return onChangeSelectedFlag((ObservableField) object, bitMask);
            case 7:
                return onChangeEnabled((ObservableField) object, bitMask);
            case 8:
                return onChangeViewModel((PaymentMethodViewModel) object, bitMask);
            case 9:
                return onChangeExpiry((ObservableField) object, bitMask);
        }
        return false;
    }

    /**
     * Id 1 comes from the container's listener and calls onConfirmEnabled; id 2 comes from the
     * radio button's listener and calls onListSelectionChosen. Any other id, or a null view model,
     * does nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        if (index != 1) {
            if (index == 2) {
                // Reading viewState once into a local makes the null check and the call use the
                // same reference.
                PaymentMethodViewModel viewModel = this.viewState;
                if (viewModel != null) {
                    viewModel.onListSelectionChosen();
                }
            }
        } else {
            PaymentMethodViewModel viewModel = this.viewState;
            if (viewModel != null) {
                viewModel.onConfirmEnabled();
            }
        }
    }

    /**
     * Only a notice for Indexes.all marks bit 0x40 (field id 6), which reruns the header block
     * under mask 0x1140; other property ids return false.
     */
    private boolean onChangeSelectedFlag(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 (field id 0) reruns the shimmer block, whose mask 0x1101 includes it.
     */
    private boolean onChangeTitle(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 (field id 3) drives the radio button's checked state and icon, the frame visibility
     * and the recycler selection under mask 0x1108.
     */
    private boolean onChangeSubtitle(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 (field id 7) reruns the priceText description under mask 0x1180.
     */
    private boolean onChangeEnabled(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 (field id 9) reruns the chip scroll visibility under mask 0x1300.
     */
    private boolean onChangeExpiry(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 (field id 2) reruns the titleText visibility under mask 0x1104.
     */
    private boolean onChangeLabel(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 (field id 1) reruns the expiry text arguments on titleText under mask 0x1102.
     */
    private boolean onChangeIcon(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 (field id 5) reruns the chip bar under mask 0x1920 and the fixed subtitle and arrow
     * calls under 0x1120.
     */
    private boolean onChangeDescription(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 (field id 4) reruns the footer (mask 0x1110) and the container (mask 0x1118).
     */
    private boolean onChangeVisibility(ObservableField observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view model reports three property ids. Indexes.all sets 0x100, so every block reruns;
     * Indexes.itemHandler sets 0x400 for the list handler and styles (mask 0x1500); Indexes.chips
     * sets 0x800 for the chip bar (mask 0x1920). Any other id returns false.
     */
    private boolean onChangeViewModel(PaymentMethodViewModel observable, int bitMask) {
        if (bitMask == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (bitMask == Indexes.itemHandler) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (bitMask == Indexes.chips) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        // Only Indexes.viewModel is accepted. An object of another type makes the cast throw
        // ClassCastException, and null clears the view model.
        if (index != Indexes.viewModel) {
            return false;
        }
        setViewState((PaymentMethodViewModel) obj);
        return true;
    }

    @Override
    public void setViewState(PaymentMethodViewModel viewState) {
        // Id 8 is the view model slot in onFieldChange. Setting 0x100 afterwards reruns every block in executeBindings,
        // because every mask except the bare 0x1000 check includes 0x100.
        updateRegistration(8, viewState);
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells observers of this binding that the view model variable
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // From here on only the local copy is used, and mDirtyFlags is zero while views are
        // written, so a field change during this pass sets bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so every block in this pass works on the same view model even if setViewState
        // runs meanwhile.
        PaymentMethodViewModel viewModel = this.viewState;
        long checkedBit = 0x4000L;
        String[] expiryValues;
        Function1 itemHandler;
        int titleVisibility;
        boolean expanded;
        int headerVisibility;
        String[] descriptionValues;
        int scrollVisibility;
        int frameVisibility;
        ObservableField selectedField;
        int footerVisibility;
        Boolean selected;
        boolean isSelected;
        int shimmerVisibility;
        ArrayList chips;
        PaymentMethodCallbacks callbacks;

        // 0x1FFF covers bits 0 through 12, every bit that a handler, setViewState or invalidateAll
        // can set. The else branch assigns defaults so every local is definitely assigned.
        if ((dirtyFlags & 0x1FFFL) != 0L) {
            long shimmerDirty = dirtyFlags & 0x1101L;
            if (shimmerDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getNfcSelectedFlag();
                } else {
                    field = null;
                }
                // Registering under id 0 replaces whatever field that slot watched before, so a
                // view model swap moves the listener to the new field; a null field only
                // unregisters.
                updateRegistration(0, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (shimmerDirty != 0L) {
                    // Branch bits above 0x1FFF are set only on this local copy and never written
                    // back to mDirtyFlags; of them, the container step later reads 0x40000000.
                    dirtyFlags |= visible ? 0x400000L : 0x200000L;
                }
                // The shimmer becomes INVISIBLE (4) when the nfcSelected flag reads false, so it
                // keeps its space. Otherwise it is VISIBLE (0).
                if (!visible) {
                    shimmerVisibility = 4;
                } else {
                    shimmerVisibility = 0;
                }
            } else {
                shimmerVisibility = 0;
            }

            if ((dirtyFlags & 0x1102L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getActionsFlow();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    // The String array becomes the format arguments of the payment_method_expiry
                    // text applied to titleText.
                    expiryValues = (String[]) field.get();
                } else {
                    expiryValues = null;
                }
            } else {
                expiryValues = null;
            }

            // With a null view model, getPaymentConfig is skipped and the list receives a null
            // handler. The handler is read only after getPaymentConfig has run.
            if ((dirtyFlags & 0x1500L) != 0L && viewModel != null) {
                viewModel.getPaymentConfig();
                itemHandler = viewModel.getAlternativeMethodHandler();
            } else {
                itemHandler = null;
            }

            if ((dirtyFlags & 0x1920L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    // The chips list and callbacks are fetched here but applied together later by
                    // ChipBar.populateChips under the same mask.
                    chips = viewModel.getPaymentItems();
                    field = viewModel.getDataChangeFlow();
                    callbacks = viewModel.createNfcStrategy();
                } else {
                    field = null;
                    chips = null;
                    callbacks = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    android.support.v4.media.session.b_2.a(field.get());
                }
            } else {
                chips = null;
                callbacks = null;
            }

            long titleDirty = dirtyFlags & 0x1104L;
            if (titleDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getSelectedFlag();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (titleDirty != 0L) {
                    dirtyFlags |= visible ? 0x1000000L : 0x800000L;
                }
                // The title becomes GONE (8) rather than INVISIBLE, so it gives up its space when
                // selectedFlag reads false.
                if (!visible) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }

            if ((dirtyFlags & 0x1108L) != 0L) {
                if (viewModel != null) {
                    selectedField = viewModel.getNoneSelectedFlag();
                } else {
                    selectedField = null;
                }
                // Id 3 watches noneSelectedFlag. Its Boolean feeds the radio button, the frame,
                // the recycler and, through selectedField, the container step further down.
                updateRegistration(3, selectedField);
                if (selectedField != null) {
                    selected = (Boolean) selectedField.get();
                } else {
                    selected = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing field or value unchecks
                // the radio button and hides the frame.
                isSelected = ViewDataBinding.safeUnbox(selected);
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    if (isSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1108L) != 0L) {
                    if (isSelected) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The frame is GONE (8) when the flag reads false and VISIBLE (0) when it reads
                // true.
                if (!isSelected) {
                    frameVisibility = 8;
                } else {
                    frameVisibility = 0;
                }
            } else {
                selectedField = null;
                selected = null;
                isSelected = false;
                frameVisibility = 0;
            }

            if ((dirtyFlags & 0x1118L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getConfirmEnabledFlag();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                // A null field or value unboxes to false, which makes the footer INVISIBLE and
                // also the container at the container step.
                expanded = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if ((dirtyFlags & 0x1110L) != 0L) {
                    dirtyFlags |= expanded ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x1118L) != 0L) {
                    if (expanded) {
                        // 0x40000000 is set only when the confirm-enabled flag reads true, and it
                        // is what makes the later container step re-read noneSelectedFlag.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The footer becomes INVISIBLE (4) and keeps its space when the flag reads false.
                if ((dirtyFlags & 0x1110L) != 0L && !expanded) {
                    footerVisibility = 4;
                } else {
                    footerVisibility = 0;
                }
            } else {
                expanded = false;
                footerVisibility = 0;
            }

            long headerDirty = dirtyFlags & 0x1140L;
            if (headerDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getHiddenTilesFlag();
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    android.support.v4.media.session.b_2.a(field.get());
                }
                if (headerDirty != 0L) {
                    dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x1140L) != 0L) {
                    dirtyFlags |= 0x100000L;
                }
                // The header is set GONE (8) whenever this block runs, whatever the watched field
                // holds; the registration still reruns the block on each change.
                headerVisibility = 8;
            } else {
                headerVisibility = 0;
            }

            if ((dirtyFlags & 0x1180L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getItemSelectionFlow();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    // These strings become the format arguments of the description text on
                    // priceText.
                    descriptionValues = (String[]) field.get();
                } else {
                    descriptionValues = null;
                }
            } else {
                descriptionValues = null;
            }

            long scrollDirty = dirtyFlags & 0x1300L;
            if (scrollDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getDisplayedTilesFlag();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (scrollDirty != 0L) {
                    dirtyFlags |= visible ? 0x40000L : 0x20000L;
                }
                // The chip scroll is VISIBLE only when displayedTilesFlag reads true; otherwise it is GONE.
                scrollVisibility = visible ? 0 : 8;
            } else {
                scrollVisibility = 0;
            }
        } else {
            footerVisibility = 0;
            chips = null;
            shimmerVisibility = 0;
            descriptionValues = null;
            titleVisibility = 0;
            expiryValues = null;
            itemHandler = null;
            scrollVisibility = 0;
            frameVisibility = 0;
            expanded = false;
            headerVisibility = 0;
            callbacks = null;
            selectedField = null;
            selected = null;
            isSelected = false;
        }

        // Runs only when the confirm-enabled block saw true. It re-reads and re-registers
        // noneSelectedFlag and maps it to selectedVisibility: VISIBLE (0) when true, INVISIBLE (4)
        // otherwise.
        long selectedDirty = dirtyFlags & 0x40000000L;
        int selectedVisibility;
        if (selectedDirty != 0L) {
            if (viewModel != null) {
                selectedField = viewModel.getNoneSelectedFlag();
            }
            updateRegistration(3, selectedField);
            if (selectedField != null) {
                selected = (Boolean) selectedField.get();
            }
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= !isSelected ? 0x2000L : checkedBit;
            }
            if ((dirtyFlags & 0x1108L) != 0L) {
                dirtyFlags |= isSelected ? 0x4000000L : 0x2000000L;
            }
            selectedVisibility = isSelected ? 0 : 4;
        } else {
            selectedVisibility = 0;
        }

        long containerDirty = dirtyFlags & 0x1118L;
        // Example with mask 0x1118 dirty: confirm-enabled true and noneSelected true gives 0;
        // confirm-enabled true and noneSelected false gives 4; confirm-enabled false gives 4
        // whatever noneSelected holds. When the mask is clean the value is not applied.
        int containerVisibility = containerDirty != 0L ? (!expanded ? 4 : selectedVisibility) : 0;

        // Only invalidateAll sets 0x1000, so the click listeners and the fixed localized text are applied on
        // full rebinds, never on ordinary field changes.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.container.setOnClickListener(this.onSelectClick);
            TextBindings.setLocalizedText(this.expiryText, "quick_action_payment_method_edit", null);
            this.selectRadio.setOnClickListener(this.onEditClick);
        }
        if (containerDirty != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x1104L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        // titleText gets its visibility from selectedFlag and its text from the actions field,
        // each under its own mask, so one can change without the other.
        if ((dirtyFlags & 0x1102L) != 0L) {
            TextBindings.setLocalizedText(this.titleText, "payment_method_expiry", expiryValues);
        }
        // Runs on changes to field id 5, the view model or a full rebind; both calls pass fixed
        // values.
        if ((dirtyFlags & 0x1120L) != 0L) {
            BindingAdapters.applyStyle(this.subtitleText, null);
            ViewUtils.setImageResource(this.arrow, 0);
        }
        if ((dirtyFlags & 0x1180L) != 0L) {
            TextBindings.setLocalizedText(this.priceText, "quick_action_selected_payment_method_desc", descriptionValues);
        }
        if ((dirtyFlags & 0x1140L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
            // The spacer is set VISIBLE on every pass through the header mask.
            this.spacer.setVisibility(0);
        }
        if ((dirtyFlags & 0x1108L) != 0L) {
            // isSelected and selected come from the same noneSelectedFlag read; selected may be
            // null and is passed on as is to the two PaymentViewBinder calls.
            CompoundButtonBindingAdapter.setChecked(this.selectRadio, isSelected);
            PaymentViewBinder.setRadioButtonIcon(this.selectRadio, selected);
            this.frame.setVisibility(frameVisibility);
            PaymentViewBinder.clearSelection(this.recycler, selected);
        }
        // Mask 0x1500 reruns this on a full rebind, a view model change or an itemHandler notice,
        // restyling the radio button and badge each time along with the list handler.
        if ((dirtyFlags & 0x1500L) != 0L) {
            BindingAdapters.applyStyle(this.selectRadio, null);
            BindingAdapters.applyStyle(this.badge, null);
            PaymentViewBinder.bindPaymentMethods(this.recycler, null, itemHandler);
        }
        if ((dirtyFlags & 0x1300L) != 0L) {
            this.scroll.setVisibility(scrollVisibility);
        }
        // Mask 0x1920 covers field id 5, the view model and the chips notice; a null view model
        // passes null chips and callbacks.
        if ((dirtyFlags & 0x1920L) != 0L) {
            ChipBar.populateChips(this.scroll, chips, null, callbacks);
        }
        if ((dirtyFlags & 0x1101L) != 0L) {
            this.shimmer.setVisibility(shimmerVisibility);
        }
        // Footer and container both follow the confirm-enabled flag but use different masks:
        // 0x1110 here versus 0x1118 for the container, which also reacts to noneSelectedFlag.
        if ((dirtyFlags & 0x1110L) != 0L) {
            this.footer.setVisibility(footerVisibility);
        }
    }
}
