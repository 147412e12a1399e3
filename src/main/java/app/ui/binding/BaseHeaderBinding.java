/*
 * Declares the view references and the item slot for a header layout with an icon, two linear
 * sections, a secondary image and two text views, and leaves setItem to a subclass. Both static
 * inflate overloads end in inflateInternal with LayoutIds.baseHeader, which builds the concrete
 * binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import discovery.DiscoveryGroupItemViewModel;
import resources.LayoutIds;

public abstract class BaseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutPrimary;

  @NonNull
  public final ImageView imageSecondary;

  @NonNull
  public final LinearLayout layoutSecondary;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * Slot for the DiscoveryGroupItemViewModel; being protected, only subclasses can assign it.
   */
  protected DiscoveryGroupItemViewModel mItem;

  protected BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, LinearLayout layoutPrimary, ImageView imageSecondary,
      LinearLayout layoutSecondary, TextView textPrimary, TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.layoutPrimary = layoutPrimary;
    this.imageSecondary = imageSecondary;
    this.layoutSecondary = layoutSecondary;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The three-argument form forwards to the four-argument form with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent or only uses parent for
    // its layout parameters.
    return ViewDataBinding.<BaseHeaderBinding>inflateInternal(inflater, LayoutIds.baseHeader, parent, attachToParent, component);
  }

  public abstract void setItem(@Nullable DiscoveryGroupItemViewModel item);
}
