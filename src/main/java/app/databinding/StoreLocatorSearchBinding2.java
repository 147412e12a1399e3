/*
 * Binds a store-locator search bar to a StoreLocatorViewModel through six observed LiveData slots
 * and three view callbacks. Each LiveData change, or a new view model, sets a bit in mDirtyFlags.
 * executeBindings snapshots and clears the bits, then re-reads and re-registers only the affected
 * LiveData and pushes the results into the edit text, both icons and the container background.
 * Typed text flows back to the model's searchText through searchTextCallback. Focus changes, text
 * changes, editor actions and icon taps are forwarded to the model by the nested listener classes
 * and the handler instances.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.binding.ViewAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import callback.EditorActionHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;
import dm.BrivaNorState;
import resources.DrawableLoader;

public class StoreLocatorSearchBinding2 extends AbstractSearchBinding implements ClickHandler.ClickCallback, EditorActionHandler.EditorActionCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five slots are located by their layout binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout5;
    /**
     * Created lazily in executeBindings and reused across passes. Each pass re-points them at the
     * current view model.
     */
    private FocusListener focusListener;
    private TextChangeListener textWatcher;

    // Writes the edited text back into viewModel.searchText (two-way binding)
    private InverseBindingListener searchTextCallback =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // Runs on every edit-text change, through the setTextWatcher call in
                    // executeBindings. Writing to searchText sets bit 0x1 and triggers a rebind.
                    // TextViewBindingAdapter.setText skips the write when the text is already
                    // equal, so the round trip does not loop.
                    String viewModelSearchTextGetValue = TextViewBindingAdapter.getTextString(editText);

                    StoreLocatorViewModel viewModel = StoreLocatorSearchBinding2.this.mViewModel;
                    // If the model or its LiveData is missing, the edit is dropped.
                    if (viewModel != null) {
                        MutableLiveData<String> viewModelSearchText = viewModel.getSearchText();
                        if (viewModelSearchText != null) {
                            viewModelSearchText.setValue(viewModelSearchTextGetValue);
                        }
                    }
                }
            };
    private final TextView.OnEditorActionListener editorActionListener;

    private final View.OnClickListener backClickListener;

    private final View.OnClickListener clearClickListener;
    /**
     * Bits 0x1 to 0x20 match observed slots 0 to 5: search text, loading, hint, search cleared,
     * focused and search button enabled. 0x40 marks a new view model and 0x80 a full invalidation.
     * 0x100 to 0x2000 record which branch each boolean took.
     */
    private long mDirtyFlags = -1L;

    public StoreLocatorSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreLocatorSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local field slots, numbered 0 to 5, registered in executeBindings.
        super(bindingComponent, root, 6
                , (AppCompatEditText) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
        );
        this.editText.setTag(null);
        // Unlike the other views, iconStart's binding tag is replaced with a string resource
        // instead of being cleared, so that tag stays on the view.
        this.iconStart.setTag(iconStart.getResources().getString(R.string.store_locator_clear_button_tag));
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids: 1 for the editor action, 2 for the iconStart tap that calls
        // clearSearchState, and 3 for the iconEnd tap that calls resetSearch.
        this.editorActionListener = new EditorActionHandler(this, 1);
        this.backClickListener = new ClickHandler(this, 3);
        this.clearClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Handler for slot 5, the search-button-enabled LiveData. Field id 0 means its value changed,
     * so bit 0x20 is set and true tells the framework to schedule a rebind.
     */
    private boolean onChangeViewModelVisibility(MutableLiveData<Boolean> viewModelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 3, the search-cleared LiveData. Sets bit 0x8.
     */
    private boolean onChangeViewModelEnabled(BrivaNorState viewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 2, the search hint. Sets bit 0x4.
     */
    private boolean onChangeViewModelHint(MutableLiveData<String> viewModelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 4, the search-focused LiveData. Sets bit 0x10.
     */
    private boolean onChangeViewModelFocus(MutableLiveData<Boolean> viewModelFocus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 1, the loading LiveData. Sets bit 0x2.
     */
    private boolean onChangeViewModelAlpha(MutableLiveData<Boolean> viewModelAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 0, the search text. Sets bit 0x1.
     */
    private boolean onChangeViewModelSearchText(MutableLiveData<String> viewModelSearchText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 falls inside every per-value mask in executeBindings, and on its own it gates
            // the one-time listener setup, so every view is refreshed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelAlpha((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((BrivaNorState) object, fieldId);
            case 4:
                return onChangeViewModelFocus((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 2: {
                StoreLocatorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.clearSearchState();
                }
                break;
            }
            case 3: {
                StoreLocatorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.resetSearch();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (137 == variableId) {
            setViewModel((StoreLocatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onEditorAction(int sourceId, TextView text, int actionId, KeyEvent event) {
        StoreLocatorViewModel viewModel = this.mViewModel;
        return viewModel != null ? viewModel.onEditorAction(actionId) : false;
    }

    @Override
    public void setViewModel(StoreLocatorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every per-value mask, so a new model re-reads and re-registers all six
            // slots, which replaces the observers on the old model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so bits set during this pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreLocatorViewModel viewModel = this.mViewModel;
        float viewModelLoadingAlpha = 0.0f;
        String viewModelSearchTextGetValue;
        String viewModelSearchHintGetValue;
        Boolean viewModelSearchClearedGetValue;
        StoreLocatorSearchBinding2.FocusListener viewModelFocusListener;
        StoreLocatorSearchBinding2.TextChangeListener viewModelTextChangeListener;
        Drawable rootLayoutBackground;
        int viewModelSearchButtonEnabledGetValueViewGONEViewVISIBLE;
        // 0xff covers every input bit. When none is set, all outputs keep their defaults and no
        // view is touched, because each setter below is gated by its own mask.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelSearchText = null;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Registration happens even when the LiveData is null, which drops any previous
                // observer in slot 0.
                updateLiveDataRegistration(0, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                } else {
                    viewModelSearchTextGetValue = null;
                }
            } else {
                viewModelSearchTextGetValue = null;
            }

            long loadingDirtyFlags = dirtyFlags & 0xc2L;
            if (loadingDirtyFlags != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= viewModelLoadingGetValue ? 0x2000L : 0x1000L;
                }
                // Example: getLoading() holding null unboxes to false, giving 0.5f, so iconEnd is
                // drawn at half opacity. A value of true gives 1.0f.
                viewModelLoadingAlpha = viewModelLoadingGetValue ? 1.0f : 0.5f;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelSearchHint = null;
                if (viewModel != null) {
                    viewModelSearchHint = viewModel.getSearchHint();
                }
                updateLiveDataRegistration(2, viewModelSearchHint);
                if (viewModelSearchHint != null) {
                    viewModelSearchHintGetValue = viewModelSearchHint.getValue();
                } else {
                    viewModelSearchHintGetValue = null;
                }
            } else {
                viewModelSearchHintGetValue = null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelSearchCleared = null;
                if (viewModel != null) {
                    viewModelSearchCleared = viewModel.getSearchCleared();
                }
                updateLiveDataRegistration(3, viewModelSearchCleared);
                if (viewModelSearchCleared != null) {
                    viewModelSearchClearedGetValue = viewModelSearchCleared.getValue();
                } else {
                    viewModelSearchClearedGetValue = null;
                }
            } else {
                viewModelSearchClearedGetValue = null;
            }

            // Listeners are built only when there is a model. Otherwise both are null, which
            // detaches them from the edit text below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                if (focusListener == null) {
                    focusListener = new StoreLocatorSearchBinding2.FocusListener();
                }
                viewModelFocusListener = focusListener.setViewModel(viewModel);
                if (textWatcher == null) {
                    textWatcher = new StoreLocatorSearchBinding2.TextChangeListener();
                }
                viewModelTextChangeListener = textWatcher.setViewModel(viewModel);
            } else {
                viewModelFocusListener = null;
                viewModelTextChangeListener = null;
            }

            // Mask 0xd0: the focused value changed (0x10), a new model was set (0x40) or
            // everything was invalidated (0x80).
            long focusDirtyFlags = dirtyFlags & 0xd0L;
            if (focusDirtyFlags != 0) {
                LiveData<Boolean> viewModelSearchFocused = null;
                if (viewModel != null) {
                    viewModelSearchFocused = viewModel.getSearchFocused();
                }
                updateLiveDataRegistration(4, viewModelSearchFocused);
                boolean viewModelSearchFocusedGetValue = ViewDataBinding.safeUnbox(viewModelSearchFocused != null ? viewModelSearchFocused.getValue() : null);
                if (focusDirtyFlags != 0) {
                    dirtyFlags |= viewModelSearchFocusedGetValue ? 0x200L : 0x100L;
                }
                Context rootLayoutContext;
                int backgroundResId;
                if (viewModelSearchFocusedGetValue) {
                    rootLayoutContext = rootLayout.getContext();
                    backgroundResId = R.drawable.store_locator_search_view_background_focused;
                } else {
                    rootLayoutContext = rootLayout.getContext();
                    backgroundResId = R.drawable.store_locator_search_view_background_no_focus;
                }
                // True selects the focused background. False or a null value selects the no-focus
                // background.
                rootLayoutBackground = DrawableLoader.load(rootLayoutContext, backgroundResId);
            } else {
                rootLayoutBackground = null;
            }

            long searchButtonDirtyFlags = dirtyFlags & 0xe0L;
            if (searchButtonDirtyFlags != 0) {
                LiveData<Boolean> viewModelSearchButtonEnabled = null;
                if (viewModel != null) {
                    viewModelSearchButtonEnabled = viewModel.getSearchButtonEnabled();
                }
                updateLiveDataRegistration(5, viewModelSearchButtonEnabled);
                boolean viewModelSearchButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSearchButtonEnabled != null ? viewModelSearchButtonEnabled.getValue() : null);
                if (searchButtonDirtyFlags != 0) {
                    dirtyFlags |= viewModelSearchButtonEnabledGetValue ? 0x800L : 0x400L;
                }
                // True shows iconStart. False or a null value hides it with GONE.
                viewModelSearchButtonEnabledGetValueViewGONEViewVISIBLE = viewModelSearchButtonEnabledGetValue ? View.VISIBLE : View.GONE;
            } else {
                viewModelSearchButtonEnabledGetValueViewGONEViewVISIBLE = 0;
            }
        } else {
            viewModelLoadingAlpha = 0.0f;
            viewModelSearchButtonEnabledGetValueViewGONEViewVISIBLE = 0;
            viewModelSearchTextGetValue = null;
            viewModelSearchHintGetValue = null;
            viewModelSearchClearedGetValue = null;
            rootLayoutBackground = null;
            viewModelFocusListener = null;
            viewModelTextChangeListener = null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            editText.setHint(viewModelSearchHintGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(editText, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners that never change are attached only on full invalidation.
            editText.setOnEditorActionListener(editorActionListener);
            ViewAdaptersKt.setDebouncedClickListener(iconStart, clearClickListener);
            ViewAdaptersKt.setDebouncedClickListener(iconEnd, backClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            editText.setOnFocusChangeListener(viewModelFocusListener);
            // Replaces the watcher installed by the previous pass. Text changes are forwarded to
            // the view model, and searchTextCallback writes the text back into searchText.
            TextViewBindingAdapter.setTextWatcher(editText, null, viewModelTextChangeListener, null, searchTextCallback);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes the raw Boolean, which may be null, together with iconEnd to the adapter
            // whenever the cleared value, the model or the invalidation bit is dirty.
            ViewAdaptersKt.clearFocusAndRequest(editText, viewModelSearchClearedGetValue, iconEnd);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            iconStart.setVisibility(viewModelSearchButtonEnabledGetValueViewGONEViewVISIBLE);
        }
        // setAlpha needs API level 11.
        if ((dirtyFlags & 0xc2L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            iconEnd.setAlpha(viewModelLoadingAlpha);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, rootLayoutBackground);
        }
    }

    /**
     * Focus listener bound to one view model at a time. setViewModel returns null for a null
     * model, so its result can go straight into setOnFocusChangeListener and detach the listener.
     */
    public static class FocusListener implements View.OnFocusChangeListener {
        private StoreLocatorViewModel value;

        public FocusListener setViewModel(StoreLocatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // value is non-null here, because executeBindings attaches this listener only with a
            // non-null model and detaches it otherwise.
            this.value.onSearchFocusChanged(view, hasFocus);
        }
    }

    /**
     * Follows the FocusListener pattern, including the null return, and forwards text changes to
     * onSearchTextChanged.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private StoreLocatorViewModel value;

        public TextChangeListener setViewModel(StoreLocatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.value.onSearchTextChanged(text, start, before, count);
        }
    }
}
