/*
 * Keeps a store search screen's views in step with a BrivaNorViewModel. It observes twelve
 * LiveData values and binds the search text both ways. Each observed change sets one bit in
 * mDirtyFlags, and so does a view-model swap or a full invalidation. requestRebind then schedules
 * executeBindings, which takes the bits and re-reads only the LiveData whose blocks those bits
 * select. It re-registers each one in its slot and writes only the matching views. Typing in
 * searchInput flows back to the view model through mSearchTextInverse. Focus, text-change,
 * editor-action and click events are forwarded to view-model methods.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import callback.EditorActionHandler;
import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.R;
import resources.DrawableLoader;
import ui.binding.ViewAdaptersKt;

/**
 * Binds the store search layout to a BrivaNorViewModel. Bits 0-11 of mDirtyFlags map to
 * LiveData slots 0-11, bit 12 (0x1000) to the view model and bit 13 (8192) to a full rebind. Each
 * block in executeBindings runs when its slot bit, bit 12 or bit 13 is set.
 */
public class StoreLocatorSearchBindingImpl extends ListScreenBinding implements EditorActionHandler.Listener,
        ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four guidelines are found by id into slots 9 to 12. Slots 1 to 8 are filled from
        // layout tags, and slot 0 is the outer root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.guidelineStart2, 11);
        sViewsWithIds.put(R.id.guidelineEnd2, 12);
    }

    @NonNull
    private final ConstraintLayout mSearchRoot;
    @NonNull
    private final View.OnClickListener mClickListener;
    @NonNull
    private final TextView.OnEditorActionListener mEditorActionListener;
    @NonNull
    private InverseBindingListener mSearchTextInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(searchInput);
            BrivaNorViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> searchTextData = vm.getSearchText();
                if (searchTextData != null) {
                    // The same LiveData sits in slot 7, so this write sets bit 0x80 and the next
                    // pass calls setText with equal text. TextViewBindingAdapter.setText leaves an
                    // unchanged view alone, which stops the loop.
                    searchTextData.setValue(str);
                }
            }
        }
    };
    /**
     * Every bit starts pending until the constructor's invalidateAll replaces the value with bit
     * 13.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TextWatcherImpl mTextWatcher;
    @Nullable
    private FocusChangeListenerImpl mFocusChangeListener;

    public StoreLocatorSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 13 means the root, eight tagged views and four guidelines.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StoreLocatorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of LiveData slots, 0 to 11. executeBindings fills each
        // one through updateLiveDataRegistration.
        super(bindingComponent, root, 12, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.ProgressBar) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[10], (androidx.constraintlayout.widget.Guideline) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[11]);
        // mapBindings located these views by their binding tags. Clearing the tags afterwards
        // leaves the views untagged.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.itemsList.setTag(null);
        this.searchInput.setTag(null);
        this.contentLayout.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.mSearchRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mSearchRoot.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as the first argument of onEditorAction and onClick, and
        // neither callback checks them. Both listeners read this.viewModel when an event fires, so
        // they are installed once and never rebuilt.
        this.mEditorActionListener = new EditorActionHandler(this, 1);
        this.mClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is bit 13, and every mask in executeBindings contains it. The next pass
            // therefore recomputes and writes everything, including the one-time listener setup
            // that only bit 13 selects.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // << slot. executeBindings decides which LiveData sits in a slot, whatever the handler is
        // called. For example, slot 0 holds getTextChanged(), so its change sets 0x1.
        switch (localFieldId) {
            case 0:
                return onChangeSearchIcon((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSearchQuery((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSearchText((MutableLiveData) object, fieldId);
            case 3:
                return onChangeStoreTitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSearchFocus((MutableLiveData) object, fieldId);
            case 5:
                return onChangeSearchEmpty((MutableLiveData) object, fieldId);
            case 6:
                return onChangeSearchError((MutableLiveData) object, fieldId);
            case 7:
                return onChangeStoreList((MutableLiveData) object, fieldId);
            case 8:
                return onChangeSearchHint((MutableLiveData) object, fieldId);
            case 9:
                return onChangeSearchLoading((MutableLiveData) object, fieldId);
            case 10:
                return onChangeResultsVisible((MutableLiveData) object, fieldId);
            case 11:
                return onChangeProgress((MutableLiveData) object, fieldId);
        }
        // An unknown slot leaves the flags alone and returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeSearchIcon(MutableLiveData searchIcon, int fieldId) {
        // A LiveData change is reported with field id 0, and other ids are ignored. Returning true
        // makes the base class call requestRebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchQuery(MutableLiveData searchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchText(MutableLiveData searchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeStoreTitle(MutableLiveData storeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchFocus(MutableLiveData searchFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchEmpty(MutableLiveData searchEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchError(MutableLiveData searchError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeStoreList(MutableLiveData storeList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchHint(MutableLiveData searchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchLoading(MutableLiveData searchLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeResultsVisible(MutableLiveData resultsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgress(MutableLiveData progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 137 is accepted and routed to setViewModel. Any other id returns false,
        // telling the caller this layout does not hold it.
        if (137 == variableId) {
            setViewModel((BrivaNorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrivaNorViewModel viewModel) {
        // Bit 12 sits in all twelve LiveData masks. The next pass re-reads every LiveData from the
        // new model and moves each slot's observer to it. A null model unregisters them all. The
        // listeners bit 13 installs are left as they are.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrivaNorViewModel viewModel = this.viewModel;
        Boolean viewModelErrorStateGetValue;
        int titleTextColor;
        int itemsListVisibility;
        int contentLayoutVisibility;
        int subtitleTextVisibility;
        String viewModelInfoTitleGetValue;
        Drawable rootLayoutBackground;
        int progressBarVisibility;
        String viewModelSearchHintGetValue;
        TextWatcherImpl viewModelOnTextChanged;
        String viewModelSearchTextGetValue;
        FocusChangeListenerImpl viewModelOnFocusChanged;
        Boolean viewModelSearchFocusStateGetValue;
        int iconVisibility;
        String viewModelRetryGetValue;
        // bits 0-11 follow the view model's LiveData fields, bit 12 the view model itself
        if ((dirtyFlags & 16383L) != 0) {
            // 12289 is bit 0 plus bits 12 and 13. The other masks follow the same pattern for
            // their own slot.
            if ((dirtyFlags & 12289L) != 0) {
                LiveData textChanged;
                if (viewModel != null) {
                    textChanged = viewModel.getTextChanged();
                } else {
                    textChanged = null;
                }
                // Registering null removes whatever observer slot 0 held. A different LiveData
                // replaces it, so only the current model's data is watched.
                updateLiveDataRegistration(0, textChanged);
                // safeUnbox turns a null value, or a missing view model, into false. False selects
                // the no-focus background.
                boolean viewModelTextChangedGetValue = safeUnbox(textChanged != null ? (Boolean) textChanged.getValue() : null);
                if ((dirtyFlags & 12289L) != 0) {
                    if (viewModelTextChangedGetValue) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                rootLayoutBackground = DrawableLoader.getDrawable(this.rootLayout.getContext(),
                        viewModelTextChangedGetValue ? R.drawable.store_locator_search_view_background_focused
                                : R.drawable.store_locator_search_view_background_no_focus);
            } else {
                rootLayoutBackground = null;
            }
            if ((dirtyFlags & 12290L) != 0) {
                LiveData errorState;
                if (viewModel != null) {
                    errorState = viewModel.getInfoError();
                } else {
                    errorState = null;
                }
                updateLiveDataRegistration(1, errorState);
                if (errorState != null) {
                    viewModelErrorStateGetValue = (Boolean) errorState.getValue();
                } else {
                    viewModelErrorStateGetValue = null;
                }
                boolean viewModelErrorStateSafeUnbox = safeUnbox(viewModelErrorStateGetValue);
                if ((dirtyFlags & 12290L) != 0) {
                    if (viewModelErrorStateSafeUnbox) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                // A true Boolean in slot 1 gives the red title colour. False or null gives grey.
                titleTextColor = getColorFromResource(this.titleText,
                        viewModelErrorStateSafeUnbox ? R.color.vf_red_light : R.color.vf_light_grey);
            } else {
                viewModelErrorStateGetValue = null;
                titleTextColor = 0;
            }
            if ((dirtyFlags & 12292L) != 0) {
                LiveData searchFocusState;
                if (viewModel != null) {
                    searchFocusState = viewModel.getSearchingFlag();
                } else {
                    searchFocusState = null;
                }
                updateLiveDataRegistration(2, searchFocusState);
                if (searchFocusState != null) {
                    viewModelSearchFocusStateGetValue = (Boolean) searchFocusState.getValue();
                } else {
                    viewModelSearchFocusStateGetValue = null;
                }
            } else {
                viewModelSearchFocusStateGetValue = null;
            }
            if ((dirtyFlags & 12296L) != 0) {
                LiveData searchTitle;
                if (viewModel != null) {
                    searchTitle = viewModel.getLoading();
                } else {
                    searchTitle = null;
                }
                updateLiveDataRegistration(3, searchTitle);
                boolean viewModelSearchTitleGetValue = safeUnbox(searchTitle != null ? (Boolean) searchTitle.getValue() : null);
                if ((dirtyFlags & 12296L) != 0) {
                    if (viewModelSearchTitleGetValue) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                // True shows the progress bar. Otherwise it becomes INVISIBLE rather than GONE, so
                // its space in the layout is kept.
                progressBarVisibility = viewModelSearchTitleGetValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                progressBarVisibility = 0;
            }
            // The listeners are built only on a view-model swap or a full rebind, and only with a
            // model present. Otherwise both stay null, and the writes below remove any focus
            // listener and text watcher from searchInput.
            if ((dirtyFlags & 12288L) != 0 && viewModel != null) {
                FocusChangeListenerImpl focusChangeListener = this.mFocusChangeListener;
                if (focusChangeListener == null) {
                    focusChangeListener = new FocusChangeListenerImpl();
                    this.mFocusChangeListener = focusChangeListener;
                }
                viewModelOnFocusChanged = focusChangeListener.withValue(viewModel);
                TextWatcherImpl textWatcher = this.mTextWatcher;
                if (textWatcher == null) {
                    textWatcher = new TextWatcherImpl();
                    this.mTextWatcher = textWatcher;
                }
                viewModelOnTextChanged = textWatcher.withValue(viewModel);
            } else {
                viewModelOnFocusChanged = null;
                viewModelOnTextChanged = null;
            }
            if ((dirtyFlags & 12304L) != 0) {
                LiveData retry;
                if (viewModel != null) {
                    retry = viewModel.getNoDataLabel();
                } else {
                    retry = null;
                }
                updateLiveDataRegistration(4, retry);
                if (retry != null) {
                    viewModelRetryGetValue = (String) retry.getValue();
                } else {
                    viewModelRetryGetValue = null;
                }
            } else {
                viewModelRetryGetValue = null;
            }
            if ((dirtyFlags & 12320L) != 0) {
                LiveData empty;
                if (viewModel != null) {
                    empty = viewModel.getErrorVisible();
                } else {
                    empty = null;
                }
                updateLiveDataRegistration(5, empty);
                boolean viewModelEmptyGetValue = safeUnbox(empty != null ? (Boolean) empty.getValue() : null);
                if ((dirtyFlags & 12320L) != 0) {
                    if (viewModelEmptyGetValue) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                // The test is inverted here: a true value in slot 5 hides contentLayout with GONE,
                // and false or null shows it.
                contentLayoutVisibility = viewModelEmptyGetValue ? View.GONE : View.VISIBLE;
            } else {
                contentLayoutVisibility = 0;
            }
            if ((dirtyFlags & 12352L) != 0) {
                LiveData infoTitle;
                if (viewModel != null) {
                    infoTitle = viewModel.getInfoLabel();
                } else {
                    infoTitle = null;
                }
                updateLiveDataRegistration(6, infoTitle);
                if (infoTitle != null) {
                    viewModelInfoTitleGetValue = (String) infoTitle.getValue();
                } else {
                    viewModelInfoTitleGetValue = null;
                }
            } else {
                viewModelInfoTitleGetValue = null;
            }
            if ((dirtyFlags & 12416L) != 0) {
                LiveData searchText;
                if (viewModel != null) {
                    searchText = viewModel.getSearchText();
                } else {
                    searchText = null;
                }
                updateLiveDataRegistration(7, searchText);
                if (searchText != null) {
                    viewModelSearchTextGetValue = (String) searchText.getValue();
                } else {
                    viewModelSearchTextGetValue = null;
                }
            } else {
                viewModelSearchTextGetValue = null;
            }
            if ((dirtyFlags & 12544L) != 0) {
                LiveData searchHint;
                if (viewModel != null) {
                    searchHint = viewModel.getSearchHint();
                } else {
                    searchHint = null;
                }
                updateLiveDataRegistration(8, searchHint);
                if (searchHint != null) {
                    viewModelSearchHintGetValue = (String) searchHint.getValue();
                } else {
                    viewModelSearchHintGetValue = null;
                }
            } else {
                viewModelSearchHintGetValue = null;
            }
            if ((dirtyFlags & 12800L) != 0) {
                LiveData searchEnabled;
                if (viewModel != null) {
                    searchEnabled = viewModel.getSearchEnabled();
                } else {
                    searchEnabled = null;
                }
                updateLiveDataRegistration(9, searchEnabled);
                boolean viewModelSearchEnabledGetValue = safeUnbox(searchEnabled != null ? (Boolean) searchEnabled.getValue() : null);
                if ((dirtyFlags & 12800L) != 0) {
                    if (viewModelSearchEnabledGetValue) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                // True shows the icon. False or null removes it from the layout with GONE.
                iconVisibility = viewModelSearchEnabledGetValue ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 13312L) != 0) {
                LiveData resultsVisible;
                if (viewModel != null) {
                    resultsVisible = viewModel.getListVisible();
                } else {
                    resultsVisible = null;
                }
                updateLiveDataRegistration(10, resultsVisible);
                boolean viewModelResultsVisibleGetValue = safeUnbox(resultsVisible != null ? (Boolean) resultsVisible.getValue() : null);
                if ((dirtyFlags & 13312L) != 0) {
                    if (viewModelResultsVisibleGetValue) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                itemsListVisibility = viewModelResultsVisibleGetValue ? View.VISIBLE : View.GONE;
            } else {
                itemsListVisibility = 0;
            }
            if ((dirtyFlags & 14336L) != 0) {
                LiveData storeLoading;
                if (viewModel != null) {
                    storeLoading = viewModel.getEmptyVisible();
                } else {
                    storeLoading = null;
                }
                updateLiveDataRegistration(11, storeLoading);
                boolean viewModelStoreLoadingGetValue = safeUnbox(storeLoading != null ? (Boolean) storeLoading.getValue() : null);
                if ((dirtyFlags & 14336L) != 0) {
                    if (viewModelStoreLoadingGetValue) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                subtitleTextVisibility = viewModelStoreLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                subtitleTextVisibility = 0;
            }
        } else {
            // These defaults never reach a view. Each write below is gated by the same mask that
            // gated its computation, so a value only lands where it was just recomputed.
            contentLayoutVisibility = 0;
            itemsListVisibility = 0;
            viewModelInfoTitleGetValue = null;
            rootLayoutBackground = null;
            viewModelErrorStateGetValue = null;
            titleTextColor = 0;
            iconVisibility = 0;
            viewModelSearchHintGetValue = null;
            viewModelSearchTextGetValue = null;
            viewModelSearchFocusStateGetValue = null;
            viewModelRetryGetValue = null;
            viewModelOnFocusChanged = null;
            viewModelOnTextChanged = null;
            progressBarVisibility = 0;
            subtitleTextVisibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 12289L) != 0) {
            // Example: if only slot 10 changed, dirtyFlags is 0x400. Masking gives 0x400 & 13312 =
            // 1024, so only the itemsList visibility write runs. 0x400 & 12289 = 0, so the
            // background is left untouched.
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
        }
        if ((dirtyFlags & 12290L) != 0) {
            ViewAdaptersKt.setErrorBackground(this.rootLayout, viewModelErrorStateGetValue);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 12352L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelInfoTitleGetValue);
        }
        if ((dirtyFlags & 13312L) != 0) {
            this.itemsList.setVisibility(itemsListVisibility);
        }
        if ((dirtyFlags & 12544L) != 0) {
            this.searchInput.setHint(viewModelSearchHintGetValue);
        }
        // Only a full rebind installs these two listeners. That happens at construction, because
        // the listeners look the view model up when each event arrives.
        if ((dirtyFlags & 8192L) != 0) {
            this.searchInput.setOnEditorActionListener(this.mEditorActionListener);
            ViewAdaptersKt.setDebouncedClickListener(this.icon, this.mClickListener);
        }
        if ((dirtyFlags & 12416L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 12288L) != 0) {
            this.searchInput.setOnFocusChangeListener(viewModelOnFocusChanged);
            // The view model's text callback is passed as the on-change hook and
            // mSearchTextInverse as the change listener. This replaces any watcher a previous pass
            // attached.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, viewModelOnTextChanged, null, mSearchTextInverse);
        }
        if ((dirtyFlags & 12292L) != 0) {
            ViewAdaptersKt.clearFocusAndRequest(this.searchInput, viewModelSearchFocusStateGetValue, this.titleText);
        }
        if ((dirtyFlags & 12320L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 12800L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 12304L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelRetryGetValue);
        }
        if ((dirtyFlags & 14336L) != 0) {
            // Slot 11 controls subtitleText's visibility, while its text comes from slot 4 in the
            // write above.
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 12296L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int viewId, View mClickListener) {
        // A click that arrives before a view model is set does nothing. Otherwise it triggers
        // onSearchRetry.
        BrivaNorViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSearchRetry();
        }
    }

    @Override
    public final boolean onEditorAction(int filterCallback, TextView v, int actionId, KeyEvent event) {
        // The view model's boolean answer is returned as the listener's result. Without a view
        // model, false is returned, so the editor keeps its own handling of the action.
        BrivaNorViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            boolean viewModelOnEditorActionReturnViewModelOnEditorActionActionIdFalse = false;

            // viewModel.onEditorAction(actionId)
            viewModelOnEditorActionReturnViewModelOnEditorActionActionIdFalse = viewModel.onEditorAction(actionId);
            return viewModelOnEditorActionReturnViewModelOnEditorActionActionIdFalse;
        }


        return false;
    }

    /**
     * Adapts the binding's on-change text callback to a view-model call. withValue returns null
     * for a null model, so a watcher whose value is null is never handed to the view.
     */
    public static class TextWatcherImpl implements TextViewBindingAdapter.OnTextChanged {
        private BrivaNorViewModel value;

        public TextWatcherImpl withValue(BrivaNorViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int i, int i1, int i2) {
            // All four arguments are passed straight through: the text, the start offset, the
            // length replaced and the new length.
            value.onTextChanged(s, i, i1, i2);
        }
    }

    /**
     * Same pattern as TextWatcherImpl, but for focus changes. A null model yields no listener, so
     * onFocusChange only runs with a model set.
     */
    public static class FocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private BrivaNorViewModel value;

        public FocusChangeListenerImpl withValue(BrivaNorViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            value.onFocusChanged(arg0, arg1);
        }
    }
}
