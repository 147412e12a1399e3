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

/**
 * A list row with texts, two buttons, a RecyclerView, and two separate click actions.
 */
public abstract class ListActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected FrequencyViewModel mListModel;

  /**
   * Both actions are raw Function0 and may each be null on their own, because each setter accepts
   * null.
   */
  @Bindable
  protected Function0 mPrimaryAction;

  @Bindable
  protected Function0 mSecondaryAction;

  protected ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView timeText, TextView countText,
      Button firstButton, RecyclerView itemList, TextView emptyText, Button secondButton,
      TextView footerText) {
    // Six TextView parameters and two Button parameters are positional. Swapping same-typed ones
    // still compiles but wires the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.firstButton = firstButton;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.secondButton = secondButton;
    this.footerText = footerText;
  }

  public abstract void setListModel(@Nullable FrequencyViewModel listModel);

  public abstract void setPrimaryAction(@Nullable Function0 primaryAction);

  public abstract void setSecondaryAction(@Nullable Function0 secondaryAction);
}
