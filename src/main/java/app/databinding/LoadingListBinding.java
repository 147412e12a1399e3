/*
 * Declares the handles of a list screen: a progress bar, a scroll container, a title, a
 * RecyclerView of items and an empty-state text. It has no inflate helpers or variables, so a
 * subclass must supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final RecyclerView itemsList;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollContainer;

  public final TextView titleText;

  /**
   * Arguments follow this parameter order, not the field order.
   */
  protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, NestedScrollView scrollContainer, TextView titleText,
      RecyclerView itemsList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
  }
}
