/*
 * Abstract binding for a radio button in a frame with a divider. It declares two nullable Integer
 * fields for a subclass to use and a setItem that takes a ClickHandler. Its inflate helpers build
 * LayoutIds.FRAME_RADIO.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import alternatives.ClickHandler;
import resources.LayoutIds;

public abstract class FrameRadioBinding extends ViewDataBinding {
  /**
   * Boxed Integer, so this and uncheckedId can be null, and nothing in this class assigns them.
   */
  protected Integer checkedId;

  protected Integer uncheckedId;

  public final AppCompatRadioButton radioButton;

  public final View divider;

  public final FrameLayout containerLayout;

  protected FrameRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton, View divider, FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.divider = divider;
    this.containerLayout = containerLayout;
  }

  public abstract void setItem(ClickHandler item);

  public static FrameRadioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Discards the default component and passes null to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FrameRadioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the inflated binding is of another type.
    return (FrameRadioBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAME_RADIO, root, attachToRoot, component);
  }
}
