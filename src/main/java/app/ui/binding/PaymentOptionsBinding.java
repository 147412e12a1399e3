/*
 * Binds one payment-method chip. A PaymentMethodsUIItem model and an expanded flag decide which of
 * three layouts show, the chip's background, width and selected styling, and whether a status icon
 * is visible. The dirty bits are 0x1 for the model, 0x2 for expanded and 0x4 for a full refresh
 * from invalidateAll. executeBindings groups its work by mask: 0x5 redoes everything that reads
 * the model, and 0x6 redoes the status icon's visibility. Bit 0x4 alone sets the fixed titles and
 * attaches the click listener that routes status-icon clicks to onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chips.PaymentMethodsUIItem;
import app.listeners.ClickListener;
import androidx.databinding.adapters.ViewBindingAdapter;
import resources.DrawableIds;
import resources.Indexes;
import resources.ViewIds;

public class PaymentOptionsBinding extends PaymentMethodBinding implements ClickListener.ClickCallback {

    private long mDirtyFlags = -1L;
	
	public PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots, indices 0 to 11. Slot 0 is the FrameLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            );
		headerLayout.setTag(null);
		titleView.setTag(null);
        // The root container is held in this class, not in the superclass.
        mContainer = (android.widget.FrameLayout) bindings[0];
        mContainer.setTag(null);
		detailsLayout.setTag(null);
		detailTitleView.setTag(null);
		detailValueView.setTag(null);
		rootLayout.setTag(null);
		statusIcon.setTag(null);
		statusView.setTag(null);
		checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        // set values -> executeBindings
        invalidateAll();
	}
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 10 and 11 are located by view ID. They are not among the views whose tags the
	 * constructor clears.
	 */
	private static final SparseIntArray sViewsWithIds;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.addItemIcon, 10);
		sViewsWithIds.put(ViewIds.nfcItemIcon, 11);
	}
	
    private final android.widget.FrameLayout mContainer;
    /**
     * The only listener, with source id 1. It is attached to statusIcon during a full refresh.
     */
    private final android.view.View.OnClickListener mCallback0;

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags == 0) return false;
        }
        return true;
	}
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-refresh bit. Together with 0x1 and 0x2 it covers every mask tested in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
	}
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
	}

	
	@Override
	public final void onItemClick(int sourceId , View callbackArg_0){
		// sourceId is not examined, since only the one listener with id 1 exists.
		PaymentMethodsUIItem model = this.model;
		if(model!=null){
			model.getPaymentMethod();
		}
	}

	@Override
	public boolean setVariable(int variableId , Object variable){
        boolean valueSet = true;
        if (Indexes.item == variableId) {
            setModel((PaymentMethodsUIItem) variable);
        }else if (Indexes.expanded == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException.
            setExpanded((Boolean) variable);
        }else {
            valueSet = false;
        }
        return valueSet;
	}

	@Override
	public void setModel(PaymentMethodsUIItem Model) {
		// The model is not registered for change events. Changes inside it show only after another
		// setModel or invalidateAll.
		this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.item);
        super.requestRebind();
	}
	@Override
	public void setExpanded(Boolean Expanded) {
		this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.expanded);
        super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set while binding runs is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        boolean methodItemisFullWidth = false;
        android.graphics.drawable.Drawable headerLayoutAppDrawableNormalHeaderGroup = null;
        boolean methodItemisSelected = false;
        int detailsLayoutAppVisibilityDetailshowHide = 0;
        int headerLayoutAppVisibilityDetailshowHide = 0;
        int rootLayoutVisibility = 0;
        app.chips.PaymentMethodsUIItem model = this.model;
        java.lang.Boolean Expanded = this.expanded;
        boolean methodItemType2 = false;
        app.chips.PaymentMethodType methodItemType = null;
        boolean javaLangBooleanFalse = false;
        int statusIconLoadingVisibilityEmptyHide = 0;
        boolean methodItemType1 = false;
        // Model values are read only when the model changed or on a full refresh. With a null
        // model they stay false and null.
        if ((dirtyFlags & 0x5L) != 0) {
            if(model!=null){
                model.getPaymentMethod();
                methodItemType=model.getOtherType();
                methodItemisFullWidth=model.isFullWidth();
                methodItemisSelected=model.isSelected();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(methodItemisFullWidth) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            methodItemType1 = (methodItemType==app.chips.PaymentMethodType.ADD_ITEM);
            methodItemType2 = (methodItemType==app.chips.PaymentMethodType.NFC_ITEM);
            if ((dirtyFlags & 0x5L) != 0) {
                if(methodItemType1) {
                    dirtyFlags |= 0x1400L;
                } else {
                    dirtyFlags |= 0xa00L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(methodItemType2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // isFullWidth chooses between two background drawables, loaded through the header's
            // own context.
            headerLayoutAppDrawableNormalHeaderGroup = resources.DrawableLoader.loadDrawable(this.headerLayout.getContext(), methodItemisFullWidth ? DrawableIds.fullWidthBackground : DrawableIds.defaultBackground);
            // Example: an ADD_ITEM item shows headerLayout and hides rootLayout and detailsLayout.
            // An NFC_ITEM shows rootLayout and detailsLayout. Any other type, or a null model,
            // shows rootLayout only.
            rootLayoutVisibility = methodItemType1?View.GONE:View.VISIBLE;
            headerLayoutAppVisibilityDetailshowHide = methodItemType1?View.VISIBLE:View.GONE;
            detailsLayoutAppVisibilityDetailshowHide = methodItemType2?View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null expanded is treated as false, so the status icon ends up GONE.
            if(Expanded!=null){
                javaLangBooleanFalse=ViewDataBinding.safeUnbox(Expanded);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(javaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            statusIconLoadingVisibilityEmptyHide = javaLangBooleanFalse?View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All model-driven properties are applied in one block. Each time, the status and
            // check icons get resource 0 and the status and detail texts get null.
            app.chips.ChipBar.setChipWidth(this.headerLayout, methodItemisFullWidth);
            ViewBindingAdapter.setBackground(this.headerLayout, headerLayoutAppDrawableNormalHeaderGroup);
            this.headerLayout.setVisibility(headerLayoutAppVisibilityDetailshowHide);
            this.detailsLayout.setVisibility(detailsLayoutAppVisibilityDetailshowHide);
            app.chips.ChipBar.setSelectedState(this.detailsLayout, methodItemisSelected);
            app.localization.TextBindings.setLocalizedText(this.detailValueView, null, null);
            this.rootLayout.setVisibility(rootLayoutVisibility);
            app.chips.ChipBar.setSelectedState(this.rootLayout, methodItemisSelected);
            analytics2.ViewUtils.setImageResource(this.statusIcon, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, null);
            app.chips.ChipBar.setBoldState(this.statusView, methodItemisSelected);
            analytics2.ViewUtils.setImageResource(this.checkIcon, 0);
        }
        // The fixed texts and the listener depend on nothing that changes, so they are set only on
        // a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            app.localization.TextBindings.setLocalizedText(this.titleView, "top_up_quick_action_add_payment_method_item_text", null);
            app.localization.TextBindings.setLocalizedText(this.detailTitleView, "payment_method_nfc_payment", null);
            this.statusIcon.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility from expanded is applied on its own, so toggling expanded alone leaves
            // the model-driven views untouched.
            this.statusIcon.setVisibility(statusIconLoadingVisibilityEmptyHide);
        }
	}
}
