package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plans.CurrencyViewModel;

/**
 * Abstract binding pairing a RecyclerView with a separate empty-state view, and it keeps a
 * CurrencyViewModel for a subclass's setItem. It declares no inflate helper.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {
  protected CurrencyViewModel item;

  public final View emptyView;

  public final RecyclerView listView;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView listView) {
    // Both views are fixed after construction; item stays null until setItem is called.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
  }

  public abstract void setItem(CurrencyViewModel item);
}
