package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

/**
 * Abstract binding for the item_asset_detail_voce_dati layout. It only holds view references, and
 * each one is fixed once the constructor has run.
 */
public abstract class ItemAssetDetailVoceDatiBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ConstraintLayout layoutHeader;

  public final ConstraintLayout attributeLayout;

  public final ConstraintLayout layoutLabel;

  public final ConstraintLayout layoutDetail;

  public final View divider;

  public final AppCompatImageView expandableViewArrow;

  public final ConstraintLayout expandableViewHeader;

  public final ConstraintLayout hideableLayout;

  public final AppCompatImageView expandableCountersErrorArrow;

  public final ProgressBar loading;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView captionText;

  /**
   * Stores every view argument as given. _localFieldCount goes to the superclass, which sizes its
   * slots for observed fields from it.
   */
  protected ItemAssetDetailVoceDatiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ConstraintLayout layoutHeader, ConstraintLayout attributeLayout,
      ConstraintLayout layoutLabel, ConstraintLayout layoutDetail, View divider,
      AppCompatImageView expandableViewArrow, ConstraintLayout expandableViewHeader, ConstraintLayout hideableLayout,
      AppCompatImageView expandableCountersErrorArrow, ProgressBar loading, RecyclerView recyclerFirst,
      RecyclerView recyclerSecond, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView valueText, AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutHeader = layoutHeader;
    this.attributeLayout = attributeLayout;
    this.layoutLabel = layoutLabel;
    this.layoutDetail = layoutDetail;
    this.divider = divider;
    this.expandableViewArrow = expandableViewArrow;
    this.expandableViewHeader = expandableViewHeader;
    this.hideableLayout = hideableLayout;
    this.expandableCountersErrorArrow = expandableCountersErrorArrow;
    this.loading = loading;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @NonNull
  public static ItemAssetDetailVoceDatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not kept. A null component goes to the four-argument
    // overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemAssetDetailVoceDatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root is accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_asset_detail_voce_dati, root, attachToRoot, component);
  }
}
