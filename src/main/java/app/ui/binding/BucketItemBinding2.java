/*
 * Declares the data-binding base for the bucket item layout. It holds the amount text and two icon
 * views, a bindable Bucket slot, and static inflate helpers that create the concrete binding for
 * LayoutIds.bucket_item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.usage.Bucket;

import resources.LayoutIds;

/**
 * Data binding for the bucket item layout.
 */

public abstract class BucketItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView amountText;
  @NonNull
  public final AppCompatImageView nfcIcon;
  @NonNull
  public final AppCompatImageView topUpIcon;
  /**
   * Assigned through setBucket, which is abstract here, so the subclass decides how the views
   * react to a new Bucket.
   */
  @Bindable
  protected Bucket mBucket;

  protected BucketItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView topUpIcon, AppCompatImageView nfcIcon, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topUpIcon = topUpIcon;
    this.nfcIcon = nfcIcon;
    this.amountText = amountText;
  }

  public abstract void setBucket(@Nullable Bucket bucket);

  @NonNull
  public static BucketItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so this matches calling the four-argument
    // overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BucketItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.bucket_item, adds it to root only when attachToRoot is
    // true, and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<BucketItemBinding2>inflateInternal(inflater, LayoutIds.bucket_item, root, attachToRoot, component);
  }

}
