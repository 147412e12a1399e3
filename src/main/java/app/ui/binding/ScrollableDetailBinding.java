package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.dashboard4.DashboardViewModel;

/**
 * Abstract binding for a detail screen: a title and a detail text between a leading and a trailing
 * icon, a nested scroll container and an action row. It keeps a DashboardViewModel for a
 * subclass's setItem and declares no inflate helper.
 */
public abstract class ScrollableDetailBinding extends ViewDataBinding {
  protected DashboardViewModel item;

  public final AppCompatImageView leadingIcon;

  public final TextView titleText;

  public final AppCompatImageView trailingIcon;

  public final TextView detailText;

  public final NestedScrollView scrollContainer;

  public final LinearLayout actionRow;

  protected ScrollableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leadingIcon, TextView titleText, AppCompatImageView trailingIcon,
      TextView detailText, NestedScrollView scrollContainer, LinearLayout actionRow) {
    // The six views are assigned in the order the constructor takes them, and the fields never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.detailText = detailText;
    this.scrollContainer = scrollContainer;
    this.actionRow = actionRow;
  }

  /**
   * Subclasses store the model in item and write it into the views above.
   */
  public abstract void setItem(DashboardViewModel item);
}
