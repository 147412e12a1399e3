/*
 * Binds a TimelineViewModel to two views. Its items, container id and selection callback go to the
 * container through BindingAdapters.bindItems, and its alternates with an add-click callback go to
 * the list through bindTimeline. The view model and its two ObservableFields occupy observable
 * slots 1, 0 and 2. A change in any of them sets that slot's dirty bit in onFieldChange, and
 * executeBindings re-reads only the branch whose mask covers the bit. Registrations are refreshed
 * on every pass, so when the view model returns a different field object, the observer follows it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.List;
import resources.Indexes;
import app.payment.viewmodel.BindingAdapters;
import app.payment.viewmodel.TimelineViewModel;

public class PaymentMethodsBinding2 extends ListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root FrameLayout, 1 the container and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.container.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x8 rather than OR-ing it in. The 0xb and 0xe masks in executeBindings() both contain
            // 0x8, so both list adapters run on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a TimelineViewModel fails with
        // ClassCastException at the cast.
        if (Indexes.viewModel == variableId) {
            setViewModel((TimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TimelineViewModel ViewModel) {
        // Registering slot 1 with the new view model routes its notifications to
        // onChangeViewModel. Passing null clears the slot.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4. Any other slot returns
                // false and requests no rebind.
                return onChangeLiveData((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((TimelineViewModel) object, fieldId);
            case 2 :
                return onChangeFlowData((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.databinding.ObservableField object, int fieldId) {
        // Only a whole-object notification (Indexes._all) counts. A change reported for a single
        // property returns false and is ignored; the same rule holds in the two handlers below.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TimelineViewModel object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlowData(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelItems = null;
        List flowDataAlternatesGetValue = null;
        int viewModelContainerId = 0;
        Function3 flowDataAddOnClickListener = null;
        TimelineViewModel viewModel = this.viewModel;
        Function1 viewModelOnSelected = null;
        androidx.databinding.ObservableField liveDataItems = null;
        androidx.databinding.ObservableField flowDataAlternates = null;

        // Bits are 0x1 items field, 0x2 view model, 0x4 alternates field and 0x8 full rebind. 0xb
        // = 0x8|0x2|0x1 selects the items branch, and 0xe = 0x8|0x4|0x2 selects the alternates
        // branch. So a view-model change re-runs both adapters, while a change to the items field
        // re-runs only bindItems.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null view model these stay null and 0, and slot 0 is then cleared by the
                // registration below.
                if (viewModel != null) {
                    // read viewModel.items
                    liveDataItems = viewModel.getItems();
                    // read viewModel.onSelected
                    viewModelOnSelected = viewModel.getOnSelected();
                    // read viewModel.containerId
                    viewModelContainerId = viewModel.getContainerId();
                }

                // Re-registering on every pass makes slot 0 track whichever ObservableField the
                // view model currently returns.
                updateRegistration(0, liveDataItems);

                if (liveDataItems != null) {
                    // read viewModel.items.get()
                    viewModelItems = (List) liveDataItems.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.addOnClickListener
                    flowDataAddOnClickListener = viewModel.getAddOnClickListener();
                    // read viewModel.alternates
                    flowDataAlternates = viewModel.getAlternates();
                }

                updateRegistration(2, flowDataAlternates);

                if (flowDataAlternates != null) {
                    // read viewModel.alternates.get()
                    flowDataAlternatesGetValue = (List) flowDataAlternates.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs even when the view model is null, in which case it passes null items, container
            // id 0 and a null callback.
            BindingAdapters.bindItems(this.container, viewModelItems, viewModelContainerId, viewModelOnSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindTimeline(this.itemList, flowDataAlternatesGetValue, flowDataAddOnClickListener);
        }
    }
}
