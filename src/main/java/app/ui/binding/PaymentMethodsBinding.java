/*
 * A concrete binding for a payment method row: a root LinearLayout, an action button and an
 * included card layout bound as itemDetail. Setting the item model or the callbacks records a
 * dirty bit and requests a rebind. executeBindings then pushes only the changed values into the
 * included binding and always lets it run its own bindings. Invalidation, pending-binding checks
 * and the lifecycle owner are all forwarded to the included binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.payment.ItemModel;
import app.localization.TextBindings;
import payment.AddCardViewModel;
import resources.BR;
import resources.LayoutIds;

public class PaymentMethodsBinding extends ButtonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three view slots. Slot 0, the root, includes payment_methods_card_layout at index 2 of
        // the bindings array, which the constructor casts to GuidelineBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"payment_methods_card_layout"},
            new int[] {2},
            new int[] {LayoutIds.payment_methods_card_layout});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 means the included binding changed, 0x2 the item model, 0x4 the item callbacks,
     * and 0x8 a full invalidation. The constructor's invalidateAll replaces the initial -1 with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field, id 0, is the included binding, which onFieldChange watches.
      super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (app.ui.binding.GuidelineBinding) bindings[2]
            );
      this.actionButton.setTag(null);
      // Registers the included binding as a child of this binding.
      setContainedBinding(this.itemDetail);
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 8;
      }
      // Also invalidates the included layout; without this, its views would keep stale values
      // after a full refresh.
      itemDetail.invalidateAll();
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (itemDetail.hasPendingBindings()) {
          return true;
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setItemModel((ItemModel) variable);
        }
        else if (BR.itemCallbacks == variableId) {
            setItemCallbacks((AddCardViewModel.ItemCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(ItemModel ItemModel) {
      this.mItemModel = ItemModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.itemModel);
      super.requestRebind();
    }
    @Override
    public void setItemCallbacks(AddCardViewModel.ItemCallbacks ItemCallbacks) {
      this.mItemCallbacks = ItemCallbacks;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.itemCallbacks);
      super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentChange((app.ui.binding.GuidelineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPaymentChange(app.ui.binding.GuidelineBinding Payment, int fieldId) {
        // Only a change to every property of the included binding (BR._all) marks bit 0x1. Any
        // other field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        AddCardViewModel.ItemCallbacks itemCallbacks = mItemCallbacks;

        if ((dirtyFlags & 0x8L) != 0) {
            TextBindings.setLocalizedText(this.actionButton, "payment_make_payment_method_preferred", null);
        }
        // 0xc is 0x8 | 0x4. After setItemCallbacks alone the flags are 0x4, so the listener is
        // set, while the localized button text (0x8) and the model (0xa) are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.itemDetail.setListener(itemCallbacks);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemDetail.setModel(mItemModel);
        }
        // Runs outside the masks, so the included binding applies its own pending changes on every
        // pass, including passes that set only bit 0x1.
        executeBindingsOn(itemDetail);
    }
}
