/*
 * Binds a filter layout to a FilterViewModel and keeps it current. The layout holds a search view,
 * tabs, two lists, spacers, two buttons and an included error row. Each LiveData the view model
 * exposes is registered in its own slot N, and a change to it sets bit 1<<N of mDirtyFlags; bit 20
 * marks a new view model and bit 21 a full invalidation. executeBindings takes and clears those
 * bits, re-reads only the LiveData groups whose masks match, and pushes each value to its views
 * under the same mask it was computed with. It then runs the included error binding. Button clicks
 * come back through onItemClick by id, and search queries reach the view model through one reused
 * SearchActionListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrania.foundation.ui.search.SearchView;

import app.filter.ui.FilterViewModel;
import app.filter.ui.FenneRioHeightConfig;
import app.filter.ui.FennerioDataUIModel;
import app.filter.ui.ViewBindingsKt;
import listeners.ClickListener;
import app.localization.TextBindings;
import app.widgets.BindingAdapters;
import resources.Indexes;
import resources.LayoutIds;
import tray.TrayAnimator;
import tray.TrayBindingAdapters;

import java.util.List;

/**
 * The view fields (resultsText, tabs, suggestionsList and so on) and the viewModel field come from
 * SearchBinding. Implementing ClickCallback lets the three ClickListener instances call back into
 * onItemClick.
 */
public class FenneRioFragmentBinding extends SearchBinding implements ClickListener.ClickCallback {

    /**
     * 13 is the number of view slots that mapBindings fills, indices 0 through 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Stays null after the static block, so no extra views are looked up by id when mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TitleRowBinding fenneRioErrorBinding;
    private final View dividerView;
    private final View.OnClickListener onRetryClick;
    private final View.OnClickListener onCloseClick;
    private final View.OnClickListener onCancelClick;
    /**
     * Created on the first rebind that has a view model, then kept and pointed at whichever view
     * model is current.
     */
    private FenneRioFragmentBinding.SearchActionListener mSearchListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // The error row layout is included inside the root view (slot 0), and its binding lands in
        // slot 12 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"layout_fennerio_error"}, new int[]{12}, new int[]{LayoutIds.layout_fennerio_error});
        sViewsWithIds = null;
    }

    public FenneRioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns the 13 views and bindings in slot
        // order; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FenneRioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed up is the number of observed field slots, matching local field ids 0
        // through 19 in onFieldChange. Slot 10 is the only mapped view without a superclass field
        // and is kept here as dividerView.
        super(bindingComponent, root, 20, (TextView) bindings[1], (Button) bindings[6], (Button) bindings[11], (RecyclerView) bindings[9], (TabLayout) bindings[3], (SearchView) bindings[2], (Space) bindings[5], (Space) bindings[7], (RecyclerView) bindings[8], (View) bindings[4]);
        // Each view's layout tag is cleared once mapping has located it.
        resultsText.setTag(null);
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        resultsList.setTag(null);
        tabs.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        fenneRioErrorBinding = (TitleRowBinding) bindings[12];
        // Registers the included error row as a child binding of this one.
        setContainedBinding(fenneRioErrorBinding);
        dividerView = (View) bindings[10];
        dividerView.setTag(null);
        searchView.setTag(null);
        topSpace.setTag(null);
        bottomSpace.setTag(null);
        suggestionsList.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        // The ids here are the ones onItemClick switches on: 1 for the cancel button, 2 for the
        // error row's click listener, 3 for the confirm button.
        onRetryClick = new ClickListener(this, 2);
        onCloseClick = new ClickListener(this, 3);
        onCancelClick = new ClickListener(this, 1);
        // The listeners are assigned before this call, so they already exist when the first pass
        // attaches them under the full-invalidation bit.
        invalidateAll();
    }

    /**
     * Stores the view model, then marks bit 20 so every LiveData group and the non-LiveData values
     * such as title and cancel text are re-read on the next pass.
     */
    public void setViewModel(FilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Written under the lock because executeBindings reads and clears mDirtyFlags under
            // the same monitor.
            mDirtyFlags |= 0x100000L;
        }
        // Tells property observers that the viewModel variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any dirty bit is still set, or when the included error row has
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (fenneRioErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 21 marks every binding of this layout as dirty
            mDirtyFlags = 2097152L;
        }
        // The included row is invalidated together with this binding so both redraw in the same
        // pass.
        fenneRioErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each handler
        // sets bit 1<<localFieldId. For example, slot 12 sets 0x1000, which makes the 0x301000
        // group recompute the error row's visibility.
        switch (localFieldId) {
            case 0:
                return this.onChangeBannerVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return this.onChangeItems((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return this.onChangeTabsEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return this.onChangeProgressVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return this.onChangeCount((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return this.onChangeSubtitle((LiveData) object, fieldId);
            case 6:
                return this.onChangeTabIndex((androidx.lifecycle.LiveData) object, fieldId);
            case 7:
                return this.onChangeIcon((androidx.lifecycle.LiveData) object, fieldId);
            case 8:
                return this.onChangeStyle((androidx.lifecycle.LiveData) object, fieldId);
            case 9:
                return this.onChangeListVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 10:
                return this.onChangeTabs((androidx.lifecycle.LiveData) object, fieldId);
            case 11:
                return this.onChangeFilterVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 12:
                return this.onChangeErrorVisible((LiveData) object, fieldId);
            case 13:
                return this.onChangeEmptyState((androidx.lifecycle.LiveData) object, fieldId);
            case 14:
                return this.onChangeSearchVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 15:
                return this.onChangeDividerVisible((LiveData) object, fieldId);
            case 16:
                return this.onChangeItemsSelectable((androidx.lifecycle.LiveData) object, fieldId);
            case 17:
                return this.onChangeDividerFlag((androidx.lifecycle.LiveData) object, fieldId);
            case 18:
                return this.onChangeFooterVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 19:
                return this.onChangeSuggestions((LiveData) object, fieldId);
            default:
                // Unknown slots report no change, so no rebind is requested.
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        fenneRioErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Each case reads viewModel once into a local and does nothing while it is null. Ids other
        // than 1, 2 and 3 are ignored.
        switch (id) {
            case 1: {
                FilterViewModel presenter = this.viewModel;
                if (presenter != null) {
                    // Id 1 comes from the cancel button and passes the clicked view on.
                    presenter.onViewClicked(view);
                }
                break;
            }
            case 2: {
                FilterViewModel presenter = this.viewModel;
                if (presenter != null) {
                    // Id 2 comes from the click listener set on the included error row.
                    presenter.resetState();
                }
                break;
            }
            case 3: {
                FilterViewModel presenter = this.viewModel;
                if (presenter != null) {
                    presenter.getQueryText();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (Indexes.viewModel == variableId) {
            this.setViewModel((FilterViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Slot 0, bit 0x1, holds the LiveData from getVisibleFlag and drives the search view's
     * visibility. Only a fieldId equal to Indexes.all marks the bit; any other returns false.
     */
    private boolean onChangeBannerVisible(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2, holds the items LiveData; a change reloads the items, selectable and
     * divider values together for bindFennerioItems.
     */
    private boolean onChangeItems(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4, holds the LiveData from getNotSelected and drives the top spacer's
     * visibility.
     */
    private boolean onChangeTabsEnabled(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, holds the LiveData from getCountValue and drives the bottom spacer's
     * visibility.
     */
    private boolean onChangeProgressVisible(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40, holds the tab index passed to bindTrayRecycler on the results list.
     */
    private boolean onChangeTabIndex(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80, holds the LiveData from getSelectedTab that setSelectedSpan applies to the
     * suggestions list.
     */
    private boolean onChangeIcon(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100, holds the height config applied to the root layout through
     * setLayoutHeight.
     */
    private boolean onChangeStyle(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200, holds the LiveData from getReloadFlag and drives the results list's
     * visibility.
     */
    private boolean onChangeListVisible(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800, holds the LiveData from getHeaderTitle, which sets the visibility of
     * both the tabs and the divider.
     */
    private boolean onChangeFilterVisible(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000, holds the LiveData from getActionEnabled and drives the confirm
     * button's visibility.
     */
    private boolean onChangeEmptyState(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000, holds the LiveData from getBothMatch, passed to setupTabs as the
     * enabled flag.
     */
    private boolean onChangeSearchVisible(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400, holds the tab items list passed to setupTabs.
     */
    private boolean onChangeTabs(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000, holds the LiveData from getHasSelection, which shows the error row and
     * sets the suggestions list's bound visibility.
     */
    private boolean onChangeErrorVisible(LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, holds the LiveData from getSizeLabel, passed as the count to
     * bindTrayRecycler.
     */
    private boolean onChangeCount(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20, holds the result state; a change rebuilds the results text's content
     * description and clears the error row's title, subtitle and enabled state.
     */
    private boolean onChangeSubtitle(LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000, holds the integer from getFilterIndex that feeds the animation calls on
     * the results text and the suggestions list.
     */
    private boolean onChangeDividerVisible(LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000, holds the LiveData from getCanSelect, passed to bindFennerioItems.
     */
    private boolean onChangeItemsSelectable(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17, bit 0x20000, holds the LiveData from getFilterValues, passed as the list to
     * bindTrayRecycler.
     */
    private boolean onChangeDividerFlag(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18, bit 0x40000, holds the LiveData from getHeaderFlag, which drives the divider view's
     * visibility, the suggestions list's height mode and bindFennerioItems.
     */
    private boolean onChangeFooterVisible(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19, bit 0x80000, holds the LiveData from getEmptyVisible and drives the cancel button's
     * visibility.
     */
    private boolean onChangeSuggestions(LiveData data, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the field once keeps every group in this pass working with the same view model,
        // even if setViewModel runs meanwhile.
        FilterViewModel viewModel = this.viewModel;
        int confirmVisibility;
        Boolean itemsSelectable;
        kotlin.jvm.functions.Function2 clickPresenter;
        Integer tabIndex;
        int resultsVisibility;
        Integer selectedPosition;
        int errorVisibility;
        TabLayout.OnTabSelectedListener tabSelectedListener;
        int bottomSpaceVisibility;
        int searchVisibility;
        FenneRioHeightConfig heightConfig;
        int topSpaceVisibility;
        String contentDescription;
        List items;
        int titleColor;
        Integer count;
        boolean errorHidden;
        List suggestions;
        String cancelText;
        int dividerVisibility;
        String title;
        FenneRioFragmentBinding.SearchActionListener searchAction;
        int cancelVisibility;
        Boolean tabsEnabled;
        List tabItems;
        int tabsVisibility;
        Boolean dividerVisible;
        // bits from 22 upwards only record which branch each condition took
        if ((0x3fffffL & dirtyFlags) != 0L) {
            // Every group mask includes bits 20 and 21, so a new view model or a full invalidation
            // recomputes the group along with its own slot bit.
            long searchFlags = dirtyFlags & 0x300001L;
            if (searchFlags != 0L) {
                LiveData searchVisibleData;
                if (viewModel != null) {
                    searchVisibleData = viewModel.getVisibleFlag();
                } else {
                    searchVisibleData = null;
                }
                // Re-registering slot 0 ties future changes of this LiveData to bit 0. With no
                // view model, null is passed and the slot observes nothing.
                updateLiveDataRegistration(0, searchVisibleData);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean searchVisible = ViewDataBinding.safeUnbox(searchVisibleData != null ? (Boolean) searchVisibleData.getValue() : null);
                if (searchFlags != 0L) {
                    dirtyFlags |= searchVisible ? 8589934592L : 4294967296L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, a value of true gives 0 and
                // shows the search view, while null or false gives 8.
                searchVisibility = !searchVisible ? 8 : 0;
            } else {
                searchVisibility = 0;
            }
            // Mask 0x350002 holds slots 1, 16 and 18, the three registered below. A change to any
            // one of them reloads all three, because they all feed the same bindFennerioItems call.
            if ((dirtyFlags & 0x350002L) != 0L) {
                LiveData itemsData;
                LiveData itemsSelectableData;
                LiveData dividerVisibleData;
                if (viewModel != null) {
                    // All four values come from the same view model; clickPresenter is a plain
                    // value, not LiveData, so it has no slot of its own.
                    itemsData = viewModel.getItems();
                    itemsSelectableData = viewModel.getCanSelect();
                    clickPresenter = viewModel.getClickPresenter();
                    dividerVisibleData = viewModel.getHeaderFlag();
                } else {
                    itemsData = null;
                    itemsSelectableData = null;
                    dividerVisibleData = null;
                    clickPresenter = null;
                }
                updateLiveDataRegistration(1, itemsData);
                updateLiveDataRegistration(16, itemsSelectableData);
                updateLiveDataRegistration(18, dividerVisibleData);
                // Values stay boxed here because bindFennerioItems receives them as objects,
                // including null.
                items = itemsData != null ? (List) itemsData.getValue() : null;
                itemsSelectable = itemsSelectableData != null ? (Boolean) itemsSelectableData.getValue() : null;
                dividerVisible = dividerVisibleData != null ? (Boolean) dividerVisibleData.getValue() : null;
                // Divider visibility is recomputed only for bit 18 or a full refresh. When only
                // slot 1 or 16 changed, dividerVisibility stays 0, but the block that applies it
                // uses mask 0x340000 and is skipped.
                long dividerFlags = dirtyFlags & 0x340000L;
                if (dividerFlags != 0L) {
                    boolean showDivider = ViewDataBinding.safeUnbox(dividerVisible);
                    if (dividerFlags != 0L) {
                        dirtyFlags |= showDivider ? 549755813888L : 274877906944L;
                    }
                    dividerVisibility = !showDivider ? 8 : 0;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                items = null;
                itemsSelectable = null;
                dividerVisible = null;
                dividerVisibility = 0;
                clickPresenter = null;
            }
            if ((dirtyFlags & 0x304400L) != 0L) {
                LiveData tabItemsData;
                LiveData tabsEnabledData;
                if (viewModel != null) {
                    // The tab listener is a plain value refreshed only with the view model, while
                    // headers and enabled state are observed in slots 10 and 14.
                    tabSelectedListener = viewModel.getTabListener();
                    tabItemsData = viewModel.getHeaders();
                    tabsEnabledData = viewModel.getBothMatch();
                } else {
                    tabItemsData = null;
                    tabsEnabledData = null;
                    tabSelectedListener = null;
                }
                updateLiveDataRegistration(10, tabItemsData);
                updateLiveDataRegistration(14, tabsEnabledData);
                tabItems = tabItemsData != null ? (List) tabItemsData.getValue() : null;
                tabsEnabled = tabsEnabledData != null ? (Boolean) tabsEnabledData.getValue() : null;
            } else {
                tabItems = null;
                tabsEnabled = null;
                tabSelectedListener = null;
            }
            long topSpaceFlags = dirtyFlags & 0x300004L;
            if (topSpaceFlags != 0L) {
                LiveData topSpaceHiddenData;
                if (viewModel != null) {
                    // Unlike most flags here, true hides the spacer: topSpaceHidden true gives 8
                    // (GONE), and false or null gives 0.
                    topSpaceHiddenData = viewModel.getNotSelected();
                } else {
                    topSpaceHiddenData = null;
                }
                updateLiveDataRegistration(2, topSpaceHiddenData);
                boolean topSpaceHidden = ViewDataBinding.safeUnbox(topSpaceHiddenData != null ? (Boolean) topSpaceHiddenData.getValue() : null);
                if (topSpaceFlags != 0L) {
                    dirtyFlags |= topSpaceHidden ? 536870912L : 268435456L;
                }
                topSpaceVisibility = topSpaceHidden ? 8 : 0;
            } else {
                topSpaceVisibility = 0;
            }
            long bottomSpaceFlags = dirtyFlags & 0x300008L;
            if (bottomSpaceFlags != 0L) {
                LiveData bottomSpaceHiddenData;
                if (viewModel != null) {
                    // The same rule applies to the bottom spacer: a true value gives 8, and null
                    // unboxes to false and gives 0.
                    bottomSpaceHiddenData = viewModel.getCountValue();
                } else {
                    bottomSpaceHiddenData = null;
                }
                updateLiveDataRegistration(3, bottomSpaceHiddenData);
                boolean bottomSpaceHidden = ViewDataBinding.safeUnbox(bottomSpaceHiddenData != null ? (Boolean) bottomSpaceHiddenData.getValue() : null);
                if (bottomSpaceFlags != 0L) {
                    dirtyFlags |= bottomSpaceHidden ? 2147483648L : 1073741824L;
                }
                bottomSpaceVisibility = bottomSpaceHidden ? 8 : 0;
            } else {
                bottomSpaceVisibility = 0;
            }
            if ((dirtyFlags & 0x320050L) != 0L) {
                LiveData countData;
                LiveData tabIndexData;
                LiveData suggestionsData;
                if (viewModel != null) {
                    // The three values feed one bindTrayRecycler call, so a change to slot 4, 6 or
                    // 17 reloads all three.
                    countData = viewModel.getSizeLabel();
                    tabIndexData = viewModel.getTabIndex();
                    suggestionsData = viewModel.getFilterValues();
                } else {
                    countData = null;
                    tabIndexData = null;
                    suggestionsData = null;
                }
                updateLiveDataRegistration(4, countData);
                updateLiveDataRegistration(6, tabIndexData);
                updateLiveDataRegistration(17, suggestionsData);
                count = countData != null ? (Integer) countData.getValue() : null;
                tabIndex = tabIndexData != null ? (Integer) tabIndexData.getValue() : null;
                suggestions = suggestionsData != null ? (List) suggestionsData.getValue() : null;
            } else {
                count = null;
                tabIndex = null;
                suggestions = null;
            }
            // Title, cancel text and the search action are not LiveData. They refresh only when
            // bit 20 or 21 is set, and stay null when there is no view model.
            if ((dirtyFlags & 0x300000L) != 0L && viewModel != null) {
                FenneRioFragmentBinding.SearchActionListener searchListener = this.mSearchListener;
                if (searchListener == null) {
                    searchListener = new FenneRioFragmentBinding.SearchActionListener();
                    this.mSearchListener = searchListener;
                }
                // Reuses the single listener, pointing it at the current view model before it is
                // handed to the search view.
                searchAction = searchListener.withViewModel(viewModel);
                viewModel.getQueryText();
                title = viewModel.getTitle();
                cancelText = viewModel.getQueryText();
            } else {
                searchAction = null;
                title = null;
                cancelText = null;
            }
            // The content description is built from the result state's title automation id.
            if ((dirtyFlags & 0x300020L) != 0L) {
                LiveData fennerioDataData;
                if (viewModel != null) {
                    fennerioDataData = viewModel.getResultState();
                } else {
                    fennerioDataData = null;
                }
                updateLiveDataRegistration(5, fennerioDataData);
                FennerioDataUIModel fennerioData = fennerioDataData != null ? (FennerioDataUIModel) fennerioDataData.getValue() : null;
                String fennerioId;
                if (fennerioData != null) {
                    fennerioId = fennerioData.getTitleAutomationId();
                    fennerioData.getTitleAutomationId();
                } else {
                    fennerioId = null;
                }
                // Example: id "42" gives "ST42SubTitle". With no fennerio data the id is null, and
                // string concatenation yields "STnullSubTitle".
                String prefixedId = "ST" + fennerioId;
                contentDescription = prefixedId + "SubTitle";
            } else {
                contentDescription = null;
            }
            if ((dirtyFlags & 0x300080L) != 0L) {
                LiveData selectedPositionData;
                if (viewModel != null) {
                    selectedPositionData = viewModel.getSelectedTab();
                } else {
                    selectedPositionData = null;
                }
                updateLiveDataRegistration(7, selectedPositionData);
                selectedPosition = selectedPositionData != null ? (Integer) selectedPositionData.getValue() : null;
            } else {
                selectedPosition = null;
            }
            // heightConfig stays null when the view model or its value is missing, and is passed
            // to setLayoutHeight as is.
            if ((dirtyFlags & 0x300100L) != 0L) {
                LiveData heightConfigData;
                if (viewModel != null) {
                    heightConfigData = viewModel.getUiState();
                } else {
                    heightConfigData = null;
                }
                updateLiveDataRegistration(8, heightConfigData);
                heightConfig = heightConfigData != null ? (FenneRioHeightConfig) heightConfigData.getValue() : null;
            } else {
                heightConfig = null;
            }
            long resultsFlags = dirtyFlags & 0x300200L;
            if (resultsFlags != 0L) {
                LiveData resultsVisibleData;
                if (viewModel != null) {
                    resultsVisibleData = viewModel.getReloadFlag();
                } else {
                    resultsVisibleData = null;
                }
                updateLiveDataRegistration(9, resultsVisibleData);
                boolean resultsVisible = ViewDataBinding.safeUnbox(resultsVisibleData != null ? (Boolean) resultsVisibleData.getValue() : null);
                if (resultsFlags != 0L) {
                    dirtyFlags |= resultsVisible ? 34359738368L : 17179869184L;
                }
                // Null or false gives 8, hiding the results list; true gives 0.
                resultsVisibility = !resultsVisible ? 8 : 0;
            } else {
                resultsVisibility = 0;
            }
            long tabsFlags = dirtyFlags & 0x300800L;
            if (tabsFlags != 0L) {
                LiveData tabsVisibleData;
                if (viewModel != null) {
                    tabsVisibleData = viewModel.getHeaderTitle();
                } else {
                    tabsVisibleData = null;
                }
                updateLiveDataRegistration(11, tabsVisibleData);
                boolean tabsVisible = ViewDataBinding.safeUnbox(tabsVisibleData != null ? (Boolean) tabsVisibleData.getValue() : null);
                if (tabsFlags != 0L) {
                    dirtyFlags |= tabsVisible ? 137438953472L : 68719476736L;
                }
                // This one value is applied to both the tabs and the divider, so they always show
                // or hide together.
                tabsVisibility = !tabsVisible ? 8 : 0;
            } else {
                tabsVisibility = 0;
            }
            long errorFlags = dirtyFlags & 0x301000L;
            if (errorFlags != 0L) {
                LiveData errorVisibleData;
                if (viewModel != null) {
                    errorVisibleData = viewModel.getHasSelection();
                } else {
                    errorVisibleData = null;
                }
                updateLiveDataRegistration(12, errorVisibleData);
                boolean errorVisible = ViewDataBinding.safeUnbox(errorVisibleData != null ? (Boolean) errorVisibleData.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= errorVisible ? 134217728L : 67108864L;
                }
                // Here true means shown: true gives 0 to the error row, and errorHidden becomes
                // the opposite flag for the suggestions list. Null unboxes to false, which hides
                // the row and sets errorHidden to true.
                errorVisibility = errorVisible ? 0 : 8;
                errorHidden = ViewDataBinding.safeUnbox(!errorVisible);
            } else {
                errorHidden = false;
                errorVisibility = 0;
            }
            long confirmFlags = dirtyFlags & 0x302000L;
            if (confirmFlags != 0L) {
                LiveData confirmVisibleData;
                if (viewModel != null) {
                    confirmVisibleData = viewModel.getActionEnabled();
                } else {
                    confirmVisibleData = null;
                }
                updateLiveDataRegistration(13, confirmVisibleData);
                boolean confirmVisible = ViewDataBinding.safeUnbox(confirmVisibleData != null ? (Boolean) confirmVisibleData.getValue() : null);
                if (confirmFlags != 0L) {
                    dirtyFlags |= confirmVisible ? 8388608L : 4194304L;
                }
                // Null or false gives 8, hiding the confirm button.
                confirmVisibility = !confirmVisible ? 8 : 0;
            } else {
                confirmVisibility = 0;
            }
            if ((dirtyFlags & 0x308000L) != 0L) {
                LiveData titleColorData;
                if (viewModel != null) {
                    titleColorData = viewModel.getFilterIndex();
                } else {
                    titleColorData = null;
                }
                updateLiveDataRegistration(15, titleColorData);
                // A missing value unboxes to 0 and is passed to every animation call in the
                // 0x308000 block.
                titleColor = ViewDataBinding.safeUnbox(titleColorData != null ? (Integer) titleColorData.getValue() : null);
            } else {
                titleColor = 0;
            }
            long cancelFlags = dirtyFlags & 0x380000L;
            if (cancelFlags != 0L) {
                LiveData cancelVisibleData;
                if (viewModel != null) {
                    cancelVisibleData = viewModel.getEmptyVisible();
                } else {
                    cancelVisibleData = null;
                }
                updateLiveDataRegistration(19, cancelVisibleData);
                boolean cancelVisible = ViewDataBinding.safeUnbox(cancelVisibleData != null ? (Boolean) cancelVisibleData.getValue() : null);
                if (cancelFlags != 0L) {
                    dirtyFlags |= cancelVisible ? 33554432L : 16777216L;
                }
                // Like the error row, true gives 0; null or false hides the cancel button with 8.
                cancelVisibility = cancelVisible ? 0 : 8;
            } else {
                cancelVisibility = 0;
            }
        } else {
            // Reached only when no bit from 0 to 21 is set. Every apply block below checks a mask
            // inside those bits, so none of these defaults reaches a view; only the included
            // binding runs.
            resultsVisibility = 0;
            confirmVisibility = 0;
            count = null;
            tabsVisibility = 0;
            contentDescription = null;
            titleColor = 0;
            tabIndex = null;
            cancelText = null;
            searchAction = null;
            title = null;
            cancelVisibility = 0;
            tabItems = null;
            suggestions = null;
            items = null;
            selectedPosition = null;
            bottomSpaceVisibility = 0;
            topSpaceVisibility = 0;
            searchVisibility = 0;
            dividerVisible = null;
            dividerVisibility = 0;
            errorHidden = false;
            errorVisibility = 0;
            heightConfig = null;
            tabSelectedListener = null;
            tabsEnabled = null;
            itemsSelectable = null;
            clickPresenter = null;
        }

        if ((dirtyFlags & 0x300020L) != 0L) {
            // setContentDescription is guarded by a build SDK level of at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.resultsText.setContentDescription(contentDescription);
            }

            // A new result state also clears the error row's title and subtitle and disables it.
            this.fenneRioErrorBinding.setTitle(null);
            this.fenneRioErrorBinding.setSubtitle(null);
            this.fenneRioErrorBinding.setEnabledState(false);
        }

        if ((dirtyFlags & 0x308000L) != 0L) {
            // The same integer drives the initial tray state and the four animation calls, in this
            // order.
            TrayAnimator.setInitialState(this.resultsText, titleColor);
            ViewBindingsKt.animateSecondary(this.resultsText, titleColor);
            ViewBindingsKt.animateIn(this.suggestionsList, titleColor);
            ViewBindingsKt.animateOut(this.suggestionsList, titleColor);
        }

        if ((dirtyFlags & 0x300000L) != 0L) {
            TextBindings.setLocalizedText(this.resultsText, title, null);
            TextBindings.setLocalizedText(this.cancelButton, cancelText, null);
            // The confirm button's text is always given a null key.
            TextBindings.setLocalizedText(this.confirmButton, null, null);
            this.searchView.setSearchAction(searchAction);
        }

        // Bit 21 alone is set only by invalidateAll. Listeners and the fixed hint key do not
        // depend on the view model, so they are attached on full invalidations, starting with the
        // one from the constructor.
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.cancelButton.setOnClickListener(this.onCancelClick);
            this.confirmButton.setOnClickListener(this.onCloseClick);
            this.fenneRioErrorBinding.setClickListener(this.onRetryClick);
            this.searchView.setSearchHintKey("sub_tray_search_hint");
        }

        if ((dirtyFlags & 0x380000L) != 0L) {
            this.cancelButton.setVisibility(cancelVisibility);
        }

        if ((dirtyFlags & 0x302000L) != 0L) {
            this.confirmButton.setVisibility(confirmVisibility);
        }

        if ((dirtyFlags & 0x300200L) != 0L) {
            this.resultsList.setVisibility(resultsVisibility);
        }

        if ((dirtyFlags & 0x320050L) != 0L) {
            // The results list receives the suggestions list, count and tab index from the
            // 0x320050 group together.
            TrayBindingAdapters.bindTrayRecycler(this.resultsList, suggestions, count, tabIndex);
        }

        if ((dirtyFlags & 0x300800L) != 0L) {
            this.tabs.setVisibility(tabsVisibility);
            this.divider.setVisibility(tabsVisibility);
        }

        if ((dirtyFlags & 0x304400L) != 0L) {
            // Tab items, enabled state and listener are applied in one call, so a change to any of
            // them rebuilds the tabs through setupTabs.
            ViewBindingsKt.setupTabs(this.tabs, tabItems, tabsEnabled, tabSelectedListener);
        }

        if ((dirtyFlags & 0x300100L) != 0L) {
            ViewBindingsKt.setLayoutHeight(this.rootLayout, heightConfig);
        }

        if ((dirtyFlags & 0x301000L) != 0L) {
            this.fenneRioErrorBinding.getRoot().setVisibility(errorVisibility);
            // errorHidden is the inverse of the error row's flag, computed in the same group.
            BindingAdapters.bindVisibility(this.suggestionsList, errorHidden);
        }

        if ((dirtyFlags & 0x340000L) != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
            // The boxed divider flag is passed as is, so null reaches setHeightMatchOrWrap
            // unchanged.
            ViewBindingsKt.setHeightMatchOrWrap(this.suggestionsList, dividerVisible);
        }

        if ((dirtyFlags & 0x300001L) != 0L) {
            this.searchView.setVisibility(searchVisibility);
        }

        if ((dirtyFlags & 0x300004L) != 0L) {
            this.topSpace.setVisibility(topSpaceVisibility);
        }

        if ((dirtyFlags & 0x300008L) != 0L) {
            this.bottomSpace.setVisibility(bottomSpaceVisibility);
        }

        if ((dirtyFlags & 0x300080L) != 0L) {
            ViewBindingsKt.setSelectedSpan(this.suggestionsList, selectedPosition);
        }

        if ((dirtyFlags & 0x350002L) != 0L) {
            // Runs after setSelectedSpan and the other suggestions list updates above. Bits 1, 16
            // and 18 all lead here with the values read together in the 0x350002 group.
            TrayBindingAdapters.bindFennerioItems(this.suggestionsList, items, dividerVisible, itemsSelectable, clickPresenter);
        }

        // The included error row's pending bindings run last, after its title, enabled state,
        // listener and visibility have been set above.
        ViewDataBinding.executeBindingsOn(this.fenneRioErrorBinding);
    }

    /**
     * Forwards each search query from the search view to the view model last given to
     * withViewModel.
     */
    public static class SearchActionListener implements SearchView.SearchListener {
        private FilterViewModel viewModel;

        @Override
        public void onSearch(String query) {
            // withViewModel must run first with a non-null view model; while the field is null
            // this call throws a NullPointerException.
            this.viewModel.applyQuery(query);
        }

        public FenneRioFragmentBinding.SearchActionListener withViewModel(FilterViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns itself only when a view model is set. With null it returns null, so
            // setSearchAction would receive no listener.
            return viewModel == null ? null : this;
        }
    }
}
