/*
 * Abstract data-binding base for a bucket row. It holds the row's three image views and its label
 * text as final fields and leaves setBucket to a generated subclass. Both static inflate methods
 * end in ViewDataBinding.inflateInternal with LayoutIds.bucketItem, and the cast there requires
 * that layout's binding class to extend this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.usage.Bucket;

import resources.LayoutIds;

public abstract class BucketItemBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatImageView actionIcon;
    public final TextView labelText;

    /**
     * Nullable slot for the bound bucket; setBucket is abstract, so writing this field is left to
     * the subclass.
     */
    @Nullable
    protected Bucket bucket;

    protected BucketItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView actionIcon,
            TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionIcon = actionIcon;
        this.labelText = labelText;
    }

    public abstract void setBucket(@Nullable Bucket bucket);

    @NonNull
    public static BucketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Calls DataBindingUtil.getDefaultComponent() and then delegates with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static BucketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; the cast throws
        // ClassCastException if the layout yields another binding type.
        return (BucketItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bucketItem, parent, attachToParent,
                bindingComponent);
    }
}
