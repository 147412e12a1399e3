/*
 * Declares the base binding for a layout that holds one image view, driven through the abstract
 * setter by a CollectionAndDelivery view model. The static inflate methods inflate that layout by
 * id and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.overlay.CollectionAndDelivery;
import resources.LayoutIds;

public abstract class SingleImageBinding extends ViewDataBinding {
   public final ImageView image;

   protected SingleImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
      super(bindingComponent, root, localFieldCount);
      this.image = image;
   }

   public static SingleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * The cast fails if the inflated layout's binding is not a subclass of this type.
    */
   public static SingleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (SingleImageBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.singleImage, root, attachToRoot, component);
   }

   public abstract void setViewModel(CollectionAndDelivery viewModel);
}
