/*
 * Declares the abstract binding for one device item row: a title, a value text, an icon and a
 * divider inside a ConstraintLayout, bound from a ProductModel and a String. DeviceSettingsBinding
 * includes this layout and feeds it both variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filter.ui.ProductModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
   public final TextView titleView;
   public final ConstraintLayout rootLayout;
   public final TextView valueView;
   public final ImageView iconView;
   public final View divider;
   protected ProductModel item;
   protected String text;

   protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ConstraintLayout rootLayout, TextView valueView, ImageView iconView, View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
      this.rootLayout = rootLayout;
      this.valueView = valueView;
      this.iconView = iconView;
      this.divider = divider;
   }

   /**
    * DeviceSettingsBinding calls this when its product-name LiveData changes, and passes null when
    * it has no view model or no LiveData.
    */
   public abstract void setItem(ProductModel item);

   /**
    * DeviceSettingsBinding calls this with the device name it also writes into its edit field; the
    * value is null when no view model is set.
    */
   public abstract void setText(String text);
}
