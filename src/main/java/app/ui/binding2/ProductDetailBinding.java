/*
 * Binds a product model to a card made of an image switcher, title, subtitle, badge, arrow, icon,
 * thumbnail, spacer and two dividers. setModel, or setVariable with the viewModel id, stores the
 * model, registers it as the observable in slot 0 and sets bit 0x1; a whole-object change from the
 * model sets the same bit, and invalidateAll sets bit 0x2. executeBindings reads each getter once,
 * resolves three colour resources against the root's context, then writes text, colours,
 * visibilities, tints and the switcher image. A null model leaves views visible, text empty and
 * colours transparent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BindingVariables;

public class ProductDetailBinding extends ProductCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // action, divider and container are found by id in slots 11 to 13; slots 0 to 10 are
        // tagged views, giving fourteen slots in all.
        sViewsWithIds.put(app.resources.Id.action, 11);
        sViewsWithIds.put(app.resources.Id.divider, 12);
        sViewsWithIds.put(app.resources.Id.container, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageSwitcher switcher;

    // Number of fields
    private static final int NUM_FIELDS = 1;

    // dirty flag
    private  long dirtyFlags = -1L;

    public ProductDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,root_, 14, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot order follows the layout, not the base constructor: slot 11 fills action, slot 0
        // the root, slot 3 the title and slot 1 is kept here for the switcher.
        super(bindingComponent, root_, NUM_FIELDS
            , (com.lorrania.foundation.ui.mva10layout.ResourceImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.lorrania.foundation.ui.mva10layout.ResourceImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Space) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared for the eleven tag-located views only; the three views found by id keep
        // theirs.
        this.badge.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        // initialize
        this.switcher = (android.widget.ImageSwitcher) bindings[1];
        this.switcher.setTag(null);
        this.root.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.icon.setTag(null);
        this.spacer.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // The cast throws ClassCastException for any non-null value that is not a
            // ProductModel; null is accepted and clears the model.
            setModel((app.ui.animation.ProductModel) variable);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.ui.animation.ProductModel Model) {
        // updateRegistration moves the slot 0 listener from the previous model to this one, so
        // later change notifications reach onFieldChange; with null the old listener is just
        // dropped.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; notifyPropertyChanged then tells observers of
            // this binding that the viewModel variable moved.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only declared field; any other slot id returns false and schedules
                // no pass.
                return onChangeModel((app.ui.animation.ProductModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.ui.animation.ProductModel Model, int fieldId) {
        // Only whole-object notifications (_all) dirty the binding; a single-property change
        // returns false, so the card refreshes only when the model reports a change for the whole
        // object.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so a change arriving during the
            // pass sets a bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The whole pass works from the model read here, even if setModel replaces the field
        // meanwhile.
        app.ui.animation.ProductModel Model = this.model;
        // Starts at 0 because the null-model branch below does not assign it; it is passed to
        // getColor only when Model is non-null.
        int modelBottomDividerColorRes = 0;
        int modelBottomDividerColor;
        int modelIconVisibility;
        int modelImageRes;
        int modelSecondaryVisibility;
        java.lang.String modelTitle = null;
        int modelColorRes;
        int modelColor;
        int modelArrowVisibility;
        int modelContentVisibility;
        int modelTintColorRes;
        app.ui.animation.DurationProvider modelAnimation = null;
        int modelTopDividerColorRes;
        int modelTopDividerColor;
        // Either bit triggers a full read of every getter; there are no per-property updates.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                modelBottomDividerColorRes = Model.getBottomDividerColorRes();
                modelIconVisibility = Model.getIconVisibility();
                modelImageRes = Model.getImageRes();
                modelSecondaryVisibility = Model.getSecondaryVisibility();
                modelTitle = Model.getTitle();
                modelColorRes = Model.getColorRes();
                modelArrowVisibility = Model.getArrowVisibility();
                modelContentVisibility = Model.getContentVisibility();
                // Same getColorRes value as the title colour, but kept as a resource id for the
                // two tint calls, while the title receives the resolved colour.
                modelTintColorRes = Model.getColorRes();
                modelAnimation = Model.getAnimation();
                modelTopDividerColorRes = Model.getTopDividerColorRes();
            } else {
                // With no model each visibility is 0, which is View.VISIBLE, and each resource id
                // is 0.
                modelIconVisibility = 0;
                modelTopDividerColorRes = 0;
                modelImageRes = 0;
                modelSecondaryVisibility = 0;
                modelColorRes = 0;
                modelArrowVisibility = 0;
                modelContentVisibility = 0;
                modelTintColorRes = 0;
            }
            // Colours are looked up only when a model is present; getColor turns a resource id
            // into an ARGB int, and a null model gives 0, which is fully transparent.
            modelBottomDividerColor = Model != null ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelBottomDividerColorRes) : 0;
            modelColor = Model != null ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelColorRes) : 0;
            modelTopDividerColor = Model != null ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelTopDividerColorRes) : 0;
        } else {
            // When neither bit is set all values are zeroed, but the write block below checks the
            // same mask, so nothing is written.
            modelBottomDividerColor = 0;
            modelTopDividerColor = 0;
            modelImageRes = 0;
            modelIconVisibility = 0;
            modelColor = 0;
            modelArrowVisibility = 0;
            modelContentVisibility = 0;
            modelTintColorRes = 0;
            modelSecondaryVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility groups: content visibility drives badge, title and both dividers;
            // secondary visibility drives spacer, thumbnail and subtitle; arrow and icon each have
            // their own value.
            this.arrow.setVisibility(modelArrowVisibility);
            com.lorrania.foundation.ui.mva10layout.MVA10Layout.d(this.arrow, modelTintColorRes);
            this.badge.setVisibility(modelContentVisibility);
            app.ui.animation.ImageAnimator.tintWithAnimation(this.badge, modelTintColorRes, modelAnimation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            this.title.setTextColor(modelColor);
            this.title.setVisibility(modelContentVisibility);
            app.ui.animation.ImageAnimator.setImageIfChanged(this.switcher, modelImageRes, modelAnimation);
            // convertColorToDrawable wraps the colour in a ColorDrawable, so a colour of 0 gives a
            // transparent divider background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTopDividerColor));
            this.topDivider.setVisibility(modelContentVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBottomDividerColor));
            this.bottomDivider.setVisibility(modelContentVisibility);
            this.icon.setVisibility(modelIconVisibility);
            this.spacer.setVisibility(modelSecondaryVisibility);
            this.thumbnail.setVisibility(modelSecondaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelTitle);
            this.subtitle.setVisibility(modelSecondaryVisibility);
        }
    }

}
