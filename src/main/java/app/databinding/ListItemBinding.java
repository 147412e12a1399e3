package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;

/**
 * Holds a single row layout with its title for BrivaNorViewModel. No inflate helpers are
 * declared here.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final AppCompatTextView titleText;

  protected BrivaNorViewModel mViewModel;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
