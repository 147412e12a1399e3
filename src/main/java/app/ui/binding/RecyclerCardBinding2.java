/*
 * Declares the data-binding base for a layout with two cards, two RecyclerViews, a nested scroll,
 * title, subtitle, footer and empty-state texts, an action button and a divider. It also holds a
 * bindable PrivacySettingsViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privacy.PrivacySettingsViewModel;

public abstract class RecyclerCardBinding2 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Protected and bindable, but this class declares no setter or inflate helper, so assigning the
   * value and creating instances are left to subclasses.
   */
  @Bindable
  protected PrivacySettingsViewModel mViewModel;

  /**
   * Views are taken positionally in layout order, which differs from the field order. Each is
   * stored in a final field, so the references never change after construction.
   */
  protected RecyclerCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTop, RecyclerView listRecycler, AppCompatTextView titleText,
      Button actionButton, AppCompatTextView subtitleText,
      NestedScrollView scrollContainer, View dividerView, TextView emptyText,
      AppCompatTextView footerText, CardView secondCard, RecyclerView secondList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.listRecycler = listRecycler;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.scrollContainer = scrollContainer;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.secondCard = secondCard;
    this.secondList = secondList;
  }

}
