/*
 * Binds a bottom menu, made of five included menu-item bindings, a separator line and a root
 * container, to a BottomMenuViewModel. Changes arrive three ways: setViewModel, a LiveData exposed
 * by the view model emitting, or an included item reporting a change. Each of these only sets bits
 * in mDirtyFlags while holding this object's lock and leaves the rest to a scheduled pass. That
 * pass, executeBindings, takes and clears the bits, refreshes only the parts whose masks match,
 * then runs each included item's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.menu.viewmodel.BottomMenuViewModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;

public class BottomNavigationBinding extends OptionsBinding  {

    /**
     * Describes five included slots that all use the same item layout and fill binding indices 1
     * to 5 under the root at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the separator's id to binding index 6, so mapBindings puts that view in the slot the
     * constructor hands to the superclass as its first view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the bar; executeBindings sets its visibility to show or hide the whole menu at once.
     */
    @NonNull
    private final ConstraintLayout containerLayout;
    // Bits 0x1-0x20: view model live data, 0x40-0x400: included items, 0x800: view model.
    private long mDirtyFlags = -1L;

    static {
        // Seven binding slots: the root, five included items and the separator.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{
                        "bottom_navigation_view_item", "bottom_navigation_view_item", "bottom_navigation_view_item",
                        "bottom_navigation_view_item", "bottom_navigation_view_item"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.bottom_navigation_view_item, R.layout.bottom_navigation_view_item,
                        R.layout.bottom_navigation_view_item, R.layout.bottom_navigation_view_item,
                        R.layout.bottom_navigation_view_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar_line, 6);
    }

    /**
     * mapBindings walks the view tree under root once and fills a seven-element array, which the
     * private constructor then unpacks by index.
     */
    public BottomNavigationBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, INCLUDES, sViewsWithIds));
    }

    private BottomNavigationBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Reserves eleven local fields: indices 0 to 5 for the view model's LiveData and 6 to 10
        // for the included items, matching the cases of onFieldChange.
        super(component, root, 11, (View) bindings[6], (MenuEntryBaseBinding) bindings[1],
                (MenuEntryBaseBinding) bindings[2], (MenuEntryBaseBinding) bindings[3],
                (MenuEntryBaseBinding) bindings[4], (MenuEntryBaseBinding) bindings[5]);
        containerLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings locate the container, leaving the view's tag free.
        containerLayout.setTag(null);
        // Marks each included item as contained by this binding, so a rebind an item requests is
        // routed through this binding instead of being scheduled on its own.
        setContainedBinding(firstOption);
        setContainedBinding(secondOption);
        setContainedBinding(thirdOption);
        setContainedBinding(fourthOption);
        setContainedBinding(fifthOption);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass with every bit set. If that pass runs before a view model is set,
        // every entry is null, so items two to four are hidden, and the null visibility flag hides
        // the whole bar.
        invalidateAll();
    }

    /**
     * Called for local field 10. Only field id 0, the id the library uses for a change of the
     * whole object, marks work. Any other id returns false, so no rebind is requested.
     */
    private boolean onChangeItemFive(MenuEntryBaseBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9. As with the other item handlers, its bit keeps hasPendingBindings true until
     * the next pass clears it.
     */
    private boolean onChangeItemFour(MenuEntryBaseBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7.
     */
    private boolean onChangeItemTwo(MenuEntryBaseBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6.
     */
    private boolean onChangeItemOne(MenuEntryBaseBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8.
     */
    private boolean onChangeItemThree(MenuEntryBaseBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 is registered in executeBindings to the first entry's LiveData, so bit 0x10
     * makes the next pass re-fetch and rebind the first item.
     */
    private boolean onChangeDataFive(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 is the second entry's LiveData. Bit 0x20 refreshes the second item's data and
     * its visibility.
     */
    private boolean onChangeDataSix(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is the third entry's LiveData, registered at index 0, despite this handler's
     * name.
     */
    private boolean onChangeDataOne(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 is the fourth entry's LiveData.
     */
    private boolean onChangeDataTwo(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is the fifth entry's LiveData.
     */
    private boolean onChangeDataThree(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 is the LiveData for the bar's visibility, so bit 0x8 makes the next pass
     * recompute whether the container is shown.
     */
    private boolean onChangeDataFour(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The lock is held only for the flag read. Then each item is asked in order, and the first
     * with work ends the check. False means this binding and all five items are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstOption.hasPendingBindings()) {
            return true;
        }
        if (secondOption.hasPendingBindings()) {
            return true;
        }
        if (thirdOption.hasPendingBindings()) {
            return true;
        }
        if (fourthOption.hasPendingBindings()) {
            return true;
        }
        if (fifthOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Assigns rather than ORs. 0x1000 appears in every mask executeBindings tests, so one bit
     * makes the next pass recompute the bar, all five items and the view model hand-off. Narrower
     * bits already set are discarded, and the items are invalidated on their own just below.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        firstOption.invalidateAll();
        secondOption.invalidateAll();
        thirdOption.invalidateAll();
        fourthOption.invalidateAll();
        fifthOption.invalidateAll();
        requestRebind();
    }

    /**
     * Routes each local field to its handler, and the boolean result tells the library whether a
     * rebind is needed. Indices 0 to 5 are cast to LiveData and 6 to 10 to MenuEntryBaseBinding,
     * so the registrations must keep that layout. Unknown indices return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataOne((LiveData) data, fieldId);
            case 1:
                return onChangeDataTwo((LiveData) data, fieldId);
            case 2:
                return onChangeDataThree((LiveData) data, fieldId);
            case 3:
                return onChangeDataFour((LiveData) data, fieldId);
            case 4:
                return onChangeDataFive((LiveData) data, fieldId);
            case 5:
                return onChangeDataSix((LiveData) data, fieldId);
            case 6:
                return onChangeItemOne((MenuEntryBaseBinding) data, fieldId);
            case 7:
                return onChangeItemTwo((MenuEntryBaseBinding) data, fieldId);
            case 8:
                return onChangeItemThree((MenuEntryBaseBinding) data, fieldId);
            case 9:
                return onChangeItemFour((MenuEntryBaseBinding) data, fieldId);
            case 10:
                return onChangeItemFive((MenuEntryBaseBinding) data, fieldId);
        }
        return false;
    }

    /**
     * The superclass call comes first so this binding's own LiveData registrations use the owner.
     * Each item then gets the same owner, so their observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        firstOption.setLifecycleOwner(owner);
        secondOption.setLifecycleOwner(owner);
        thirdOption.setLifecycleOwner(owner);
        fourthOption.setLifecycleOwner(owner);
        fifthOption.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 137 is accepted, and it goes to setViewModel, where a value that is not a
     * BottomMenuViewModel fails the cast with ClassCastException. Any other id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean set = true;
        if (137 == variableId) {
            setViewModel((BottomMenuViewModel) data);
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Bit 0x800 is part of every mask in executeBindings. Example: after this call alone, the pass
     * re-fetches all six LiveData from the new model and hands the model to all five items. A null
     * model is accepted and leads to the same all-null result as the first pass.
     */
    @Override
    public void setViewModel(@Nullable BottomMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(137);
        // Schedules the pass instead of binding immediately, so several setter calls before it
        // runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving during the pass sets
        // fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        BottomMenuViewModel viewModel = this.viewModel;
        LiveData<MenuResponse.MenuEntry> thirdEntry;
        int thirdVisibility;
        int fourthVisibility;
        LiveData<MenuResponse.MenuEntry> firstEntry;
        LiveData<MenuResponse.MenuEntry> secondEntry;
        int secondVisibility;
        LiveData<MenuResponse.MenuEntry> fourthEntry;
        int barVisibility;
        LiveData<MenuResponse.MenuEntry> fifthEntry;
        // 0x183f covers the six LiveData bits plus 0x800 and 0x1000. When none is set, for example
        // when only an item bit such as 0x40 is dirty, every value keeps its default. Each setter
        // below is gated by a mask inside 0x183f, so all of them are skipped.
        if ((0x183fL & dirtyFlags) != 0L) {
            // Example: the third entry's LiveData emits, so onFieldChange(0) sets 0x1. dirtyFlags
            // 0x1 matches 0x1801 here and at the third item's setter only, so nothing else is
            // touched.
            if ((dirtyFlags & 0x1801L) != 0L) {
                if (viewModel != null) {
                    thirdEntry = viewModel.getThirdEntry();
                } else {
                    thirdEntry = null;
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // model returns, and passing null drops the observation.
                updateLiveDataRegistration(0, thirdEntry);
                // An entry counts as missing both when the model has no LiveData and when the
                // LiveData holds no value yet.
                boolean thirdMissing =
                        (thirdEntry != null ? (MenuResponse.MenuEntry) thirdEntry.getValue() : null) == null;
                if ((dirtyFlags & 0x1801L) != 0L) {
                    if (thirdMissing) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a missing entry removes the item from
                // the layout instead of leaving a blank slot.
                if (thirdMissing) {
                    thirdVisibility = 8;
                } else {
                    thirdVisibility = 0;
                }
            } else {
                // These defaults are never applied, because the same mask gates the setter that
                // would use them.
                thirdVisibility = 0;
                thirdEntry = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (viewModel != null) {
                    fourthEntry = viewModel.getFourthEntry();
                } else {
                    fourthEntry = null;
                }
                updateLiveDataRegistration(1, fourthEntry);
                boolean fourthMissing =
                        (fourthEntry != null ? (MenuResponse.MenuEntry) fourthEntry.getValue() : null) == null;
                if ((dirtyFlags & 0x1802L) != 0L) {
                    if (fourthMissing) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
                if (fourthMissing) {
                    fourthVisibility = 8;
                } else {
                    fourthVisibility = 0;
                }
            } else {
                fourthEntry = null;
                fourthVisibility = 0;
            }
            // The fifth item receives only its data; its visibility is not changed here.
            if ((dirtyFlags & 0x1804L) != 0L) {
                if (viewModel != null) {
                    fifthEntry = viewModel.getFifthEntry();
                } else {
                    fifthEntry = null;
                }
                updateLiveDataRegistration(2, fifthEntry);

                if (fifthEntry != null) {
                    fifthEntry.getValue();
                }
            } else {
                fifthEntry = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<Boolean> menuVisible;
                if (viewModel != null) {
                    menuVisible = viewModel.getBottomMenuVisible();
                } else {
                    menuVisible = null;
                }
                updateLiveDataRegistration(3, menuVisible);

                // safeUnbox turns a null Boolean into false, so the bar is hidden both when the
                // model has no such LiveData and when it holds no value yet.
                boolean visible = ViewDataBinding.safeUnbox(menuVisible != null ? (Boolean) menuVisible.getValue() : null);

                if ((dirtyFlags & 0x1808L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                if (!visible) {
                    barVisibility = 8;
                } else {
                    barVisibility = 0;
                }
            } else {
                barVisibility = 0;
            }

            // Like the fifth item, the first item gets its data but no visibility change.
            if ((dirtyFlags & 0x1810L) != 0L) {
                if (viewModel != null) {
                    firstEntry = viewModel.getFirstEntry();
                } else {
                    firstEntry = null;
                }
                updateLiveDataRegistration(4, firstEntry);

                if (firstEntry != null) {
                    firstEntry.getValue();
                }
            } else {
                firstEntry = null;
            }

            if ((dirtyFlags & 0x1820L) != 0L) {
                if (viewModel != null) {
                    secondEntry = viewModel.getSecondEntry();
                } else {
                    secondEntry = null;
                }
                updateLiveDataRegistration(5, secondEntry);
                boolean secondMissing =
                        (secondEntry != null ? (MenuResponse.MenuEntry) secondEntry.getValue() : null) == null;

                if ((dirtyFlags & 0x1820L) != 0L) {
                    if (secondMissing) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                if (secondMissing) {
                    secondVisibility = 8;
                } else {
                    secondVisibility = 0;
                }
            } else {
                secondEntry = null;
                secondVisibility = 0;
            }
        } else {
            secondEntry = null;
            fourthEntry = null;
            thirdEntry = null;
            fifthEntry = null;
            firstEntry = null;
            secondVisibility = 0;
            thirdVisibility = 0;
            barVisibility = 0;
            fourthVisibility = 0;
        }
        // Setters run after all values are computed, each gated by the same mask that computed its
        // value.
        if ((0x1808L & dirtyFlags) != 0L) {
            containerLayout.setVisibility(barVisibility);
        }
        if ((0x1810L & dirtyFlags) != 0L) {
            firstOption.setLiveData(firstEntry);
        }
        // 0x1800 matches only the view model and invalidate-all bits, so an entry emitting does
        // not hand the model to the items again.
        if ((0x1800L & dirtyFlags) != 0L) {
            firstOption.setViewModel(viewModel);
            secondOption.setViewModel(viewModel);
            thirdOption.setViewModel(viewModel);
            fourthOption.setViewModel(viewModel);
            fifthOption.setViewModel(viewModel);
        }
        if ((0x1820L & dirtyFlags) != 0L) {
            // The second, third and fourth items are shown or hidden on their own root view,
            // depending on whether their entry was missing.
            this.secondOption.getRoot().setVisibility(secondVisibility);
            this.secondOption.setLiveData(secondEntry);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            this.thirdOption.getRoot().setVisibility(thirdVisibility);
            this.thirdOption.setLiveData(thirdEntry);
        }
        if ((0x1802L & dirtyFlags) != 0L) {
            this.fourthOption.getRoot().setVisibility(fourthVisibility);
            this.fourthOption.setLiveData(fourthEntry);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.fifthOption.setLiveData(fifthEntry);
        }

        // Runs each item's pending bindings inside this pass, so the data and model just set reach
        // the items' views without waiting for separate passes.
        ViewDataBinding.executeBindingsOn(this.firstOption);
        ViewDataBinding.executeBindingsOn(this.secondOption);
        ViewDataBinding.executeBindingsOn(this.thirdOption);
        ViewDataBinding.executeBindingsOn(this.fourthOption);
        ViewDataBinding.executeBindingsOn(this.fifthOption);
    }
}
