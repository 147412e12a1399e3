/*
 * Abstract binding for a layout with two image and text pairs. Each pair has its own bound item of
 * a different type: a TrayCountHolder for the first and a TrayItemViewModel for the second. Each
 * item has its own abstract setter. Inflation goes through LayoutIds.DUAL_IMAGE and a cast to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tray.TrayCountHolder;
import tray.TrayItemViewModel;
import resources.LayoutIds;

public abstract class DualImageBinding extends ViewDataBinding {
  /**
   * The order is reversed against the views below: this second item is declared before firstItem.
   */
  protected TrayItemViewModel secondItem;

  protected TrayCountHolder firstItem;

  public final ImageView firstImage;

  public final TextView firstText;

  public final ImageView secondImage;

  public final TextView secondText;

  protected DualImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, TextView firstText, ImageView secondImage, TextView secondText) {
    // Only the four views are set here; both items stay null until their setters are called.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.secondText = secondText;
  }

  public abstract void setSecondItem(TrayItemViewModel item);

  public abstract void setFirstItem(TrayCountHolder item);

  public static DualImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Uses a null component whatever getDefaultComponent returned.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DualImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException if LayoutIds.DUAL_IMAGE maps to another binding
    // class.
    return (DualImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.DUAL_IMAGE, root, attachToRoot, component);
  }
}
