/*
 * Base for the image_only layout binding: the constructor stores its one image view, and the
 * static inflate() methods inflate that layout and return its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.async.Benefit;

import resources.LayoutIds;

/**
 * Holds the single image view of the image_only layout. The Benefit reaches it only through
 * setContent in a subclass.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  protected ImageOnlyBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconImage) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setContent(Benefit content);

  public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes no binding component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates image_only, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_only, root, attachToRoot, component);
  }
}
