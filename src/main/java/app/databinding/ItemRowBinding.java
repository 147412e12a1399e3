package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a row's layout, icon and label views. A subclass constructor sets the
 * references once, and they never change.
 */
public abstract class ItemRowBinding extends ViewDataBinding {
  public final ConstraintLayout rowLayout;

  public final AppCompatImageView iconView;

  public final AppCompatTextView labelText;

  protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowLayout, AppCompatImageView iconView, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
