/*
 * Binds a list row with a title text, a second icon and a tap handler. Each setter stores its
 * value, ORs in a dirty bit, notifies observers and schedules a rebind. executeBindings then
 * clears the bits and updates only the views they select. The label resource and view model change
 * no view: onClick reads them at tap time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.consents_privacy.ConsentsPrivacyViewModel;

public class ConsentsPrivacyItemBinding extends ConsentsPrivacyBinding3 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the arrow is found by id, into slot 3. Slots 1 and 2 come from layout tags, so the
        // array size is 4.
        viewsWithIds.put(R.id.consents_privacy_item_arrow, 3);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Attached to the root layout, not the arrow, so a tap anywhere on the row reaches onClick.
     */
    private final android.view.View.OnClickListener arrowClickListener;

    /**
     * Bits: 0x1 label resource, 0x2 icon, 0x4 view model, 0x8 text, 0x10 full invalidation.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a wrongly typed value throws ClassCastException from the cast.
        if (20 == variableId) {
            setLabelRes((Integer) variable);
        } else  if (40 == variableId) {
            setIcon((Drawable) variable);
        } else  if (137 == variableId) {
            setViewModel((ConsentsPrivacyViewModel) variable);
        } else  if (128 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public ConsentsPrivacyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ConsentsPrivacyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );

        this.secondIcon.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.arrowClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so 0x10 alone makes the next pass bind the text, the icon
            // and the listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabelRes(Integer labelRes) {
        this.mLabelRes = labelRes;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ConsentsPrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A setter racing the pass sets a fresh bit and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textValue = null;
        android.graphics.drawable.Drawable iconValue = null;
        final java.lang.String text = this.mText;
        final android.graphics.drawable.Drawable icon = this.mIcon;

        // Example: after only setText the bits are 0x8. 0x8 & 0x18 is nonzero, so the title
        // updates, while 0x8 & 0x12 is zero, so the icon is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            textValue = text;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            iconValue = icon;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, iconValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textValue);
        }
        // Only full invalidation reattaches the listener. It reads its inputs at tap time, so
        // their setters don't need it rebound.
        if ((dirtyFlags & 0x10L) != 0) {
            ui.binding.ViewAdaptersKt.setDebouncedClickListener(this.rootLayout, this.arrowClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        java.lang.Integer labelRes = this.mLabelRes;
        boolean hasViewModel = false;
        ConsentsPrivacyViewModel viewModel = this.mViewModel;



        // A null view model makes the tap do nothing. The label goes through as is, and is null if
        // it was never set.
        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {




            viewModel.handleButtonClick(labelRes);
        }
    }
}
