/*
 * Wraps a frame container between two included bindings, an action bar (ButtonTextImageBinding)
 * and a footer (TopUpPaymentBinding), and takes a lifecycle owner and a ScreenViewModel as inputs.
 * Both inputs arrive through abstract setters. There is no inflate factory here, so a concrete
 * subclass builds it through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ScreenViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  /**
   * A nested binding, so its views are reached as actionBar.actionButton, actionBar.actionLabel
   * and actionBar.actionIcon.
   */
  @NonNull
  public final ButtonTextImageBinding actionBar;

  @NonNull
  public final TopUpPaymentBinding footerBar;

  /**
   * Typed as androidx.lifecycle.LifecycleOwner as written; the owner itself comes through
   * setViewLifecycleOwner.
   */
  @Bindable
  protected androidx.lifecycle.LifecycleOwner mLifecycleOwner;

  @Bindable
  protected ScreenViewModel mContainerModel;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, ButtonTextImageBinding actionBar, TopUpPaymentBinding footerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.actionBar = actionBar;
    this.footerBar = footerBar;
  }

  public abstract void setViewLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);

  public abstract void setContainerModel(@Nullable ScreenViewModel containerModel);
}
