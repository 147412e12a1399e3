/*
 * Binds a plan card to a CurrencyViewModel: titles, prices, a currency list, a details list, an
 * included expanded-card layout and two clickable views. setViewModel stores the model and sets
 * bit 0x20. executeBindings then reads the plain getters and subscribes to four observable fields,
 * detailsListVisible, priceVisible, expandedCardVisible and priceValue, through slots 0, 2, 3 and
 * 4. Later changes to those fields set their own bits via onFieldChange. The included layout sits
 * in slot 1, and invalidation, lifecycle owner, pending checks and execution are all forwarded to
 * it. Taps on the upgrade button and on the second price view reach onItemClick as source ids 1
 * and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cards.CardsBindings;
import listeners.ClickListener;
import app.localization.TextBindings;
import app.plans.CurrencyViewModel;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;

public class PlanPrimaryCardBinding extends CurrencyDetailsBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are fifteen view slots. Slot 1, the content layout, includes
    // layout_expanded_primary_card, and that binding is stored at index 12.
    sIncludes = new IncludedLayouts(15);
    sIncludes.setIncludes(1, new String[]{"layout_expanded_primary_card"}, new int[]{12}, new int[]{LayoutIds.layout_expanded_primary_card});
    sViewsWithIds = new SparseIntArray();
    // Indexes 13 and 14 are found by view id. They are only passed to the superclass and get no
    // tag clearing or bindings here.
    sViewsWithIds.put(ViewIds.contentMargin, 13);
    sViewsWithIds.put(ViewIds.contentMargin2, 14);
  }
  /**
   * Bits: 0x1 detailsListVisible, 0x2 included layout, 0x4 priceVisible, 0x8 expandedCardVisible,
   * 0x10 priceValue, 0x20 view model, 0x40 set by invalidateAll. Bits 0x80 to 0x1000 are set only
   * on the local copy inside executeBindings.
   */
  private long mDirtyFlags;
  private final CardView cardView;
  private final ConstraintLayout contentLayout;
  private final View.OnClickListener priceClickListener;
  private final View.OnClickListener upgradeClickListener;

  public PlanPrimaryCardBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }
  private PlanPrimaryCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 5 is the number of observable slots, 0 to 4, which matches the cases in onFieldChange.
    super(bindingComponent, view, 5
        , (View) bindings[13] /* contentMargin */ 
        , (View) bindings[14] /* contentMargin2 */ 
        , (View) bindings[7] /* dropDetails */ 
        , (View) bindings[8] /* dropDetails2 */ 
        , (RecyclerListBinding2) bindings[12] /* expandedPrimaryCardLayout */ 
        , (RecyclerView) bindings[10] /* detailsList */ 
        , (RecyclerView) bindings[9] /* currencyList */ 
        , (TextView) bindings[3] /* myPlanPrimaryCardTitle */ 
        , (TextView) bindings[4] /* myPlanPrimaryCardTitle2 */ 
        , (CurrencyTextCustomView) bindings[11] /* planPriceValue */ 
        , (TextView) bindings[5] /* planPriceLabel */ 
        , (TextView) bindings[6] /* planPrice2Value */ 
        , (Button) bindings[2] /* upgradePlanBtn */ 
        );
    this.mDirtyFlags = -1L;
    this.dropDetails.setTag(null);
    this.dropDetails2.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Registers the included binding as a child of this one, so it is tracked along with this
    // binding.
    setContainedBinding(this.expandedPrimaryCardLayout);
    this.detailsList.setTag(null);
    this.currencyList.setTag(null);
    this.myPlanPrimaryCardTitle.setTag(null);
    this.myPlanPrimaryCardTitle2.setTag(null);
    this.planPriceValue.setTag(null);
    this.planPriceLabel.setTag(null);
    this.planPrice2Value.setTag(null);
    this.upgradePlanBtn.setTag(null);
    setRootTag(view);
    // Ids 2 and 1 are the source ids onItemClick switches on, to tell a price tap from an upgrade
    // tap.
    this.priceClickListener = new ClickListener(this, 2);
    this.upgradeClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  private boolean onChangeExpandedPrimaryCardLayout(RecyclerListBinding2 expandedPrimaryCardLayout, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeExpandedCardVisible(ObservableField<Boolean> expandedCardVisible, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangePriceValue(ObservableField<String> priceValue, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeDetailsListVisible(ObservableField<Boolean> detailsListVisible, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangePriceVisible(ObservableField<Boolean> priceVisible, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A card whose own flags are clear still reports pending work while the included layout has
    // unapplied changes.
    if (expandedPrimaryCardLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x40 is set, but every model-reading mask in executeBindings contains 0x40, so a full
      // invalidation rebinds every view.
      mDirtyFlags = 64L;
    }
    // Invalidating the included binding here means a full refresh of the card also refreshes the
    // expanded section.
    expandedPrimaryCardLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDetailsListVisible((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeExpandedPrimaryCardLayout((RecyclerListBinding2) object, fieldId);
      case 2 :
        return onChangePriceVisible((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeExpandedCardVisible((ObservableField<Boolean>) object, fieldId);
      case 4 :
        return onChangePriceValue((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    expandedPrimaryCardLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Source 1 passes the clicked view to onUpgradePlanClick, and source 2 calls onPriceClick with
    // no argument. With no model set, either tap does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel
        CurrencyViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onUpgradePlanClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // viewModel
        CurrencyViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onPriceClick();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      if (Indexes.viewModel == variableId) {
        setViewModel((CurrencyViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(CurrencyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every model-reading mask contains 0x20, so a new model re-reads all getters and moves all
      // four subscriptions to the new model's fields.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CurrencyViewModel viewModel = this.mViewModel;
    java.lang.String planTitle = null;
    java.lang.String planSubtitle = null;
    java.lang.String priceValueGet = null;
    List detailsItems = null;
    List currencyItems = null;
    int detailsVisibility = 0;
    float planPrice = 0.0f;
    int detailsListVisibleVISIBLEGONE = 0;
    int priceVisibleVISIBLEGONE = 0;
    int expandedCardVisibleVISIBLEGONE = 0;

    // 0x7d is 0x40|0x20|0x10|0x8|0x4|0x1, every bit except 0x2. A pass caused only by the included
    // layout therefore reads nothing from the model.
    if ((dirtyFlags & 0x7dL) != 0) {

      if ((dirtyFlags & 0x61L) != 0) {
        ObservableField<Boolean> detailsListVisible = null;
        if (viewModel != null) {
          // read viewModel.detailsListVisible
          detailsListVisible = viewModel.getDetailsListVisible();
        }
        // Re-registering slot 0 follows the current field object. With no model it registers null,
        // so the slot no longer follows a field.
        updateRegistration(0, detailsListVisible);

        // read viewModel.detailsListVisible.get()
        Boolean detailsListVisibleGet = (detailsListVisible != null) ? detailsListVisible.get() : null;
        // A missing field or a null value counts as false. For example, a null model gives a null
        // field, then false, then GONE for the details list.
        boolean detailsListVisibleBooleanValue = (detailsListVisibleGet) != null ? detailsListVisibleGet : false;

        if ((dirtyFlags & 0x61L) != 0) {
          if (detailsListVisibleBooleanValue) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        // read viewModel.detailsListVisible.get() ? View.VISIBLE : View.GONE
        detailsListVisibleVISIBLEGONE = ((detailsListVisibleBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // 0x60 holds only the model and invalidation bits. These getters are not observed, so their
      // values refresh only on a new model or a full invalidation.
      if ((dirtyFlags & 0x60L) != 0) {

        if (viewModel != null) {
          // read viewModel.planSubtitle
          planSubtitle = viewModel.getPlanSubtitle();
          // read viewModel.detailsItems
          detailsItems = viewModel.getDetailsItems();
          // read viewModel.detailsVisibility
          detailsVisibility = viewModel.getDetailsVisibility();
          // read viewModel.planPrice
          planPrice = viewModel.getPlanPrice();
          // read viewModel.planTitle
          planTitle = viewModel.getPlanTitle();
          // read viewModel.currencyItems
          currencyItems = viewModel.getCurrencyItems();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        ObservableField<Boolean> priceVisible = null;
        if (viewModel != null) {
          // read viewModel.priceVisible
          priceVisible = viewModel.getPriceVisible();
        }
        updateRegistration(2, priceVisible);

        // read viewModel.priceVisible.get()
        Boolean priceVisibleGet = (priceVisible != null) ? priceVisible.get() : null;
        boolean priceVisibleBooleanValue = (priceVisibleGet) != null ? priceVisibleGet : false;

        if ((dirtyFlags & 0x64L) != 0) {
          if (priceVisibleBooleanValue) {
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x800L;
          }
        }
        // read viewModel.priceVisible.get() ? View.VISIBLE : View.GONE
        priceVisibleVISIBLEGONE = ((priceVisibleBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x68L) != 0) {
        ObservableField<Boolean> expandedCardVisible = null;
        if (viewModel != null) {
          // read viewModel.expandedCardVisible
          expandedCardVisible = viewModel.getExpandedCardVisible();
        }
        updateRegistration(3, expandedCardVisible);

        // read viewModel.expandedCardVisible.get()
        Boolean expandedCardVisibleGet = (expandedCardVisible != null) ? expandedCardVisible.get() : null;
        boolean expandedCardVisibleBooleanValue = (expandedCardVisibleGet) != null ? expandedCardVisibleGet : false;

        if ((dirtyFlags & 0x68L) != 0) {
          if (expandedCardVisibleBooleanValue) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }
        // read viewModel.expandedCardVisible.get() ? View.VISIBLE : View.GONE
        expandedCardVisibleVISIBLEGONE = ((expandedCardVisibleBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x70L) != 0) {
        ObservableField<String> priceValue = null;
        if (viewModel != null) {
          // read viewModel.priceValue
          priceValue = viewModel.getPriceValue();
        }
        // After this registration, a set on priceValue marks 0x10. Through mask 0x70, that
        // re-reads only the string and rewrites planPrice2Value.
        updateRegistration(4, priceValue);

        // read viewModel.priceValue.get()
        priceValueGet = (priceValue != null) ? priceValue.get() : null;
      }
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // One detailsVisibility value drives both drop-details views and, below, the upgrade button.
      this.dropDetails.setVisibility(detailsVisibility);
      this.dropDetails2.setVisibility(detailsVisibility);
      // The whole view model is handed to the included layout as its item.
      this.expandedPrimaryCardLayout.setItem(viewModel);
      CardsBindings.setDetailsItems(this.detailsList, detailsItems);
      CardsBindings.setCurrencyItems(this.currencyList, currencyItems);
      TextViewBindingAdapter.setText(this.myPlanPrimaryCardTitle, planTitle);
      TextViewBindingAdapter.setText(this.myPlanPrimaryCardTitle2, planSubtitle);
      CardsBindings.setPrice(this.planPriceValue, planPrice);
      this.upgradePlanBtn.setVisibility(detailsVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // Visibility is set on the included layout's root view. Its own bindings still run at the
      // end of every pass.
      this.expandedPrimaryCardLayout.getRoot().setVisibility(expandedCardVisibleVISIBLEGONE);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.detailsList.setVisibility(detailsListVisibleVISIBLEGONE);
    }
    // Runs only on a full invalidation. It sets the localized label texts and the two click
    // listeners, which never change afterwards.
    if ((dirtyFlags & 0x40L) != 0) {
      TextBindings.setLocalizedText(this.planPriceLabel, "my_plan_primary_card_price_label", null);
      this.planPrice2Value.setOnClickListener(this.priceClickListener);
      this.upgradePlanBtn.setOnClickListener(this.upgradeClickListener);
      TextBindings.setLocalizedText(this.upgradePlanBtn, "my_plan_primary_card_upgrade_plan", null);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.planPrice2Value, priceValueGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.planPrice2Value.setVisibility(priceVisibleVISIBLEGONE);
    }
    // Executes the included binding's pending work within this pass, so the card and its expanded
    // section update together.
    ViewDataBinding.executeBindingsOn(expandedPrimaryCardLayout);
  }
}
