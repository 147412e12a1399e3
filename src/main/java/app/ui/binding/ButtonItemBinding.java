/*
 * Holds the views of one button item layout, an action button and a nested binding for an included
 * detail block, together with two bindable inputs: an ItemModel and its ItemCallbacks. Callers
 * create it through the static inflate methods and then pass data in through the two setters. The
 * setters are abstract, so a concrete subclass implements them, and the ViewDataBinding base class
 * takes care of refreshing the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.ItemModel;
import payment.AddCardViewModel.ItemCallbacks;
import resources.LayoutIds;

public abstract class ButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final GuidelineBinding itemDetail;

  @Bindable
  protected ItemCallbacks mItemCallbacks;

  @Bindable
  protected ItemModel mItemModel;

  protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, GuidelineBinding itemDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemDetail = itemDetail;
  }

  public abstract void setItemModel(@Nullable ItemModel itemModel);

  @Nullable
  public ItemModel getItemModel() {
    // Returns whatever is in mItemModel, which is null until a value is stored there; the
    // callbacks have no matching getter.
    return mItemModel;
  }

  public abstract void setItemCallbacks(@Nullable ItemCallbacks itemCallbacks);

  @NonNull
  public static ButtonItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the BUTTON_ITEM layout; with attachToRoot true the new view is
    // added to root, and with false root may be null and only supplies layout parameters.
    return ViewDataBinding.<ButtonItemBinding>inflateInternal(inflater, LayoutIds.BUTTON_ITEM, root, attachToRoot, component);
  }
}
