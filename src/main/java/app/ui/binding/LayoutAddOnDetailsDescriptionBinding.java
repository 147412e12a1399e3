package app.ui.binding;

import addon.ExpandableDescriptionState;
import addon.TextViewBindings;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import resources.LayoutIds;

/**
 * Binding of layout layout_add_on_details_description: the views of TextPairBinding, each at its
 * binding_N tag. The first shows the description within the state's line limit, the second is the
 * expand toggle, shown while the text is longer than the limit.
 */
public class LayoutAddOnDetailsDescriptionBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutAddOnDetailsDescriptionBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutAddOnDetailsDescriptionBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 3
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTextModel(ExpandableDescriptionState textModel) {
        this.mTextModel = textModel;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    protected void executeBindings() {
        final ExpandableDescriptionState model = this.mTextModel;
        if (model == null) {
            return;
        }
        // Slots 0 to 2 observe the description, the line limit and the toggle's visibility.
        updateRegistration(0, model.getDescriptionField());
        updateRegistration(1, model.getLinesField());
        updateRegistration(2, model.getToggleVisibleField());
        Boolean toggleVisible = (Boolean) model.getToggleVisibleField().get();
        this.firstText.setText((CharSequence) model.getDescriptionField().get());
        this.firstText.setMaxLines((Integer) model.getLinesField().get());
        TextViewBindings.applyBottomPadding(this.firstText, toggleVisible);
        TextViewBindings.onPreDrawLineCount(this.firstText, model.getLineCountListener());
        this.secondText.setVisibility(Boolean.TRUE.equals(toggleVisible) ? View.VISIBLE : View.GONE);
        this.secondText.setOnClickListener(view -> model.toggle());
    }
}
