package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.stores.StoresViewModel;
import com.google.android.gms.maps.MapView;
import resources.LayoutIds;

/**
 * Binding of layout fragment_book_appointments_select_store: the views of MapPagerBinding, each at
 * its binding_N tag. The variables are kept for the callers and the views are left as the layout
 * draws them.
 */
public class FragmentBookAppointmentsSelectStoreBinding extends MapPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentBookAppointmentsSelectStoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookAppointmentsSelectStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MapView) bindings[1]
                , (View) bindings[2]
                , (ViewPager2) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(StoresViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }
}
