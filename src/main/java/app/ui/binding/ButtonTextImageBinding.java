/*
 * Exposes a button, a text label and an image icon, with one bindable click action set through the
 * abstract setClickAction. There is no inflate factory here, so instances come from elsewhere;
 * FrameContainerBinding, for example, holds one as its actionBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class ButtonTextImageBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView actionLabel;

  @NonNull
  public final AppCompatImageView actionIcon;

  @Bindable
  protected Function0 mClickAction;

  protected ButtonTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatTextView actionLabel, AppCompatImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionLabel = actionLabel;
    this.actionIcon = actionIcon;
  }

  public abstract void setClickAction(@Nullable Function0 clickAction);
}
