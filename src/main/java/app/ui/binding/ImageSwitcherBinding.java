/*
 * Declares the base binding for a dashboard layout with a background image, image and text
 * switchers, a list, two resource images and two texts. Each view is exposed as a final field.
 * Subclasses receive the views from the layout mapping and implement setModel. The static inflate
 * methods create the layout from its id and return the result cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard3.DashboardViewModel;
import com.lorrania.foundation.ui.mva10layout.ResourceImageView;
import resources.LayoutIds;

public abstract class ImageSwitcherBinding extends ViewDataBinding {
   public final AppCompatImageView backgroundImage;
   public final ImageSwitcher imageSwitcher;
   protected DashboardViewModel model;
   public final RecyclerView recyclerView;
   public final ResourceImageView resourceImage;
   public final ResourceImageView secondaryImage;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextSwitcher textSwitcher;

   /**
    * Fields are assigned from the views passed in, so subclasses must pass them in the order that
    * matches their binding slots.
    */
   protected ImageSwitcherBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backgroundImage, TextView titleText, TextSwitcher textSwitcher, RecyclerView recyclerView, ResourceImageView resourceImage, ImageSwitcher imageSwitcher, ResourceImageView secondaryImage, TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.backgroundImage = backgroundImage;
      this.titleText = titleText;
      this.textSwitcher = textSwitcher;
      this.recyclerView = recyclerView;
      this.resourceImage = resourceImage;
      this.imageSwitcher = imageSwitcher;
      this.secondaryImage = secondaryImage;
      this.subtitleText = subtitleText;
   }

   public static ImageSwitcherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      // Delegates to the four-argument overload with a null component.
      return inflate(inflater, root, attachToRoot, null);
   }

   public static ImageSwitcherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // inflateInternal inflates the layout by id and returns its binding. The cast fails if that
      // layout's binding is of another type.
      return (ImageSwitcherBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.imageSwitcher, root, attachToRoot, component);
   }

   public abstract void setModel(DashboardViewModel model);
}
