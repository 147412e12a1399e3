/*
 * Gives typed access to the icon, progress bar and three text views of the
 * item_asset_detail_counter layout, and creates that binding through two static inflate methods.
 * The three-argument form delegates to the four-argument form with a null component. The fields
 * are set once by the constructor of the concrete binding that inflation produces.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssetDetailCounterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    /**
     * labelText, unitText and valueText share a type, so a swapped pair compiles but wires the
     * wrong view.
     */
    protected AssetDetailCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView, android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView labelText, androidx.appcompat.widget.AppCompatTextView unitText
        , androidx.appcompat.widget.AppCompatTextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.unitText = unitText;
        this.valueText = valueText;
    }
    @NonNull
    public static AssetDetailCounterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reads the process-wide default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static AssetDetailCounterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding. The cast succeeds only while this layout resource is the
        // one bound to this class.
        return (AssetDetailCounterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.vodafone.myVodafoneBusiness.R.layout.item_asset_detail_counter, root, attachToRoot, component);
    }
}
