/*
 * Binds a row that has an icon and a label on each side to three inputs: a click action, an
 * enabled flag and a state model. All three are passed in through abstract setters, and a concrete
 * subclass, built with the protected constructor, implements them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.async.StateModel;

import kotlin.jvm.functions.Function0;

public abstract class CallbackImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final ImageView rightIcon;

  @Bindable
  protected Function0 mClickAction;

  @Bindable
  protected Boolean mEnabledFlag;

  protected CallbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, TextView leftLabel, TextView rightLabel, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.rightIcon = rightIcon;
  }

  public abstract void setClickAction(@Nullable Function0 clickAction);

  public abstract void setStateModel(@Nullable StateModel stateModel);

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);
}
