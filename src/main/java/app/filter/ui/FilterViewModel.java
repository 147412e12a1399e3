/*
 * Drives a filterable list screen: it takes one result from SourceRepository.INSTANCE, publishes
 * its items, groups them by localized category into tab headers, and narrows the list by tab and
 * by a case-insensitive search query. The constructor wires MediatorLiveData fields into a graph,
 * so each new resultState value fans out into items, headers, count and selectability flags. Those
 * flags in turn drive header visibility, action enablement and the combined uiState. The
 * awaitingLoad flag gates loading: startLoading sets it, and only the next repository emission is
 * accepted. The tab listener and applyQuery share allItems, the current tab's subset, which the
 * query then narrows.
 */
package app.filter.ui;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import app.ui.SharedUiState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.extensions.TabLayoutKt;

import app.localization.LocalizedStrings;
import app.dashboard.highlights.ActionCardAdapter;

import resources.AddonConstants;

/**
 * Every setValue here is a LiveData write, so the public methods and callbacks must run on the
 * main thread.
 */
public final class FilterViewModel extends AndroidViewModel {
  private final MutableLiveData progressVisible;
  /**
   * The list the screen shows: the current tab's subset narrowed by the query, or an empty list
   * when the result has no items.
   */
  private final MediatorLiveData<List<FennerioItemDataUIModel>> items;
  /**
   * The accepted result. Every derived flag listens to it: items, headers, canSelect, hasSelection
   * and countValue.
   */
  private final MediatorLiveData<FennerioDataUIModel> resultState;
  /**
   * Starts at 1; the click presenter overwrites it with the clicked position.
   */
  private final MutableLiveData<Integer> tabIndex;
  private final MediatorLiveData sizeLabel;
  private final MediatorLiveData headerFlag;
  private final MediatorLiveData headerTitle;
  private final MediatorLiveData countValue;
  private final MediatorLiveData notSelected;
  private final MediatorLiveData canSelect;
  private final MediatorLiveData hasSelection;
  private final MutableLiveData emptyVisible;
  private final MutableLiveData ready;
  private final MediatorLiveData headers;
  private final MutableLiveData filterValues;
  private final MutableLiveData filterIndex;
  private final MutableLiveData reloadFlag;
  /**
   * Called with a tab, a code and a list. It stores them and raises reloadFlag and bothMatch,
   * which both feed uiState.
   */
  private final Function3<Integer, Integer, List, Unit> filterCallback;
  private final MutableLiveData selectedTab;
  private final MediatorLiveData bothMatch;
  private final MediatorLiveData actionEnabled;
  private final MediatorLiveData visibleFlag;
  private final TabLayout.OnTabSelectedListener tabListener;
  /**
   * Holds a FenneRioHeightConfig rebuilt from five flags whenever any of them changes.
   */
  private final MediatorLiveData uiState;
  private MutableLiveData query;
  private final MutableLiveData tabSelected;
  /**
   * Distinct localized category names of the loaded items, in first-seen order; its size decides
   * whether tabs are offered.
   */
  private final LinkedHashSet<String> selectedKeys;
  /**
   * Items of the selected tab before the query is applied; starts empty until a non-empty result
   * arrives.
   */
  private List<FennerioItemDataUIModel> allItems;
  /**
   * True from startLoading until onResultLoaded accepts an emission; while true, canSelect and
   * hasSelection stay false.
   */
  private boolean awaitingLoad;

  /**
   * Field creation order matters: each getter used in an addSource call must return an already
   * assigned field, so ready is created just before uiState's sources are added.
   */
  public FilterViewModel(Application application) {
    super(application);

    tabIndex = new MutableLiveData<Integer>();
    tabIndex.setValue(1);

    progressVisible = new MutableLiveData(false);
    selectedKeys = new LinkedHashSet<>();
    emptyVisible = new MutableLiveData();
    emptyVisible.setValue(false);

    query = new MutableLiveData();
    query.setValue("");

    items = new MediatorLiveData<List<FennerioItemDataUIModel>>();
    allItems = CollectionsKt.emptyList();

    canSelect = new MediatorLiveData();
    canSelect.setValue(false);
    bothMatch = new MediatorLiveData();
    bothMatch.setValue(false);
    visibleFlag = new MediatorLiveData();
    visibleFlag.setValue(true);
    actionEnabled = new MediatorLiveData();
    actionEnabled.setValue(true);
    headerFlag = new MediatorLiveData();
    headerFlag.setValue(false);
    headers = new MediatorLiveData();
    hasSelection = new MediatorLiveData();
    hasSelection.setValue(false);
    countValue = new MediatorLiveData();
    countValue.setValue(false);
    selectedTab = new MutableLiveData();
    selectedTab.setValue(1);
    filterIndex = new MutableLiveData();
    filterValues = new MutableLiveData();

    resultState = new MediatorLiveData<FennerioDataUIModel>();
    sizeLabel = new MediatorLiveData();
    // sizeLabel mirrors the item count of the shown list, or null when that list is null.
    sizeLabel.addSource(getItems(), new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.publishSize(sizeLabel, (List) value);
      }
    });

    // notSelected is always the negation of canSelect.
    notSelected = new MediatorLiveData();
    notSelected.addSource(getCanSelect(), new Observer() {
      public final void onChanged(Object value) {
        negateInto(notSelected, (Boolean) value);
      }
    });
    reloadFlag = new MutableLiveData();
    Boolean value = false;
    reloadFlag.setValue(value);
    // A selected tab gets bold text and filters the list by its position; an unselected tab loses
    // the bold; reselection does nothing.
    tabListener = new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
          TabLayoutKt.setTabTextBold(tab, true);
        }
        if (tab != null) {
          FilterViewModel.this.filterByTab(tab.getPosition());
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
          TabLayoutKt.setTabTextBold(tab, false);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {}
    };

    tabSelected = new MutableLiveData(true);

    headerTitle = new MediatorLiveData();
    headerTitle.setValue(false);

    filterCallback = new Function3<Integer, Integer, List, Unit>() {

      public void onResult(int tab, Integer code, List result) {
        selectedTab.setValue(tab);
        filterIndex.setValue(code);
        filterValues.setValue(result);
        reloadFlag.setValue(true);
        bothMatch.setValue(true);
      }

      @Override
      public Unit invoke(Integer tab, Integer code, List result) {
        onResult(tab, code, result);
        return Unit.INSTANCE;
      }
    };

    // Initializes the repository before ready and the state mediator are built; startLoading below
    // reads its current result.
    SourceRepository repository = SourceRepository.INSTANCE;
    repository.init();
    ready = new MutableLiveData(false);

    MediatorLiveData state = new MediatorLiveData();
    state.addSource(getBothMatch(), new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onStateChanged(FilterViewModel.this, (Boolean) value);
      }
    });
    state.addSource(getCanSelect(), new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onFilterChanged(FilterViewModel.this, (Boolean) value);
      }
    });
    state.addSource(getCountValue(), new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onSortChanged(FilterViewModel.this, (Boolean) value);
      }
    });
    state.addSource(getReloadFlag(), new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onSelectionChanged(FilterViewModel.this, (Boolean) value);
      }
    });
    state.addSource(getReady(), new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onVisibilityChanged(FilterViewModel.this, (Boolean) value);
      }
    });
    // uiState's sources notify it only while uiState has an active observer, as MediatorLiveData
    // does for all its sources.
    uiState = state;
    // startLoading runs before observeSource, so the repository's current result lands in
    // resultState before any derived mediator listens to it. awaitingLoad is still true then, so
    // nothing is marked selectable from it.
    startLoading();
    observeSource();
    // From here on, the derived flags are attached. Their order of attachment does not change
    // results, because each callback reads the current values of the other fields.
    canSelect.addSource(resultState, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.updateSelectable(FilterViewModel.this, (FennerioDataUIModel) value);
      }
    });
    // visibleFlag is canSelect OR the shared SharedUiState switch.
    visibleFlag.addSource(canSelect, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.updateVisible(FilterViewModel.this, (Boolean) value);
      }
    });
    // These three sources recompute the same expression, isActionEnabled, whenever emptyVisible,
    // ready or headerTitle changes.
    actionEnabled.addSource(emptyVisible, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.syncActionState(FilterViewModel.this, (Boolean) value);
      }
    });
    actionEnabled.addSource(ready, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.syncActionStateOnChange(FilterViewModel.this, (Boolean) value);
      }
    });
    actionEnabled.addSource(headerTitle, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.syncActionStateOnToggle(FilterViewModel.this, (Boolean) value);
      }
    });
    // headerFlag is true only when the result is selectable and there are at least two categories
    // to make tabs from.
    headerFlag.addSource(canSelect, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.clearSelection(FilterViewModel.this, (Boolean) value);
      }
    });
    headers.addSource(resultState, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.buildHeaders(FilterViewModel.this, (FennerioDataUIModel) value);
      }
    });
    items.addSource(resultState, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.applyItems(FilterViewModel.this, (FennerioDataUIModel) value);
      }
    });
    // bothMatch is tabSelected AND canSelect; because tabSelected starts true, it follows
    // canSelect until tabSelected changes or filterCallback forces it true.
    bothMatch.addSource(canSelect, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.updateMatchState(FilterViewModel.this, (Boolean) value);
      }
    });
    bothMatch.addSource(tabSelected, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.updateMatchStateOnChange(FilterViewModel.this, (Boolean) value);
      }
    });
    hasSelection.addSource(resultState, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.updateHasSelection(FilterViewModel.this, (FennerioDataUIModel) value);
      }
    });
    countValue.addSource(resultState, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.updateCount(FilterViewModel.this, (FennerioDataUIModel) value);
      }
    });
    // headerTitle is recomputed through shouldShowHeader whenever the query, the headers list or
    // headerFlag changes.
    headerTitle.addSource(query, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onQueryChanged(FilterViewModel.this, (String) value);
      }
    });
    headerTitle.addSource(headers, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onListChanged(FilterViewModel.this, (List) value);
      }
    });
    headerTitle.addSource(headerFlag, new Observer() {
      public final void onChanged(Object value) {
        FilterViewModel.onModeChanged(FilterViewModel.this, (Boolean) value);
      }
    });
  }

  private static final void negateInto(MediatorLiveData target, Boolean it) {
    target.setValue(!(Boolean) it);
  }

  // Grouping into category tabs needs at least six items spread over two categories.
  private final boolean isEligible(FennerioDataUIModel result) {
    result.getSearchTrayConfig();
    result.getSearchTrayConfig();
    result.getSearchTrayConfig();
    if (result.isExpandedTrayEnabled()
      && result.getItems() != null
      && result.getItems().size() >= 6) {
      result.getSearchTrayConfig();
      if (selectedKeys.size() >= 2) {
        return true;
      }
    }
    return false;
  }

  private final boolean isReady(FennerioDataUIModel result) {
    result.getError();
    return false;
  }

  /**
   * Clears and re-initializes the repository, then makes its observable result a source of
   * resultState. If observe returns null, no source is added and resultState keeps the value set
   * by startLoading.
   */
  private final void observeSource() {
    resetSource();
    LiveData data = SourceRepository.INSTANCE.observe();
    if (data != null) {
      resultState.addSource(data, new Observer() {
        public final void onChanged(Object result) {
          FilterViewModel.onResultLoaded(FilterViewModel.this, (FennerioDataUIModel) result);
        }
      });
    }
  }

  /**
   * Accepts only the first emission after startLoading. It clears awaitingLoad and rebuilds
   * selectedKeys before setting resultState, so that updateSelectable and buildHeaders, which fire
   * synchronously on that setValue, see the new categories and a finished load. A null or empty
   * result is never published; a non-null empty one is cleared instead.
   */
  private static final void onResultLoaded(FilterViewModel viewModel, FennerioDataUIModel result) {
    if (!viewModel.awaitingLoad) {
      return;
    } else {
      viewModel.awaitingLoad = false;
      viewModel.rebuildSelection(result == null ? null : result.getItems());
      Collection source = result == null ? null : result.getItems();
      if (source != null && !source.isEmpty()) {
        viewModel.progressVisible.setValue(false);
        viewModel.resultState.setValue(result);
      } else if (result != null) {
        result.clear();
      }
    }
  }

  /**
   * Selectable means: a non-empty item list, eligibility for tabs, and a finished load. When
   * selectable, emptyVisible and ready are reset to false, which also makes actionEnabled
   * recompute.
   */
  private static final void updateSelectable(FilterViewModel viewModel, FennerioDataUIModel it) {
    boolean selectable = false;
    if (it != null) {
      List<FennerioItemDataUIModel> list = it.getItems();
      if (list != null && !list.isEmpty() && viewModel.isEligible(it) && !viewModel.awaitingLoad) selectable = true;
    }
    viewModel.canSelect.setValue(selectable);
    if (Intrinsics.areEqual(viewModel.canSelect.getValue(), true)) {
      viewModel.emptyVisible.setValue(false);
      viewModel.ready.setValue(false);
    }
  }

  private static final void updateVisible(FilterViewModel viewModel, Boolean it) {
    viewModel.visibleFlag.setValue(it || SharedUiState.INSTANCE.isEnabled());
  }

  /**
   * Each of the three syncActionState variants ignores its argument and recomputes actionEnabled
   * from the current field values.
   */
  private static final void syncActionState(FilterViewModel viewModel, Boolean it) {
    viewModel.actionEnabled.setValue(viewModel.isActionEnabled());
  }

  private final void resetSource() {
    SourceRepository repository = SourceRepository.INSTANCE;
    repository.clear();
    repository.init();
  }

  private static final void syncActionStateOnChange(FilterViewModel viewModel, Boolean it) {
    viewModel.actionEnabled.setValue(viewModel.isActionEnabled());
  }

  /**
   * Reads the current values of the five flags, so the order in which they change does not matter;
   * any of them may still be null before it is first set.
   */
  private final void publishState() {
    uiState.setValue(
      new FenneRioHeightConfig(
        (Boolean) bothMatch.getValue(),
        (Boolean) canSelect.getValue(),
        (Boolean) countValue.getValue(),
        (Boolean) reloadFlag.getValue(),
        (Boolean) ready.getValue()
      )
    );
  }

  private static final void syncActionStateOnToggle(FilterViewModel viewModel, Boolean it) {
    viewModel.actionEnabled.setValue(viewModel.isActionEnabled());
  }

  /**
   * Uses areEqual so that a null argument counts as false, not as an error.
   */
  private final boolean bothTrue(Boolean one, Boolean two) {
    return Intrinsics.areEqual(one, true) && Intrinsics.areEqual(two, true);
  }

  private static final void clearSelection(FilterViewModel viewModel, Boolean it) {
    FennerioDataUIModel value = viewModel.resultState.getValue();
    if (value != null) {
      value.getSearchTrayConfig();
    }
    FennerioDataUIModel current = viewModel.resultState.getValue();
    if (current != null) {
      current.getSearchTrayConfig();
    }
    // Example: canSelect true with categories {A, B} gives true; with only {A} it gives false.
    viewModel.headerFlag.setValue(it && viewModel.selectedKeys.size() >= 2);
  }

  /**
   * Re-arms the load gate and shows the repository's current result right away. The next
   * repository emission then replaces it through onResultLoaded.
   */
  private final void startLoading() {
    awaitingLoad = true;
    resultState.setValue(SourceRepository.INSTANCE.getResult());
  }

  /**
   * With two or more categories, headers becomes a localized count label followed by the category
   * names. Example: 7 items in categories A, B, A give [label for 7, A, B]. Header index i
   * therefore matches tab position i, and tab 0 is the all-items tab. With fewer categories, or no
   * items, headers is empty.
   */
  private static final void buildHeaders(FilterViewModel viewModel, FennerioDataUIModel result) {
    Collection source = result.getItems();
    if (source != null && !source.isEmpty()) {
      if (viewModel.selectedKeys.size() >= 2) {
        List list = CollectionsKt.toMutableList(viewModel.selectedKeys);
        list.add(
          0,
          LocalizedStrings.instance.getStringById(AddonConstants.SELECTED_COUNT_STRING_ID, new String[] { String.valueOf(result.getItems().size()) })
        );
        viewModel.headers.setValue(list);
      } else {
        viewModel.headers.setValue(CollectionsKt.emptyList());
      }
      return;
    }
    viewModel.headers.setValue(CollectionsKt.emptyList());
    return;
  }

  /**
   * A non-empty result also resets allItems to the full list, so any later query starts from every
   * item, not from an old tab subset.
   */
  private static final void applyItems(FilterViewModel viewModel, FennerioDataUIModel result) {
    Collection items = result.getItems();
    if (items != null && !items.isEmpty()) {
      viewModel.items.setValue(result.getItems());
      viewModel.allItems = result.getItems();
      return;
    }
    viewModel.items.setValue(CollectionsKt.emptyList());
  }

  private static void onStateChanged(FilterViewModel viewModel, Boolean it) {
    viewModel.publishState();
  }

  private static void onSortChanged(FilterViewModel viewModel, Boolean last) {
    viewModel.publishState();
  }

  private static final void updateMatchState(FilterViewModel viewModel, Boolean it) {
    viewModel.bothMatch.setValue(viewModel.bothTrue((Boolean) viewModel.tabSelected.getValue(), it));
  }

  /**
   * Same rule as updateMatchState, with the roles reversed: the new tabSelected value is combined
   * with the stored canSelect.
   */
  private static final void updateMatchStateOnChange(FilterViewModel viewModel, Boolean it) {
    viewModel.bothMatch.setValue(viewModel.bothTrue(it, (Boolean) viewModel.canSelect.getValue()));
  }

  private static void onFilterChanged(FilterViewModel viewModel, Boolean last) {
    viewModel.publishState();
  }

  private static final void onVisibilityChanged(FilterViewModel viewModel, Boolean it) {
    viewModel.publishState();
  }

  private static final void updateHasSelection(FilterViewModel viewModel, FennerioDataUIModel it) {
    boolean selected = false;
    if (it != null) {
      List<FennerioItemDataUIModel> list = it.getItems();
      if (list != null && !list.isEmpty() && viewModel.isReady(it) && !viewModel.awaitingLoad) selected = true;
    }
    viewModel.hasSelection.setValue(selected);
  }

  private static void onSelectionChanged(FilterViewModel viewModel, Boolean last) {
    viewModel.publishState();
  }

  /**
   * countValue takes the result's expanded-tray setting, which feeds uiState.
   */
  private static final void updateCount(FilterViewModel viewModel, FennerioDataUIModel it) {
    viewModel.countValue.setValue(it.getExpandedTrayConfig());
  }

  private static final void publishSize(MediatorLiveData target, List list1) {
    Integer updated = list1 == null ? null : Integer.valueOf(list1.size());
    target.setValue(updated);
  }

  private static final void onQueryChanged(FilterViewModel viewModel, String it) {
    viewModel.headerTitle.setValue(viewModel.shouldShowHeader());
  }

  /**
   * Categories are compared after LocalizedStrings.resolveText, so two raw keys that resolve to
   * the same text share one tab. Items with a null category are skipped and never get a tab of
   * their own.
   */
  private final void rebuildSelection(List<FennerioItemDataUIModel> result) {
    selectedKeys.clear();
    if (result != null) {
      Iterator iterator = result.iterator();
      while (iterator.hasNext()) {
        FennerioItemDataUIModel item = (FennerioItemDataUIModel) iterator.next();

        String category = item.getCategory();
        if (category == null) {
          continue;
        }

        selectedKeys.add(
          LocalizedStrings.instance.resolveText(category, null)
        );
      }
    }
  }

  private static final void onListChanged(FilterViewModel viewModel, List<String> list) {
    viewModel.headerTitle.setValue(viewModel.shouldShowHeader());
  }

  private static final void onModeChanged(FilterViewModel viewModel, Boolean it) {
    viewModel.headerTitle.setValue(viewModel.shouldShowHeader());
  }

  // Tab 0 shows every item; the other tabs show the items of the category named by the header at that index.
  private final void filterByTab(int index) {
    // The subset is always cut from resultState's full item list, not from the shown list, so
    // switching tabs never stacks filters.
    List items = null;
    String text = "";
    FennerioDataUIModel result = (FennerioDataUIModel) resultState.getValue();
    if (result != null) { items = result.getItems();}
    if (items == null || items.isEmpty()) { return; }

    // Re-applying the current query after each tab change keeps an entered search active across
    // tabs.
    if (index == 0) {
      allItems = items;
      applyQuery((String) query.getValue() != null ? (String) query.getValue() : text);
      return;
    }

    List headerList = (List) this.headers.getValue();
    if (headerList == null) {
      return;
    }
    String key = (String) headerList.get(index);
    if (key == null) {
      return;
    }
    List result2 = new ArrayList();
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      // The same resolveText mapping as rebuildSelection, so item categories compare equal to the
      // header strings.
      if (Intrinsics.areEqual(LocalizedStrings.instance.resolveText(((FennerioItemDataUIModel) element).getCategory(), null), key)
      ) {
        result2.add(element);
      }
    }
    allItems = result2;
    String s = (String) this.query.getValue() != null ? (String) this.query.getValue() : text;
    applyQuery(s);
  }

  // The category header shows only while no search query is entered.
  private final boolean shouldShowHeader() {
    CharSequence query = (CharSequence) this.query.getValue();
    return (query == null || query.length() == 0)
      && Intrinsics.areEqual(headerFlag.getValue(), Boolean.TRUE)
      && headers.getValue() != null
      && !((Collection) headers.getValue()).isEmpty();
  }

  /**
   * True when ready is true, or SharedUiState is enabled, or headerTitle is true; a null flag
   * counts as false.
   */
  private final boolean isActionEnabled() {
    Boolean boolean1 = (Boolean) this.ready.getValue();
    if ((boolean1 == null || !boolean1) && !SharedUiState.INSTANCE.isEnabled()) {
      Boolean boolean2 = (Boolean) this.headerTitle.getValue();
      if (boolean2 == null || !boolean2) {
        return false;
      }
    }
    return true;
  }

  public final LiveData getProgressVisible() { return progressVisible;}

  public final MediatorLiveData getUiState() {  return uiState;}

  public final MediatorLiveData<List<FennerioItemDataUIModel>> getItems() {  return items;}

  public final LiveData getResultState() {  return resultState;}

  public final LiveData getTabIndex() {  return tabIndex;}

  public final String getQueryText() {
    SourceRepository.INSTANCE.clear();
    return null;
  }

  public final MediatorLiveData getSizeLabel() {  return sizeLabel;}

  /**
   * The title shown for the screen is the repository's source key.
   */
  public final String getTitle() {return SourceRepository.INSTANCE.getSourceKey();}

  public final MediatorLiveData getHeaderFlag() {return headerFlag;}

  public final MediatorLiveData getHeaderTitle() {  return headerTitle;}

  public final MediatorLiveData getCountValue() {  return countValue;}

  public final MediatorLiveData getNotSelected() {
    return notSelected;
  }

  public final MediatorLiveData getCanSelect() {
    return canSelect;
  }

  public final MediatorLiveData getHasSelection() {
    return hasSelection;
  }

  /**
   * Any view click only clears the repository; it does not reset this view model's LiveData.
   */
  public final void onViewClicked(View v) {
    SourceRepository.INSTANCE.clear();
  }

  /**
   * Hides the progress indicator, clears the result now shown, and re-arms loading, so the next
   * repository emission is accepted again.
   */
  public final void resetState() {
    progressVisible.setValue(false);
    FennerioDataUIModel current = (FennerioDataUIModel) resultState.getValue();
    if (current != null) {
      current.clear();
    }
    startLoading();
  }

  /**
   * The query is stored first, so shouldShowHeader sees it and a later tab change re-applies it. A
   * blank key restores the whole tab subset.
   */
  public final void applyQuery(String key) {
    query.setValue(key);
    if (StringsKt.isBlank(key) || key.length() == 0) {
      items.setValue(allItems);
      return;
    }
    // When no result is loaded, source stays null and the shown list becomes null, which sizeLabel
    // reports as null.
    FennerioDataUIModel result = (FennerioDataUIModel) resultState.getValue();

    Collection source = null;
    if (result != null) {
      source = allItems;
    }

    List list2 = null;
    if (source != null) {
      list2 = new ArrayList();
      for (Object item : source) {
        FennerioItemDataUIModel it = (FennerioItemDataUIModel) item;
        LocalizedStrings strings = LocalizedStrings.instance;
        // An item matches when its resolved title, resolved subtitle or phone number contains the
        // key, ignoring case. Example: key "ner" matches the title "Banner" but not "Bank".
        if (!StringsKt.contains(strings.resolveText(it.getTitle(), null), key, true)
          && !StringsKt.contains(strings.resolveText(it.getSubTitle(), null), key, true)) {
          String phoneNumber = it.getPhoneNumber();
          if (phoneNumber == null || !StringsKt.contains(phoneNumber, key, true)) {
            continue;
          }
        }
        list2.add(item);
      }
    }
    items.setValue(list2);
  }

  public final LiveData getEmptyVisible() {
    return emptyVisible;
  }

  public final ActionCardAdapter getActionCardAdapter() {
    return null;
  }

  /**
   * Written by updateSelectable and read by isActionEnabled and uiState; callers may also write it
   * directly through this getter.
   */
  public final MutableLiveData getReady() {
    return ready;
  }

  public final MediatorLiveData getHeaders() {
    return headers;
  }

  public final MutableLiveData getFilterValues() {
    return filterValues;
  }

  public final MutableLiveData getFilterIndex() {
    return filterIndex;
  }

  public final MutableLiveData getReloadFlag() {
    return reloadFlag;
  }

  public final Function3<Integer, Integer, List, Unit> getFilterCallback() {
    return filterCallback;
  }

  public final TabLayout.OnTabSelectedListener getTabListener() {
    return tabListener;
  }

  public final MutableLiveData getSelectedTab() {
    return selectedTab;
  }

  public final MediatorLiveData getBothMatch() {
    return bothMatch;
  }

  public final MediatorLiveData getActionEnabled() {
    return actionEnabled;
  }

  public final MediatorLiveData getVisibleFlag() { return visibleFlag; }

  /** Clicks on the expanded items hand their position to tabIndex, the results list's selected position. */
  public final Function2<Object, Object, Unit> getClickPresenter() {
    return (item, position) -> { tabIndex.setValue((Integer) position); return Unit.INSTANCE; };
  }
}
