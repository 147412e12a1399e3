package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.shared.ErrorState;
import resources.BR;

/**
 * Binding of layout layout_addons_error: the views of ItemSelectionBinding, each at its binding_N
 * tag. The title shows the ErrorState's message and the subtitle its try-again text and click, as
 * the services error card (CardBinding) does.
 */
public class LayoutAddonsErrorBinding extends ItemSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutAddonsErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAddonsErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.itemModel == variableId) {
            setItemModel((ErrorState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemModel(ErrorState itemModel) {
        this.itemModel = itemModel;
        notifyPropertyChanged(BR.itemModel);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ErrorState itemModel = this.itemModel;
        TextViewBindingAdapter.setText(this.titleText, itemModel != null ? itemModel.getErrorMessage() : null);
        TextViewBindingAdapter.setText(this.subtitleText, itemModel != null ? itemModel.getTryAgainText() : null);
        this.subtitleText.setOnClickListener(itemModel != null ? itemModel.getOnTryAgainClicked() : null);
    }
}
