package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import resources.LayoutIds;

/**
 * Binding of layout fragment_terms: the views of MessageTextBinding, each at its binding_N tag.
 * The variables are kept for the callers and the views are left as the layout draws them.
 */
public class FragmentTermsBinding extends MessageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ScrollView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(String message) {
        this.mMessage = message;
        requestRebind();
    }
}
