/*
 * Abstract binding for a screen with a map, an overlay view and a ViewPager2, driven by a
 * StoresViewModel. The static inflate methods inflate LayoutIds.mapPager, and the model is both
 * readable here and settable through the subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.stores.StoresViewModel;
import com.google.android.gms.maps.MapView;
import resources.LayoutIds;

public abstract class MapPagerBinding extends ViewDataBinding {
        /**
         * Only the MapView reference is kept here; nothing in this class forwards lifecycle events
         * to it.
         */
        public final MapView mapView;
        public final View overlayView;
        public final ViewPager2 viewPager;
    protected StoresViewModel mViewModel;
    protected MapPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MapView mapView
        , View overlayView
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.overlayView = overlayView;
        this.viewPager = viewPager;
    }
    public static MapPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The lookup result is discarded; the overload receives null as the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static MapPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails with ClassCastException if the layout is bound to an unrelated class.
        return (MapPagerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.mapPager, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns the field as it stands, which is null until a model has been assigned.
     */
    public StoresViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(StoresViewModel viewModel);
}
