/*
 * Holds the views of a list dialog, with no view model: a ConstraintLayout root, a RecyclerView,
 * and title and subtitle texts. The four getters return these same views under other names, so
 * code using either naming works on identical objects.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
  public final RecyclerView dialogListRecycler;

  public final AppCompatTextView dialogListSubTitle;

  public final AppCompatTextView dialogListTitle;

  public final ConstraintLayout rootLayout;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView dialogListRecycler,
      AppCompatTextView dialogListSubTitle, AppCompatTextView dialogListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dialogListRecycler = dialogListRecycler;
    this.dialogListSubTitle = dialogListSubTitle;
    this.dialogListTitle = dialogListTitle;
  }

  /** The views under the names the home news screen reads them by. */
  public ConstraintLayout getHomeNewsItemContainer() {
    return rootLayout;
  }

  /**
   * getHeaderText returns the subtitle view and getFooterText the title view, so header text
   * appears in the dialog subtitle and footer text in the dialog title.
   */
  public AppCompatTextView getHeaderText() {
    return dialogListSubTitle;
  }

  public AppCompatTextView getFooterText() {
    return dialogListTitle;
  }

  public RecyclerView getItemsRecyclerView() {
    return dialogListRecycler;
  }
}
