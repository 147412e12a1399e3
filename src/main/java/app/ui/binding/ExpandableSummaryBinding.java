/*
 * Base for the expandable_summary layout binding: the constructor stores twelve views as public
 * fields, and four abstract setters give a subclass the values it binds to them, an
 * UpgradeDeviceState, a Function1, an expanding listener and an int index. The static inflate()
 * methods inflate that layout through ViewDataBinding and return the binding created for it, so
 * callers reach both the views and the setters from one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.UpgradeDeviceState;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.widget.GenericExpandableLayout;
import com.lorrania.foundation.ui.widget.LabelCardView;

import kotlin.jvm.functions.Function1;

import resources.LayoutIds;

public abstract class ExpandableSummaryBinding extends ViewDataBinding {
  public final Button actionButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final LabelCardView labelCard;

  public final LinearLayout contentLayout;

  public final RecyclerView listView;

  public final ConstraintLayout containerLayout;

  public final AppCompatImageView iconImage;

  public final CurrencyTextCustomView amountText;

  public final GenericExpandableLayout expandableLayout;

  public final View dividerView;

  public final RecyclerView secondaryList;

  /**
   * The four protected fields hold what the abstract setters receive; only a subclass reads them.
   */
  protected UpgradeDeviceState summaryModel;

  protected Function1 detailsModel;

  protected GenericExpandableLayout.ExpandingListener expandState;

  protected int currentIndex;

  protected ExpandableSummaryBinding(Object bindingComponent, View root, int localFieldCount,
      Button actionButton, AppCompatTextView titleText, AppCompatTextView subtitleText,
      LabelCardView labelCard, LinearLayout contentLayout, RecyclerView listView,
      ConstraintLayout containerLayout, AppCompatImageView iconImage, CurrencyTextCustomView amountText,
      GenericExpandableLayout expandableLayout, View dividerView, RecyclerView secondaryList) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelCard = labelCard;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.expandableLayout = expandableLayout;
    this.dividerView = dividerView;
    this.secondaryList = secondaryList;
  }

  /**
   * Each setter is implemented by the subclass, which decides which views the value changes and
   * when they are rebound.
   */
  public abstract void setSummaryModel(UpgradeDeviceState summaryModel);

  public abstract void setDetailsModel(Function1 detailsModel);

  public abstract void setExpandState(GenericExpandableLayout.ExpandingListener expandState);

  public abstract void setCurrentIndex(int currentIndex);

  public static ExpandableSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The three-argument form passes no binding component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ExpandableSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The view is added to root only when attachToRoot is true; the returned object is the binding
    // for expandable_summary, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.expandable_summary, root, attachToRoot, component);
  }
}
