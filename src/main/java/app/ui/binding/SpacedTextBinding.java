/*
 * Binds a settings row of title, subtitle and caption texts, a spacer and a badge image to a
 * SettingsItemState, which is set through setTextModel. The static inflate methods build it from
 * the SPACED_TEXT id, and the caller then supplies the model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listing.SettingsItemState;
import resources.LayoutIds;

public abstract class SpacedTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * android.widget.Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView badgeImage;

  @Bindable
  protected SettingsItemState textModel;

  protected SpacedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Space spacer, TextView captionText,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
    this.captionText = captionText;
    this.badgeImage = badgeImage;
  }

  public abstract void setTextModel(@Nullable SettingsItemState textModel);

  @NonNull
  public static SpacedTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SpacedTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates SPACED_TEXT; with attachToRoot false, root may be null and only supplies layout
    // parameters.
    return ViewDataBinding.<SpacedTextBinding>inflateInternal(inflater, LayoutIds.SPACED_TEXT, root, attachToRoot, component);
  }
}
