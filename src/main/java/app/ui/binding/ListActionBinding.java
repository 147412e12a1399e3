/*
 * Binds a frequency selection view made of several labels, a quick action button, a recycler list
 * of types and three further labels or buttons. It is driven by a FrequencyViewModel and two
 * callbacks that take no arguments. All three inputs arrive through abstract setters. There is no
 * inflate factory, so a concrete subclass creates it through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.FrequencyViewModel;

import kotlin.jvm.functions.Function0;

public abstract class ListActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final Button quickActionButton;

  /**
   * A RecyclerView shows no rows until it has an adapter and a layout manager, and neither is set
   * in this class.
   */
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView topButtonLabel;

  @NonNull
  public final Button nextButtonLabel;

  @NonNull
  public final TextView weeklyButtonLabel;

  @Bindable
  protected FrequencyViewModel listModel;

  @Bindable
  protected Function0 primaryAction;

  @Bindable
  protected Function0 secondaryAction;

  /**
   * Stores the nine view arguments in their final fields in the order they are declared.
   */
  protected ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountLabel, TextView messageLabel, TextView titleLabel, TextView secondaryLabel,
      Button quickActionButton, RecyclerView typeList, TextView topButtonLabel, Button nextButtonLabel,
      TextView weeklyButtonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.messageLabel = messageLabel;
    this.titleLabel = titleLabel;
    this.secondaryLabel = secondaryLabel;
    this.quickActionButton = quickActionButton;
    this.typeList = typeList;
    this.topButtonLabel = topButtonLabel;
    this.nextButtonLabel = nextButtonLabel;
    this.weeklyButtonLabel = weeklyButtonLabel;
  }

  public abstract void setListModel(@Nullable FrequencyViewModel listModel);

  public abstract void setPrimaryAction(@Nullable Function0 primaryAction);

  public abstract void setSecondaryAction(@Nullable Function0 secondaryAction);
}
