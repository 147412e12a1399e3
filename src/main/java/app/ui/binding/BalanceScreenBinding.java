/*
 * Binds the balance history screen's views to a BalanceHistoryViewModel held in presenter. The
 * constructor places the 18 mapped slots into base-class and own fields, creates two click
 * listeners and calls invalidateAll(), which schedules executeBindings(). A change in an observed
 * LiveData arrives through onFieldChange(), which sets that field's dirty bit, and setViewModel()
 * sets the view-model bit. executeBindings() takes and clears the flags, reads and re-registers
 * only the LiveData whose masks meet them, applies the values to the views and then runs the three
 * included child bindings. Clicks come back through onItemClick() and call into the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.history.BalanceHistoryViewModel;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.cvm.PageBannerCustomView;

import java.util.List;

import pagebanner.PageBannerBindings;
import pagebanner.PageBannerConfiguration;

import app.localization.TextBindings;

import kotlin.jvm.functions.Function1;

import app.widgets.BindingAdapters;

import app.datepicker.PickerAction;

import listeners.ClickListener;

import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;


import subscription2.AutoTopUpState;

/**
 * Binds the balance history screen to BalanceHistoryViewModel. Observed local field n owns bit 1
 * << n of dirtyFlags, for n from 0 to 14. Bit 0x8000 marks a new view model and 0x10000 a full
 * rebind. executeBindings() updates only the views whose mask meets a set bit.
 */
public class BalanceScreenBinding extends PageBannerBinding implements ClickListener.ClickCallback {
  /**
   * Describes the three layouts included in this screen, sized to the same 18 slots that
   * mapBindings() fills.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps view ids that carry no binding expression to the slot they are stored in; here that is
   * only the separator, in slot 14.
   */
  private static final SparseIntArray sparseIds;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(18);
    // The included layouts sit inside the view in slot 1, the root ConstraintLayout, and their
    // bindings land in slots 15, 16 and 17 in the order listed.
    includedLayouts.setIncludes(1, 
      new String[] {"layout_auto_top_up_info_card", "layout_balance_no_history", "layout_balance_history_error"},
      new int[] {15, 16, 17},
      new int[] {LayoutIds.layout_auto_top_up_info_card, LayoutIds.layout_balance_no_history,
          LayoutIds.layout_balance_history_error});
    sparseIds = new SparseIntArray();
    sparseIds.put(ViewIds.separator, 14);
  }
  // views
  private final ConstraintLayout rootLayout;

  /**
   * Slot 13; its visibility follows the Integer LiveData registered as local field 1.
   */
  private final FrameLayout historyContainer;

  /**
   * Child binding from slot 17; it receives the view model's error item, and its root's visibility
   * follows local field 9.
   */
  private final IconTextBinding4 autoTopUpBinding;

  /**
   * Created with source id 1, which onItemClick() sends to submitBalanceRequest(); it is attached
   * to titleText during a full rebind.
   */
  private final View.OnClickListener filterClickListener;

  /**
   * Created with source id 2, which onItemClick() sends to resetLoading(); it is attached to
   * hintText during a full rebind.
   */
  private final View.OnClickListener clearClickListener;

  /**
   * With -1, every bit stays set until invalidateAll() replaces the flags with 0x10000.
   */
  private long dirtyFlags = -1L;

  public BalanceScreenBinding(DataBindingComponent bindingComponent,
      View root) {
    // Collects the views and included bindings of the inflated layout into one 18-slot array,
    // guided by includedLayouts and sparseIds, before the private constructor casts each slot into
    // a field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sparseIds));
  }

  private BalanceScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order must follow the base constructor's parameters. The local field count of 15
    // covers ids 0 to 14, as handled in onFieldChange().
    super(bindingComponent, root, 15, (PageBannerCustomView) bindings[2],
          (Group) bindings[12], (MaterialTextView) bindings[4],
          (RecyclerView) bindings[11], (NestedScrollView) bindings[0],
          (View) bindings[10], (View) bindings[14],
          (TextView) bindings[3], (Group) bindings[5],
          (ChipGroup) bindings[9], (HorizontalScrollView) bindings[8],
          (TextView) bindings[7], (BarrierActionBinding) bindings[15],
          (LinearTextBinding) bindings[16], (TextView) bindings[6]
          );
    // Once mapBindings() has located a bound view through its tag, the tag has no further use, so
    // it is cleared on each bound view.
    this.banner.setTag(null);
    this.bannerGroup.setTag(null);
    this.titleText.setTag(null);
    this.pagesList.setTag(null);
    this.scrollContainer.setTag(null);
    this.dividerTop.setTag(null);
    this.subtitleText.setTag(null);
    this.chipsGroup.setTag(null);
    this.chips.setTag(null);
    this.chipsScroll.setTag(null);
    this.hintText.setTag(null);
    // Links each included binding to this one, so a rebind the child requests is scheduled through
    // this binding.
    setContainedBinding(this.emptyState);
    // Slot 1 is the ConstraintLayout that also hosts the three included layouts.
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.autoTopUpBinding = (IconTextBinding4) bindings[17];
    setContainedBinding(this.autoTopUpBinding);
    this.historyContainer = (FrameLayout) bindings[13];
    this.historyContainer.setTag(null);
    setContainedBinding(this.loadingState);
    this.footerText.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    this.filterClickListener = new ClickListener(this, 1);
    this.clearClickListener = new ClickListener(this, 2);
    // Replaces the -1 start value with the full-rebind bit, invalidates the three children and
    // schedules the first executeBindings() pass.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The child bindings get the same owner, so their LiveData observers follow the same lifecycle
    // as this screen's.
    super.setLifecycleOwner(lifecycleOwner);
    this.emptyState.setLifecycleOwner(lifecycleOwner);
    this.loadingState.setLifecycleOwner(lifecycleOwner);
    this.autoTopUpBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock that every write to dirtyFlags holds; the children
    // are asked afterwards, outside it.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    if (loadingState.hasPendingBindings()) {
      return true;
    }
    if (autoTopUpBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed: every mask tested in executeBindings() includes 0x10000, so
      // dropping the other pending bits loses no view update.
      dirtyFlags = 0x10000L;
    }
    emptyState.invalidateAll();
    loadingState.invalidateAll();
    autoTopUpBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false and leaves this binding
    // unchanged.
    if (Indexes.viewModel == variableId) {
      setViewModel((BalanceHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id the changed object was registered under; an id outside 0 to
    // 14 is ignored and reports no change.
    switch (localFieldId) {
      case 0 :
        return onPrimaryAmountChanged((LiveData) object, fieldId);
      case 1 :
        return onSecondaryAmountChanged((LiveData) object, fieldId);
      case 2 :
        return onStatusChanged((LiveData) object, fieldId);
      case 3 :
        return onBalanceChanged((LiveData) object, fieldId);
      case 4 :
        return onAutoTopUpModeChanged((LiveData) object, fieldId);
      case 5 :
        return onIconChanged((LiveData) object, fieldId);
      case 6 :
        return onExpandStateChanged((LiveData) object, fieldId);
      case 7 :
        return onErrorChanged((LinearTextBinding) object, fieldId);
      case 8 :
        return onSelectedFilterChanged((LiveData) object, fieldId);
      case 9 :
        return onDividerChanged((LiveData) object, fieldId);
      case 10 :
        return onListChanged((LiveData) object, fieldId);
      case 11 :
        return onTitleChanged((LiveData) object, fieldId);
      case 12 :
        return onHeaderChanged((LiveData) object, fieldId);
      case 13 :
        return onNoHistoryChanged((BarrierActionBinding) object, fieldId);
      case 14 :
        return onFooterChanged((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onPrimaryAmountChanged(LiveData object, int fieldId) {
    // Only a whole-object change (Indexes.all) marks bit 0x1, so executeBindings() re-reads the
    // LiveData registered as field 0; any other field id returns false and requests no rebind.
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onSecondaryAmountChanged(LiveData object, int fieldId) {
    // Same pattern with bit 0x2, which executeBindings() reads back under mask 0x18002 for the
    // history container.
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onStatusChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onBalanceChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onAutoTopUpModeChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onExpandStateChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onErrorChanged(LinearTextBinding object, int fieldId) {
    // No mask in executeBindings() includes 0x80 or 0x2000. These two bits only make hasPendingBindings() report pending work.
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onSelectedFilterChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onDividerChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onListChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onHeaderChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onNoHistoryChanged(BarrierActionBinding object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  private boolean onFooterChanged(LiveData object, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so a change that arrives while views
    // are updated sets a fresh bit and leads to another pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so the whole pass uses one view model reference; with none set, every value falls
    // back to 0 or null.
    BalanceHistoryViewModel presenter = this.presenter;
    // Field 8's bit plus the view-model and full-rebind bits; the chip layout and chip data are
    // prepared only when one of these is set.
    long chipsFlags = dirtyFlags & 0x18100L;
    // layout used for each filter chip
    int chipLayout = chipsFlags != 0L ? LayoutIds.filter_chip : 0;
    boolean autoTopUpInitialized;
    int chipsVisibility;
    PageBannerConfiguration bannerConfiguration;
    String periodText;
    int subtitleVisibility;
    PickerAction errorState;
    List items;
    int autoTopUpVisibility;
    boolean autoTopUpOn;
    int titleVisibility;
    AutoTopUpState autoTopUpState;
    String selectedFilter;
    int loadingVisibility;
    int historyVisibility;
    List filterChips;
    int filterVisibility;
    int bannerVisibility;
    Function1 filterSelectedListener;
    // 0x1df7f is the union of every mask below that reads a value; when none of its bits is set,
    // the final else gives every local its default and no view setter in this method runs.
    if ((dirtyFlags & 0x1df7fL) != 0) {
      if ((dirtyFlags & 0x18001L) != 0) {
        // Each LiveData block fetches its LiveData from presenter (null without one), registers it
        // under its local field id so later changes reach onFieldChange(), and reads the current
        // value; safeUnbox() turns a missing Integer into 0. Example: setViewModel() sets 0x8000,
        // and 0x8000 & 0x18001 is non-zero, so this value is read again even though field 0 never
        // fired.
        LiveData chipsVisibilityData = presenter != null ? presenter.getChipsVisibility() : null;
        updateLiveDataRegistration(0, chipsVisibilityData);
        chipsVisibility = safeUnbox(
            chipsVisibilityData != null ? (Integer) chipsVisibilityData.getValue() : null);
      } else {
        chipsVisibility = 0;
      }
      if ((dirtyFlags & 0x18002L) != 0) {
        LiveData historyVisibilityData = presenter != null ? presenter.getHistoryVisibility() : null;
        updateLiveDataRegistration(1, historyVisibilityData);
        historyVisibility = safeUnbox(
            historyVisibilityData != null ? (Integer) historyVisibilityData.getValue() : null);
      } else {
        historyVisibility = 0;
      }
      // The banner configuration is a plain value rather than LiveData, so it is refreshed only
      // for a new view model or a full rebind.
      if ((dirtyFlags & 0x18000L) != 0 && presenter != null) {
        bannerConfiguration = presenter.getSettings();
      } else {
        bannerConfiguration = null;
      }
      if (chipsFlags != 0) {
        LiveData filterChipsData;
        if (presenter != null) {
          // The selected id, the checked listener and the chip list are gathered together because
          // bindChipGroup() takes them in one call.
          selectedFilter = presenter.getAccountId();
          filterSelectedListener = presenter.createCheckedListener();
          filterChipsData = presenter.getSelectedFilter();
        } else {
          filterChipsData = null;
          selectedFilter = null;
          filterSelectedListener = null;
        }
        // Registration runs even with a null LiveData, so swapping or clearing the view model also
        // moves or drops the observation of field 8.
        updateLiveDataRegistration(8, filterChipsData);
        filterChips = filterChipsData != null ? (List) filterChipsData.getValue() : null;
      } else {
        filterChips = null;
        selectedFilter = null;
        filterSelectedListener = null;
      }
      if ((dirtyFlags & 0x18004L) != 0) {
        LiveData periodTextData = presenter != null ? presenter.getDateRangeFilter() : null;
        updateLiveDataRegistration(2, periodTextData);
        periodText = periodTextData != null ? (String) periodTextData.getValue() : null;
      } else {
        periodText = null;
      }
      if ((dirtyFlags & 0x18008L) != 0) {
        LiveData titleVisibilityData = presenter != null ? presenter.getTitleVisibility() : null;
        updateLiveDataRegistration(3, titleVisibilityData);
        titleVisibility = safeUnbox(
            titleVisibilityData != null ? (Integer) titleVisibilityData.getValue() : null);
      } else {
        titleVisibility = 0;
      }
      // Reuses the field-4 mask; the one AutoTopUpState value yields both autoTopUpOn and
      // autoTopUpInitialized.
      long stateFlags = dirtyFlags & 0x18010L;
      if (stateFlags != 0) {
        LiveData stateData = presenter != null ? presenter.getAutoTopUpMode() : null;
        updateLiveDataRegistration(4, stateData);
        autoTopUpState = stateData != null ? (AutoTopUpState) stateData.getValue() : null;
        autoTopUpOn = autoTopUpState == AutoTopUpState.AUTO_TOP_UP_ON;
        autoTopUpInitialized = autoTopUpState == AutoTopUpState.AUTO_TOP_UP_INITIALIZED;
        if (stateFlags != 0) {
          // Bits from 0x20000 upward are set only on this local copy and record which branch was
          // taken; 0x20000 means auto top-up is not on, which the card rule below reads.
          dirtyFlags |= autoTopUpOn ? 0x40000L : 0x20000L;
        }
        if ((dirtyFlags & 0x18010L) != 0) {
          dirtyFlags |= autoTopUpInitialized ? 0x100000L : 0x80000L;
        }
      } else {
        autoTopUpInitialized = false;
        autoTopUpState = null;
        autoTopUpOn = false;
      }
      if ((dirtyFlags & 0x18020L) != 0) {
        LiveData errorStateData = presenter != null ? presenter.getErrorItem() : null;
        updateLiveDataRegistration(5, errorStateData);
        errorState = errorStateData != null ? (PickerAction) errorStateData.getValue() : null;
      } else {
        errorState = null;
      }
      if ((dirtyFlags & 0x18040L) != 0) {
        LiveData loadingVisibilityData = presenter != null ? presenter.getLoadingVisibility() : null;
        updateLiveDataRegistration(6, loadingVisibilityData);
        loadingVisibility = safeUnbox(
            loadingVisibilityData != null ? (Integer) loadingVisibilityData.getValue() : null);
      } else {
        loadingVisibility = 0;
      }
      if ((dirtyFlags & 0x18200L) != 0) {
        LiveData autoTopUpVisibilityData = presenter != null ? presenter.getAutoTopUpVisibility() : null;
        updateLiveDataRegistration(9, autoTopUpVisibilityData);
        autoTopUpVisibility = safeUnbox(
            autoTopUpVisibilityData != null ? (Integer) autoTopUpVisibilityData.getValue() : null);
      } else {
        autoTopUpVisibility = 0;
      }
      if ((dirtyFlags & 0x18400L) != 0) {
        LiveData subtitleVisibilityData = presenter != null ? presenter.getSubtitleVisibility() : null;
        updateLiveDataRegistration(10, subtitleVisibilityData);
        subtitleVisibility = safeUnbox(
            subtitleVisibilityData != null ? (Integer) subtitleVisibilityData.getValue() : null);
      } else {
        subtitleVisibility = 0;
      }
      if ((dirtyFlags & 0x18800L) != 0) {
        LiveData itemsData = presenter != null ? presenter.getFilteredItems() : null;
        updateLiveDataRegistration(11, itemsData);
        items = itemsData != null ? (List) itemsData.getValue() : null;
      } else {
        items = null;
      }
      // Fields 12 and 14 follow the same pattern, with masks 0x19000 and 0x1c000 built from their
      // own bits.
      if ((dirtyFlags & 0x19000L) != 0) {
        LiveData filterVisibilityData = presenter != null ? presenter.getFilterVisibility() : null;
        updateLiveDataRegistration(12, filterVisibilityData);
        filterVisibility = safeUnbox(
            filterVisibilityData != null ? (Integer) filterVisibilityData.getValue() : null);
      } else {
        filterVisibility = 0;
      }
      if ((dirtyFlags & 0x1c000L) != 0) {
        LiveData bannerVisibilityData = presenter != null ? presenter.getBannerVisibility() : null;
        updateLiveDataRegistration(14, bannerVisibilityData);
        bannerVisibility = safeUnbox(
            bannerVisibilityData != null ? (Integer) bannerVisibilityData.getValue() : null);
      } else {
        bannerVisibility = 0;
      }
    } else {
      bannerVisibility = 0;
      items = null;
      subtitleVisibility = 0;
      filterVisibility = 0;
      filterSelectedListener = null;
      autoTopUpState = null;
      bannerConfiguration = null;
      chipsVisibility = 0;
      filterChips = null;
      selectedFilter = null;
      titleVisibility = 0;
      periodText = null;
      loadingVisibility = 0;
      autoTopUpInitialized = false;
      historyVisibility = 0;
      autoTopUpOn = false;
      errorState = null;
      autoTopUpVisibility = 0;
    }
    // the auto top-up card is shown while auto top-up is on or off
    boolean autoTopUpCardShown = (dirtyFlags & 0x20000L) != 0
        && autoTopUpState == AutoTopUpState.AUTO_TOP_UP_OFF;
    // Example: with AUTO_TOP_UP_INITIALIZED, local bit 0x20000 is set but the state is not OFF and
    // autoTopUpOn is false, so the card gets visibility 8 (View.GONE); ON or OFF gives 0
    // (View.VISIBLE).
    long autoTopUpFlags = dirtyFlags & 0x18010L;
    int autoTopUpCardVisibility;
    if (autoTopUpFlags != 0) {
      if (autoTopUpOn) {
        autoTopUpCardShown = true;
      }
      if (autoTopUpFlags != 0) {
        dirtyFlags |= autoTopUpCardShown ? 0x400000L : 0x200000L;
      }
      if (!autoTopUpCardShown) {
        autoTopUpCardVisibility = 8;
      } else {
        autoTopUpCardVisibility = 0;
      }
    } else {
      autoTopUpCardVisibility = 0;
    }
    // The view model is handed to the emptyState child only for a new view model or a full rebind;
    // the child applies it when executeBindingsOn() runs at the end of this pass.
    if ((dirtyFlags & 0x18000L) != 0) {
      PageBannerBindings.bindBanner(this.banner, bannerConfiguration);
      this.emptyState.setViewModel(presenter);
    }
    if ((dirtyFlags & 0x18010L) != 0) {
      // autoTopUpInitialized controls the banner's visibility, and the emptyState child's root
      // follows the card rule computed above; both change only with field 4 or the view-model and
      // full-rebind bits.
      PageBannerBindings.bindBannerVisibility(this.banner, autoTopUpInitialized);
      this.emptyState.getRoot().setVisibility(autoTopUpCardVisibility);
    }
    // Field 14's mask contains 0x4000, so a change in banner visibility alone updates only
    // bannerGroup.
    if ((dirtyFlags & 0x1c000L) != 0) {
      this.bannerGroup.setVisibility(bannerVisibility);
    }
    // This runs only when invalidateAll() has set the full-rebind bit. A new view model alone does not reset
    // these listeners or texts.
    if ((dirtyFlags & 0x10000L) != 0) {
      // The listeners are attached during the constructor's first pass, and no later pass needs to
      // set them again for a new view model, since onItemClick() reads presenter at click time.
      this.titleText.setOnClickListener(filterClickListener);
      TextBindings.setLocalizedText(this.titleText, "balance_screen_date_filter_title", null);
      TextBindings.setLocalizedText(this.subtitleText, "balance_history_title", null);
      this.hintText.setOnClickListener(clearClickListener);
      TextBindings.setLocalizedText(this.hintText, "balance_screen_date_filter_clear_button_title", null);
    }
    if ((dirtyFlags & 0x18008L) != 0) {
      this.titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x18800L) != 0) {
      // The list receives the current filtered items, or null when there is no view model or no
      // value yet.
      binding.BindingAdapters.setItems(this.pagesList, items);
    }
    if ((dirtyFlags & 0x18001L) != 0) {
      // Field 0 drives two views: the top divider and the chip scroll container always share one
      // visibility.
      this.dividerTop.setVisibility(chipsVisibility);
      this.chipsScroll.setVisibility(chipsVisibility);
    }
    if ((dirtyFlags & 0x18400L) != 0) {
      this.subtitleText.setVisibility(subtitleVisibility);
    }
    if ((dirtyFlags & 0x19000L) != 0) {
      this.chipsGroup.setVisibility(filterVisibility);
    }
    if ((dirtyFlags & 0x18100L) != 0) {
      // chipLayout is filter_chip here, because this block runs under the same mask that selected
      // it.
      BindingAdapters.bindChipGroup(this.chips, filterChips, filterSelectedListener, selectedFilter, chipLayout);
    }
    if ((dirtyFlags & 0x18200L) != 0) {
      this.autoTopUpBinding.getRoot().setVisibility(autoTopUpVisibility);
    }
    if ((dirtyFlags & 0x18020L) != 0) {
      // The error item from field 5 is passed to the autoTopUpBinding child, which applies it when
      // executeBindingsOn() runs below.
      this.autoTopUpBinding.setItem(errorState);
    }
    if ((dirtyFlags & 0x18002L) != 0) {
      this.historyContainer.setVisibility(historyVisibility);
    }
    if ((dirtyFlags & 0x18040L) != 0) {
      this.loadingState.getRoot().setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x18004L) != 0) {
      // The period text from field 2 goes through the library's text adapter, which skips setting
      // text that is already shown.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, periodText);
    }
    // Child bindings run last, so values handed to them earlier in this pass are applied in the
    // same pass.
    executeBindingsOn(this.emptyState);
    executeBindingsOn(this.loadingState);
    executeBindingsOn(this.autoTopUpBinding);
  }

  // click callbacks of the date filter title and the clear button
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Source 1 comes from titleText and source 2 from hintText; without a view model a click does
    // nothing.
    BalanceHistoryViewModel presenter = this.presenter;
    switch(sourceId) {
      case 1: {
        if (presenter != null) {
          presenter.submitBalanceRequest();
        }
        break;
      }
      case 2: {
        if (presenter != null) {
          presenter.resetLoading();
        }
        break;
      }
    }
  }

  public void setViewModel(BalanceHistoryViewModel ViewModel) {
    this.presenter = ViewModel;
    synchronized (this) {
      // The view-model bit makes the next pass re-read and re-register every LiveData from the new
      // model, which replaces the observers on the old one.
      dirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }
}
