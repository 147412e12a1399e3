/*
 * Holds the root LinearLayoutCompat, label and value views of item_company_management_asset_data,
 * and creates that binding from the layout resource. The short inflate delegates with a null
 * component to the long one. The long one returns the result of inflateInternal cast to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CompanyManagementAssetDataBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat dataLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    /**
     * labelText and valueText share a type and are matched to fields only by position.
     */
    protected CompanyManagementAssetDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat dataLayout, androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLayout = dataLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    @NonNull
    public static CompanyManagementAssetDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reads the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CompanyManagementAssetDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
        // must add the view itself. The cast relies on this layout being the one generated for
        // this class.
        return (CompanyManagementAssetDataBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.vodafone.myVodafoneBusiness.R.layout.item_company_management_asset_data, root, attachToRoot, component);
    }
}
