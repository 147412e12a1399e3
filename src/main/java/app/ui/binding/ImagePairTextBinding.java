/*
 * Shows two icons and two texts, with a primary label string and a secondary label string as
 * bindable inputs. Callers inflate it through the static methods and then set each label. Both
 * setters accept null.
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

import resources.LayoutIds;

public abstract class ImagePairTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @Bindable
  protected String mPrimaryLabel;

  @Bindable
  protected String mSecondaryLabel;

  protected ImagePairTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView startIcon, AppCompatImageView endIcon, TextView startText,
      TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.startText = startText;
    this.endText = endText;
  }

  /**
   * Abstract; the concrete subclass decides how the string reaches the text views.
   */
  public abstract void setPrimaryLabel(@Nullable String primaryLabel);

  public abstract void setSecondaryLabel(@Nullable String secondaryLabel);

  @NonNull
  public static ImagePairTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the overload below, so no DataBindingComponent is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ImagePairTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates IMAGE_PAIR_TEXT; when attachToRoot is true the view is added to root, and when it
    // is false root may be null and only supplies layout parameters.
    return ViewDataBinding.<ImagePairTextBinding>inflateInternal(inflater, LayoutIds.IMAGE_PAIR_TEXT, root, attachToRoot, component);
  }
}
