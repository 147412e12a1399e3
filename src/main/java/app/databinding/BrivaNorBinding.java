/*
 * Keeps a search header in step with a BrivaNorViewModel: six LiveData values of the model drive
 * the title text and color, the search field text, the background of bottomLayout, focus handling
 * and the logo's visibility. A LiveData change arrives through onFieldChange, which sets one dirty
 * bit and returns true so the framework schedules executeBindings. That method snapshots and
 * clears the bits, re-reads only the LiveData whose bit (or the model or full bit) is set,
 * re-registers the observers and then writes to the views. Input flows back the other way: the
 * inverse text listener copies typed text into SearchText, editor actions and logo clicks reach
 * the model through callback ids, and focus and text-change events go through two reusable
 * listener holders. Until a model is set through setModel or setVariable, every read yields null,
 * so views get null text, the grey title color and a GONE logo.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import app.callback.EditorActionHandler;
import app.zenrabex.BrivaNorViewModel;
import app.events.BrivaNorState;
import it.vodafone.myVodafoneBusiness.R;
import resources.DrawableLoader;
import ui.binding.ViewAdaptersKt;

/**
 * Binds BrivaNorViewModel to a search bar, a title and a logo. Dirty bits are 0x1
 * InfoLabel, 0x2 TextChanged, 0x4 SearchText, 0x8 SearchError, 0x10 SearchEvent, 0x20
 * SearchEnabled, 0x40 a new model and 0x80 full invalidation. Each block's mask is its own bit
 * plus 0xc0; for example, 0xc4 covers SearchText.
 */
public class BrivaNorBinding extends TabbedPagerBinding implements EditorActionHandler.EditorActionCallback,
        ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives slots 5 to 10 of the binding array to views found by id rather than by binding tag;
     * filled in the static block below.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Slot 0 of the binding array; its tag is cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with callback id 1 and routed to onEditorAction; installed
     * on searchField only on a full rebind (bit 0x80).
     */
    @NonNull
    private final TextView.OnEditorActionListener editorActionListener;
    /**
     * Created once with callback id 2 and routed to onClick; attached to logoImage only on a full
     * rebind.
     */
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private InverseBindingListener searchFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.SearchText.getValue()
            java.lang.String modelSearchTextGetValue = TextViewBindingAdapter.getTextString(searchField);
            // model
            BrivaNorViewModel model1 = model;
            // model.SearchText
            MutableLiveData<java.lang.String> modelSearchText1 = null;


            // With no model or no SearchText LiveData nothing is written, and the typed text stays
            // only in the view.
            if (model1 != null) {
                modelSearchText1 = model1.getSearchText();
                // Setting the value fires the slot 2 observer, sets bit 0x4, and the next
                // executeBindings writes the same value back into searchField.
                if (modelSearchText1 != null) {
                    // model.SearchText.setValue(searchField text)
                    modelSearchText1.setValue(modelSearchTextGetValue);
                }
            }
        }
    };
    /**
     * Created lazily in executeBindings and reused across models; withViewModel repoints them at
     * the current model instead of allocating new ones.
     */
    private FocusChangeListener focusListener;
    private TextChangedListener textChangedListener;
    /**
     * Starts at -1 so the binding reads as pending even before the constructor's invalidateAll
     * replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers match the casts in the private constructor, for example slot 8
        // becomes the divider View and slot 10 the ViewPager2.
        viewIds.put(R.id.guidelineStart, 5);
        viewIds.put(R.id.guidelineEnd, 6);
        viewIds.put(R.id.business_selector_search_container, 7);
        viewIds.put(R.id.business_selector_divider, 8);
        viewIds.put(R.id.business_selector_tab, 9);
        viewIds.put(R.id.business_selector_pager, 10);
    }


    public BrivaNorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the binding array: slot 0 is the root, slots 1 to 4 come from binding
        // tags and slots 5 to 10 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private BrivaNorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 6 is the number of LiveData local fields, the slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6, (android.view.View) bindings[8],
                (androidx.viewpager2.widget.ViewPager2) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatEditText) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6],
                (androidx.constraintlayout.widget.Guideline) bindings[5]);
        // Drops the view tags left on the mapped views once they are held in fields.
        bottomLayout.setTag(null);
        titleText.setTag(null);
        searchField.setTag(null);
        logoImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // its root.
        setRootTag(root);
        // Both handlers pass their id back to the callbacks, which ignore it because each callback
        // has only one source.
        editorActionListener = new EditorActionHandler(this, 1);
        clickListener = new ClickHandler(this, 2);
        // Sets only bit 0x80; because every block mask includes it, the first executeBindings
        // binds every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass of executeBindings, and again after any new
            // change sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, since 0x80 alone already selects every
            // block.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 InfoLabel, 1
        // TextChanged, 2 SearchText, 3 InfoError, 4 SearchEvent and 5 SearchEnabled. Slot n sets
        // bit 1<<n. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onFocusStateChanged((MutableLiveData) object, fieldId);
            case 2:
                return onHintChanged((MutableLiveData) object, fieldId);
            case 3:
                return onColorChanged((MutableLiveData) object, fieldId);
            case 4:
                return onEnabledChanged((BrivaNorState) object, fieldId);
            case 5:
                return onVisibilityChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(MutableLiveData liveData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; returning true tells
        // the framework to schedule executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Slot 5 sets 0x20. Of all the blocks only the 0xe0 one reruns, so only
                    // logoImage visibility changes.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(BrivaNorState arg1, int fieldId) {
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

    private boolean onColorChanged(MutableLiveData liveData, int fieldId) {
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

    private boolean onHintChanged(MutableLiveData liveData, int fieldId) {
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

    private boolean onFocusStateChanged(MutableLiveData liveData, int fieldId) {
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

    private boolean onTitleChanged(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: InfoLabel emits, bit 0x1 is set, and executeBindings sees 0x1 &
                    // 0xc1 non-zero, so it rereads the label and writes only titleText.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // model != null
        BrivaNorViewModel model = this.model;


        // Clicks that happen before a model is set are dropped.
        if ((model != null)) {


            model.onSearchRetry();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 137 is the only id accepted, and it maps to setModel. Any other id returns
        // false without storing anything.
        if (137 == variableId) {
            setModel((BrivaNorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onEditorAction(int callbackId, android.widget.TextView callbackArg_0, int callbackArg_1,
                                        android.view.KeyEvent callbackArg_2) {

        // localize variables for thread safety
        // model != null
        BrivaNorViewModel model = this.model;


        // Without a model this returns false, so the TextView treats the action as not consumed.
        return (model != null) ? model.onEditorAction(callbackArg_1) : false;
    }

    @Override
    public void setModel(@Nullable BrivaNorViewModel model) {
        // Stored before the bit is set, so the scheduled pass reads the new model.
        this.model = model;
        synchronized (this) {
            // 0x40 is in every block mask, so a new model rereads all six LiveData and moves every
            // observer to the new model's instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(137);
        // Schedules the rebind rather than running it, so several changes in a row are merged into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change made during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInfoLabelJavaLangObjectNull = null;
        Drawable modelTextChangedBottomLayoutGetContextGetDrawableModelTextChangedGetValueBottomLayoutGetContextGetDrawableRDrawableStoreLocatorSearchViewBackgroundFocusedRModelTextChangedBottomLayoutGetContextGetDrawableRDrawableStoreLocatorSearchViewBackgroundNoFocus = null;
        int modelSearchErrorTextColor = 0;
        boolean modelSearchErrorGetValueSafeUnbox = false;
        java.lang.String modelSearchTextGetValue = null;
        java.lang.Boolean modelSearchErrorGetValue = null;
        LiveData<java.lang.String> modelSearchText1 = null;
        LiveData<java.lang.Boolean> modelSearchError = null;
        int modelSearchEnabledValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean modelSearchEnabledValue = null;
        java.lang.Boolean modelTextChangedValue = null;
        LiveData<java.lang.String> modelInfoLabel = null;
        boolean modelSearchEnabledValueSafeUnbox = false;
        java.lang.Boolean modelSearchEvent = null;
        boolean modelTextChangedValueSafeUnbox = false;
        LiveData<java.lang.Boolean> modelSearchEvent1 = null;
        LiveData<java.lang.Boolean> modelSearchEnabled = null;
        FocusChangeListener modelFocusChangeListener = null;
        TextChangedListener modelTextChangedListener = null;
        BrivaNorViewModel model = this.model;
        LiveData<java.lang.Boolean> modelTextChanged = null;

        // 0xff covers the eight state bits. The higher bits set below exist only in this local
        // copy.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    // read model.InfoLabel
                    modelInfoLabel = model.getInfoLabel();
                } else {
                    modelInfoLabel = null;
                }
                // Moves the slot 0 observer to this LiveData, or removes it on null, so a previous
                // model's InfoLabel no longer marks this binding dirty.
                updateLiveDataRegistration(0, modelInfoLabel);


                if (modelInfoLabel != null) {
                    // read model.InfoLabel.getValue()
                    modelInfoLabelJavaLangObjectNull = modelInfoLabel.getValue();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (model != null) {
                    // read model.TextChanged
                    modelTextChanged = model.getTextChanged();
                } else {
                    modelTextChanged = null;
                }
                updateLiveDataRegistration(1, modelTextChanged);


                if (modelTextChanged != null) {
                    // read model.TextChanged.getValue()
                    modelTextChangedValue = modelTextChanged.getValue();
                }
                // read safeUnbox(model.TextChanged.getValue())
                modelTextChangedValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelTextChangedValue);


                if ((dirtyFlags & 0xc2L) != 0) {
                    if (modelTextChangedValueSafeUnbox) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read DrawableLoader.getDrawable(bottomLayout.getContext(), safeUnbox(model.TextChanged.getValue()) ? R.drawable.store_locator_search_view_background_focused : R.drawable.store_locator_search_view_background_no_focus)
                modelTextChangedBottomLayoutGetContextGetDrawableModelTextChangedGetValueBottomLayoutGetContextGetDrawableRDrawableStoreLocatorSearchViewBackgroundFocusedRModelTextChangedBottomLayoutGetContextGetDrawableRDrawableStoreLocatorSearchViewBackgroundNoFocus = DrawableLoader.getDrawable(bottomLayout.getContext(), ((modelTextChangedValueSafeUnbox) ? (R.drawable.store_locator_search_view_background_focused) : (R.drawable.store_locator_search_view_background_no_focus)));
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                if (model != null) {
                    // read model.SearchText
                    modelSearchText1 = model.getSearchText();
                } else {
                    modelSearchText1 = null;
                }
                updateLiveDataRegistration(2, modelSearchText1);


                if (modelSearchText1 != null) {
                    // read model.SearchText.getValue()
                    modelSearchTextGetValue = modelSearchText1.getValue();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                if (model != null) {
                    // read model.InfoError
                    modelSearchError = model.getInfoError();
                } else {
                    modelSearchError = null;
                }
                updateLiveDataRegistration(3, modelSearchError);


                if (modelSearchError != null) {
                    // read model.SearchError.getValue()
                    modelSearchErrorGetValue = modelSearchError.getValue();
                }
                // read safeUnbox(model.SearchError.getValue())
                modelSearchErrorGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelSearchErrorGetValue);


                if ((dirtyFlags & 0xc8L) != 0) {
                    if (modelSearchErrorGetValueSafeUnbox) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read safeUnbox(model.SearchError.getValue()) ? R.color.vf_red_light : R.color.vf_light_grey
                modelSearchErrorTextColor = ((modelSearchErrorGetValueSafeUnbox) ? (getColorFromResource(titleText, R.color.vf_red_light)) : (getColorFromResource(titleText, R.color.vf_light_grey)));
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                if (model != null) {
                    // read model.SearchEvent
                    modelSearchEvent1 = (LiveData) model.getSearchEvent();
                } else {
                    modelSearchEvent1 = null;
                }
                updateLiveDataRegistration(4, modelSearchEvent1);


                if (modelSearchEvent1 != null) {
                    // read model.SearchEvent.getValue()
                    modelSearchEvent = modelSearchEvent1.getValue();
                }
            }

            // Runs only on a new model or a full rebind, and only with a model. With a null model
            // both listeners stay null, and the later 0xc0 block clears the focus listener and the
            // text-change step.
            if ((dirtyFlags & 0xc0L) != 0 && model != null) {
                // listeners are created once and rebound to the current model
                FocusChangeListener focusListener = this.focusListener;
                if (focusListener == null) {
                    focusListener = new FocusChangeListener();
                    this.focusListener = focusListener;
                }
                // withViewModel returns the holder itself for a non-null model, so the installed
                // listener is the same instance, now bound to the current model.
                modelFocusChangeListener = focusListener.withViewModel(model);
                TextChangedListener textChangedListener = this.textChangedListener;
                if (textChangedListener == null) {
                    textChangedListener = new TextChangedListener();
                    this.textChangedListener = textChangedListener;
                }
                modelTextChangedListener = textChangedListener.withViewModel(model);
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                if (model != null) {
                    // read model.SearchEnabled
                    modelSearchEnabled = model.getSearchEnabled();
                } else {
                    modelSearchEnabled = null;
                }
                updateLiveDataRegistration(5, modelSearchEnabled);


                if (modelSearchEnabled != null) {
                    // read model.SearchEnabled.getValue()
                    modelSearchEnabledValue = modelSearchEnabled.getValue();
                }
                // read safeUnbox(model.SearchEnabled.getValue())
                modelSearchEnabledValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelSearchEnabledValue);


                if ((dirtyFlags & 0xe0L) != 0) {
                    if (modelSearchEnabledValueSafeUnbox) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read safeUnbox(model.SearchEnabled.getValue()) ? View.VISIBLE : View.GONE
                modelSearchEnabledValueViewVISIBLEViewGONE = ((modelSearchEnabledValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // View writes come after all reads. Each write uses the same mask as its read block, so
        // only the views whose data changed are touched.
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdapter.setBackground(this.bottomLayout, modelTextChangedBottomLayoutGetContextGetDrawableModelTextChangedGetValueBottomLayoutGetContextGetDrawableRDrawableStoreLocatorSearchViewBackgroundFocusedRModelTextChangedBottomLayoutGetContextGetDrawableRDrawableStoreLocatorSearchViewBackgroundNoFocus);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Receives the boxed error value, which may be null, rather than the unboxed flag.
            ViewAdaptersKt.setErrorBackground(this.bottomLayout, modelSearchErrorGetValue);
            this.titleText.setTextColor(modelSearchErrorTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelInfoLabelJavaLangObjectNull);
        }
        // Only a full rebind installs these. The callbacks read this.model when an event fires, so
        // a model change needs no reinstall.
        if ((dirtyFlags & 0x80L) != 0) {

            this.searchField.setOnEditorActionListener(editorActionListener);
            ViewAdaptersKt.setOnSafeClickListener(this.logoImage, clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.searchField, modelSearchTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.searchField.setOnFocusChangeListener(modelFocusChangeListener);
            // Installs a single text watcher: the model's onTextChanged runs as the on-change
            // step, and the inverse listener copies the text into SearchText. No before-change or
            // after-change step is set.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, modelTextChangedListener, null, searchFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Reruns when slot 4 or the model changes, passing the search field, the current event
            // value and titleText.
            ViewAdaptersKt.clearFocusAndRequest(this.searchField, modelSearchEvent, this.titleText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.logoImage.setVisibility(modelSearchEnabledValueViewVISIBLEViewGONE);
        }
    }

    public static class FocusChangeListener implements android.view.View.OnFocusChangeListener{
        private BrivaNorViewModel value;
        public FocusChangeListener withViewModel(BrivaNorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,boolean arg1) {
            // Calls the model from the latest withViewModel; in the shown code the holder is
            // installed only after being bound to a non-null model.
            this.value.onFocusChanged(arg0,arg1);
        }
    }
    public static class TextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private BrivaNorViewModel value;
        /**
         * Returning null for a null model lets the caller install no text-change step at all.
         */
        public TextChangedListener withViewModel(BrivaNorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0,int arg1,int arg2,int arg3) {
            // Forwards the text and the three positions unchanged to the bound model.
            this.value.onTextChanged(arg0,arg1,arg2,arg3);
        }
    }
}
