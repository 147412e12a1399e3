/*
 * Concrete binding for the top-up setup layout: a ScrollView root holding a ConstraintLayout with
 * a number picker, a payment methods view and a single button, plus three included layouts for a
 * loading error, a quick action shimmer and a custom amount shimmer. Nine local fields, ids 0 to
 * 8, route through onFieldChange to handlers that each set one dirty bit, while setItem sets bit
 * 512 and invalidateAll sets bit 1024. executeBindings reads and clears the bits under a lock,
 * derives visibility values from masks, updates the views and then flushes the three included
 * bindings in the same pass. hasPendingBindings, invalidateAll and setLifecycleOwner also forward
 * to those included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import topup.bindings.ListBindingAdapter;
import topup.bindings.TopUpBindingAdapters;
import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpNumberPickerCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpSingleButtonCustomView;
import app.payment2.BindingTextAdapters;
import resources.BR;
import resources.LayoutIds;
import app.topup.BaseSetupViewModel;

public class TopUpLayoutBinding extends TopUpPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ScrollView scrollView;

    static {
        // 8 slots for mapBindings. setIncludes records that the view in slot 1, the
        // ConstraintLayout, contains the three named layouts, whose bindings go into slots 5, 6
        // and 7 in that order.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"layout_top_up_quick_action_loading_error", "layout_top_up_quick_action_shimmer", "layout_top_up_custom_amount_shimmer"}, new int[]{5, 6, 7},
                new int[]{ LayoutIds.layoutTopUpQuickActionLoadingError, LayoutIds.layoutTopUpQuickActionShimmer, LayoutIds.layoutTopUpCustomAmountShimmer});
        viewsWithIds = null;
    }

    public TopUpLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private TopUpLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, so field ids 0 to 8 are valid in onFieldChange. Slots 5, 6
        // and 7 hold the included bindings listed in the static block.
        super(bindingComponent, root, 9
                , (ConstraintLayout) bindings[1], (TopUpSingleButtonCustomView) bindings[4]
                , (IconGridBinding3) bindings[7], (IconTextBinding3) bindings[5], (PaymentMethodsCustomView) bindings[3]
                , (IconGridBinding) bindings[6], (TopUpNumberPickerCustomView) bindings[2]);
        // All bits stay set until invalidateAll at the end of the constructor replaces them with
        // bit 1024.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.singleButton.setTag(null);
        // setContainedBinding makes this binding the container of the included one, so a rebind
        // the child requests is routed through this binding.
        this.setContainedBinding(this.summaryView);
        this.setContainedBinding(this.headerView);
        this.scrollView =  (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.paymentMethods.setTag(null);
        this.setContainedBinding(this.actionView);
        this.numberPicker.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    /**
     * Like every onChange handler here, this reacts only to BR._all, meaning the whole object
     * changed, and marks its own dirty bit, 2 in this case. Any specific property id is ignored
     * and returns false.
     */
    private boolean onChangeCustomAmountShimmer(@Nullable IconGridBinding3 value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoadingError(@Nullable IconTextBinding3 value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeQuickActionShimmer(@Nullable IconGridBinding value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 64L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeAmountState(@Nullable LiveData value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 32L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeErrorState(@Nullable LiveData value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 16L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoadingState(@Nullable LiveData value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 128L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleState(@Nullable LiveData value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTextState(@Nullable LiveData value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 256L;

            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is in masks 0x7b9 and 0x608, so a new button label leads to the number picker update.
     */
    private boolean onChangeButtonLabel(@Nullable ObservableField value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 8L;

            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked too, so pending work is reported while any child still
        // has unflushed changes.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (actionView.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
	public void invalidateAll() {
        synchronized(this) {
            // 1024 is the full-invalidation bit and is present in every mask built on 0x600 or
            // 0x700, so all main-view updates run. The children are invalidated separately on the
            // next lines.
            this.dirtyFlags = 1024L;

        }
        this.headerView.invalidateAll();
        this.actionView.invalidateAll();
        this.summaryView.invalidateAll();
        requestRebind();
    }

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id to dirty bit: title state 0 to 1, custom amount shimmer 1 to 2, loading error 2
        // to 4, button label 3 to 8, error state 4 to 16, amount state 5 to 32, quick action
        // shimmer 6 to 64, loading state 7 to 128, text state 8 to 256. The return value tells the
        // base class whether a rebind is needed.
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleState((LiveData)object, fieldId);
            case 1:
                return this.onChangeCustomAmountShimmer((IconGridBinding3)object, fieldId);
            case 2:
                return this.onChangeLoadingError((IconTextBinding3)object, fieldId);
            case 3:
                return this.onChangeButtonLabel((ObservableField)object, fieldId);
            case 4:
                return this.onChangeErrorState((LiveData)object, fieldId);
            case 5:
                return this.onChangeAmountState((LiveData)object, fieldId);
            case 6:
                return this.onChangeQuickActionShimmer((IconGridBinding)object, fieldId);
            case 7:
                return this.onChangeLoadingState((LiveData)object, fieldId);
            case 8:
                return this.onChangeTextState((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData registered inside the included bindings observe under
        // the same lifecycle.
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.actionView.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the item variable is recognised; any other id leaves variableSet false.
        if (BR.item == variableId) {
            setItem((BaseSetupViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseSetupViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 512 is in every mask built on 0x600 or 0x700, so a new item reruns all main-view
            // updates.
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock lets changes that arrive during this pass
            // schedule a fresh rebind.
            this.dirtyFlags = 0L;
        }
        int maxAmount = 0;
        boolean btnVisible = false;
        int summaryViewVisibility = 0;
        int rootVisibility = 0;
        int actionVisibility = 0;
        boolean hiddenValue = false;
        BaseSetupViewModel item = this.item;

        boolean loadingValue = false;
        boolean shimmerValue = false;
        boolean errorValue = false;

        // 0x7b9 combines the item, full-invalidation and LiveData or ObservableField bits. Bits 2,
        // 4 and 64 from the included layouts are left out because those children bind themselves
        // at the end of this method.
        if ((dirtyFlags & 0x7b9L) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // Passing null unregisters whatever observable field 0 held, so that source no
                // longer triggers this binding.
                updateLiveDataRegistration(0, null);
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                updateRegistration(3, null);
            }
            if ((dirtyFlags & 0x630L) != 0L) {
                updateLiveDataRegistration(4, null);

                // safeUnbox turns a null Boolean into false, so btnVisible is false here and the
                // 131072 (0x20000) branch is taken.
                btnVisible = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirtyFlags & 0x630L) != 0L) {

                    if(btnVisible) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                updateLiveDataRegistration(5, null);

                // safeUnbox of null yields false, so summaryViewVisibility below becomes 4,
                // View.INVISIBLE.
                errorValue = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirtyFlags & 0x620L) != 0L) {

                    if(errorValue) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }


                summaryViewVisibility = errorValue ? 0 : 4;

            }
            if ((dirtyFlags & 0x680L) != 0L) {
                updateLiveDataRegistration(7, null);

                loadingValue = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirtyFlags & 0x680L) != 0L) {

                    if(loadingValue) {
                        // 16842752 is 0x1010000 and 8421376 is 0x808000. The shimmer check that
                        // follows tests bit 0x1000000, which only the true branch sets.
                        dirtyFlags |= 16842752L;
                    } else {
                        dirtyFlags |= 8421376L;
                    }
                }
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                updateLiveDataRegistration(8, null);
            }
        }
        // Only the true loading branch sets these bits, and in that case shimmerValue follows bit
        // 0x1000000.
        if ((dirtyFlags & 0x1010000L) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                shimmerValue = true;
            } else {
                shimmerValue = false;
            }
        }

        // 0x20000 was set when btnVisible was false; errorValue is then read again so that
        // hiddenValue below can fall back to it.
        if ((dirtyFlags & 0x20000L) != 0L) {
            updateLiveDataRegistration(5, null);
            errorValue = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 0x620L) != 0L) {

                if(errorValue) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }

        }

        if ((dirtyFlags & 0x680L) != 0L) {
            // With loading false the shimmer is forced off, so actionVisibility below becomes 4.
            if(!loadingValue) {
                shimmerValue = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                dirtyFlags |= 524288L;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if(shimmerValue) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            // actionVisibility is 0, View.VISIBLE, while the shimmer shows and 4, View.INVISIBLE,
            // otherwise. rootVisibility is 4 whenever this block runs.
            actionVisibility =  (shimmerValue) ? 0 : 4;
            rootVisibility = 4;
        }
        if ((dirtyFlags & 0x630L) != 0L) {
            // hiddenValue is btnVisible or errorValue. If either is true, both the single button
            // and the payment methods view get 8, View.GONE; otherwise they get 0, View.VISIBLE.
            // With both false, as the null sources above produce, they stay visible.
            if(btnVisible) {
                hiddenValue = true;
            } else {
                hiddenValue = errorValue;
            }

            if ((dirtyFlags & 0x630L) != 0L) {
                if(hiddenValue) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            maxAmount = hiddenValue ? 8 : 0;
        }

        if ((0x630L & dirtyFlags) != 0L) {
            this.singleButton.setVisibility(maxAmount);
            this.paymentMethods.setVisibility(maxAmount);
        }

        // Mask 0x600 means an item change or a full invalidation; the header receives the current
        // item through setIconState.
        if ((dirtyFlags & 0x600L) != 0L) {

            ListBindingAdapter.bindSingleButton(this.singleButton, null);
            this.headerView.setIconState(item);
            TopUpBindingAdapters.setNumberPickerValue(this.numberPicker, null);
        }
        // 0x700 adds the text state bit, 256, to the item and full-invalidation bits.
        if ((0x700L & dirtyFlags) != 0L) {

            TopUpBindingAdapters.setSingleButtonValue(singleButton, null);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            // Each included binding's root gets the visibility worked out in the loading block.
            this.summaryView.getRoot().setVisibility(rootVisibility);
            this.actionView.getRoot().setVisibility(actionVisibility);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            // The header's root takes the value derived from field 5, which is 4 when that value
            // is false.
            this.headerView.getRoot().setVisibility(summaryViewVisibility);
        }
        if ((0x601L & dirtyFlags) != 0L) {
            // Runs when the title state source at field 0, the item or the whole binding changed.
            BindingTextAdapters.bindPaymentMethodsView(this.paymentMethods, null);
        }
        if ((0x608L & dirtyFlags) != 0L) {

            ListBindingAdapter.bindNumberPicker(this.numberPicker, null);
        }
        // executeBindingsOn runs each child's pending bindings now, so the included layouts are
        // current when this pass ends rather than on a later frame.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.actionView);
        ViewDataBinding.executeBindingsOn(summaryView);
    }

}
