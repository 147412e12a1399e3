package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * Abstract binding for a layout with a single title text view and no bound variable. Its inflate
 * helpers build LayoutIds.TITLE_TEXT and cast the result to this type.
 */
public abstract class TitleTextBinding3 extends ViewDataBinding {
  public final TextView titleText;

  protected TitleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static TitleTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Always continues with a null component; the result of getDefaultComponent is not used.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TitleTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if LayoutIds.TITLE_TEXT inflates to a binding of another
    // class.
    return (TitleTextBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.TITLE_TEXT, root, attachToRoot, component);
  }
}
