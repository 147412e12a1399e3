/*
 * Declares the views of a large discovery slide on the home screen and inflates it from
 * item_home_child_discovery_slide_big. It holds an image, background and icon images, a title and
 * a subtitle, a content layout, a guideline, and the binding of an included row layout.
 * getBgSlideGradient exposes the image view under a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class HomeDiscoverySlideBigBinding extends ViewDataBinding {
  public final AppCompatImageView backgroundImage;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView image;

  public final Guideline guideline;

  /**
   * This is a nested binding rather than a view, so the row's own views are reached through its
   * fields.
   */
  public final ItemRowBinding childView;

  /**
   * The constructor order begins with image, contentLayout and childView, which differs from the
   * field order; the three image views share one type, so swapping them raises no compile error.
   */
  protected HomeDiscoverySlideBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, ConstraintLayout contentLayout, ItemRowBinding childView,
      Guideline guideline, AppCompatImageView backgroundImage, AppCompatImageView iconImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.contentLayout = contentLayout;
    this.childView = childView;
    this.guideline = guideline;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static HomeDiscoverySlideBigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeDiscoverySlideBigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_child_discovery_slide_big, root, attachToRoot, component);
  }

  /** The gradient under the name the slide holder reads it by. */
  public AppCompatImageView getBgSlideGradient() {
    // Returns the same object as the image field, so changes through either name affect one view.
    return image;
  }
}
