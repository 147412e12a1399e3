/*
 * Abstract binding for the choice list item layout. It keeps the bound ActionCardViewModel in
 * choiceItem for a subclass's setItem. Its inflate helpers build LayoutIds.CHOICE_LIST_ITEM and
 * cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.brireno.ActionCardViewModel;
import resources.LayoutIds;

public abstract class ChoiceListItemBinding extends ViewDataBinding {
  protected ActionCardViewModel choiceItem;

  protected ChoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(ActionCardViewModel item);

  public static ChoiceListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded, and this overload always forwards a null
    // component to the four-argument form.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ChoiceListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the layout inflates to a binding of another class.
    return (ChoiceListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.CHOICE_LIST_ITEM, root, attachToRoot, component);
  }
}
