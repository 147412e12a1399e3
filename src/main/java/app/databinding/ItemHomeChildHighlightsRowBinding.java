/*
 * Binds a home highlights row: two CardViews, each holding an included DashboardCardBinding for
 * its content, inside a root ConstraintLayout. inflate builds the row from
 * item_home_child_highlights_row with the default binding component. The getters expose the two
 * content bindings and the second card under side-based names, with first meaning left and second
 * meaning right.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

@SuppressWarnings("unchecked")
public abstract class ItemHomeChildHighlightsRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCard;

  /**
   * This is a nested binding for an included layout, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final DashboardCardBinding firstRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final DashboardCardBinding secondRow;

  protected ItemHomeChildHighlightsRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull CardView firstCard,
      @NonNull DashboardCardBinding firstRow, @NonNull CardView secondCard,
      @NonNull DashboardCardBinding secondRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstCard = firstCard;
    this.firstRow = firstRow;
    this.secondCard = secondCard;
    this.secondRow = secondRow;
  }

  @NonNull
  public static ItemHomeChildHighlightsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeChildHighlightsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeChildHighlightsRowBinding>inflateInternal(inflater, R.layout.item_home_child_highlights_row, root, attachToRoot, component);
  }

  /** The two cards of a row under the names the highlights adapter reads them by. */
  public DashboardCardBinding getLeftHighlightContent() {
    return firstRow;
  }

  public DashboardCardBinding getRightHighlightContent() {
    return secondRow;
  }

  /**
   * Only the right card has an accessor; the left card is read through the public firstCard field.
   */
  public CardView getRightHighlightCard() {
    return secondCard;
  }
}
