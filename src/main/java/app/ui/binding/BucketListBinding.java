/*
 * Abstract data-binding base for a list layout that exposes one RecyclerView and takes a
 * SettingsViewModel through the abstract setViewModel. The inflate overloads build
 * LayoutIds.bucketList through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsViewModel;
import resources.LayoutIds;

public abstract class BucketListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Nullable view model slot; setViewModel is abstract, so the subclass decides when this is
     * written.
     */
    @Nullable
    protected SettingsViewModel viewModel;

    protected BucketListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @NonNull
    public static BucketListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Calls DataBindingUtil.getDefaultComponent() and then delegates with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static BucketListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast assumes LayoutIds.bucketList is bound by a subclass of this type; otherwise it
        // throws ClassCastException.
        return (BucketListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bucketList, parent, attachToParent,
                bindingComponent);
    }
}
