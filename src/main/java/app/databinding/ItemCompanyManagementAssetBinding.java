/*
 * Gives typed access to the company management asset item: a nested RecyclerView for its assets,
 * plus title and subtitle texts. The static inflate methods pass the item_company_management_asset
 * layout to ViewDataBinding.inflateInternal, which creates the concrete binding whose constructor
 * stores the three views. The three-argument overload delegates to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ItemCompanyManagementAssetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView assetsRecyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * A subclass must pass the list, title and subtitle by position in this order.
     */
    protected ItemCompanyManagementAssetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView assetsRecyclerView, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetsRecyclerView = assetsRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemCompanyManagementAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent's result is not used here; the four-argument overload receives null
        // as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemCompanyManagementAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, as is usual for list
        // items.
        return ViewDataBinding.<ItemCompanyManagementAssetBinding>inflateInternal(inflater, R.layout.item_company_management_asset, root, attachToRoot, component);
    }
}
