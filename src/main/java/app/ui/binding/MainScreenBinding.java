/*
 * Binds a tray screen built on a MotionLayout to a TrayViewModel and a FragmentManager. Fifteen
 * LiveData values of the view model are observed under local ids 0 to 14; each change reaches
 * onFieldChange, which sets that id's own dirty bit (id n sets bit 1 << n). setFragmentManager,
 * setViewModel and invalidateAll set bits 0x8000, 0x10000 and 0x20000, and every read mask in
 * executeBindings includes 0x30000. So a new view model or a full invalidation re-reads
 * everything, while a single LiveData change re-reads only its value. executeBindings first
 * gathers values and registrations, then pushes them to the views through static adapters, click
 * listeners and visibility setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.localization.TextBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import resources.ViewIds;
import tobi.ExpressionAnimation;
import tray.MotionSwipeController;
import tray.TrayAnimator;
import tray.TrayBindingAdapters;
import tray.TrayEdge;
import tray.TrayViewModel;

public class MainScreenBinding extends MotionLayoutBinding
        implements app.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are placed in slots 16 to 22 of the bindings array, which
     * the constructor passes to the superclass by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.trayBackground, 16);
        sViewsWithIds.put(ViewIds.trayOverlay, 17);
        sViewsWithIds.put(ViewIds.loadingAnimation, 18);
        sViewsWithIds.put(ViewIds.trayShadow, 19);
        sViewsWithIds.put(ViewIds.trayDivider, 20);
        sViewsWithIds.put(ViewIds.contentBarrier, 21);
        sViewsWithIds.put(ViewIds.trayAnchor, 22);
    }
    /**
     * Shared by every click on the drag handle; built once with id 1, which arrives in onItemClick
     * as the flag.
     */
    private final View.OnClickListener mCallback;
    /**
     * Created on the first bind that has a view model, then reused and retargeted on each later
     * view model change.
     */
    private HeaderClickListener mHeaderListener;
    private FooterClickListener mFooterListener;
    /**
     * Bits 0x1 to 0x4000 belong to LiveData ids 0 to 14, 0x8000 to the fragment manager, 0x10000
     * to the view model and 0x20000 to full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-three slots: 0 to 15 hold views with bindings or tags, 16 to 22 the id-only views
        // listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 15 is the number of observable local field ids, matching ids 0 to 14 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.lorrania.foundation.ui.tobi.TobiView) bindings[3]
            );
        // Clears the layout tags mapBindings used to locate these views, so they no longer hold
        // binding markers.
        this.closeIcon.setTag(null);
        this.closeButton.setTag(null);
        this.trayContainer.setTag(null);
        this.titleText.setTag(null);
        this.closeArea.setTag(null);
        this.trayHandle.setTag(null);
        this.dragHandle.setTag(null);
        this.badgeText.setTag(null);
        this.badgeContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.descriptionContainer.setTag(null);
        this.trayTitleText.setTag(null);
        this.endItemsContainer.setTag(null);
        this.startItemsContainer.setTag(null);
        this.trayMotionLayout.setTag(null);
        this.tobiView.setTag(null);
        setRootTag(root);
        mCallback = new app.listeners.ClickListener(this, 1);
        // Marks everything dirty, so the first pass registers all LiveData and attaches the
        // one-time drag handle setup.
        invalidateAll();
    }
    /**
     * Reached for local id 7, which executeBindings registers for getTrayShown; any change to the
     * whole value (fieldId _all) sets bit 0x80 and returns true, and other field ids are ignored.
     */
    private boolean onChangeCloseVisible(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is registered for getTrayOpen, so its changes set bit 0x200 and rebind the
     * description visibility.
     */
    private boolean onChangeTitleBg(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLabel(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered for getSpanCount; bit 0x4 rebinds the description background
     * resource.
     */
    private boolean onChangeInfoText(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerDrawable(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerVisible(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 is registered for getDragOffset; bit 0x4000 also makes isAnimating be re-read,
     * as its mask 0x34001 includes this bit.
     */
    private boolean onChangeProgressFloat(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered for getTrayMessage; bit 0x20 refreshes the message, the content
     * descriptions and the initial tray state.
     */
    private boolean onChangeHeaderLive(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderState(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateObserver(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencyFlag(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 is registered for getExpandedState; bit 0x1 re-reads it together with
     * isAnimating.
     */
    private boolean onChangeItemList(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrayState(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleState(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(androidx.lifecycle.LiveData LiveData, int BR) {
        if (BR == resources.Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the fragment manager or view model bits, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20000 is set, yet every read mask includes it, so all values are re-read;
                // the drag handle listener and pivot depend on this bit alone.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local id that executeBindings passed to
        // updateLiveDataRegistration; ids outside 0 to 14 return false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeItemList((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeButtonText((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeInfoText((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeTitleState((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeBannerDrawable((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeHeaderLive((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeFooterLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeCloseVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeTrayState((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeTitleBg((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeHeaderState((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeDividerVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeStateObserver((androidx.lifecycle.LiveData) object, fieldId);
            case 13 :
                return onChangeCurrencyFlag((androidx.lifecycle.LiveData) object, fieldId);
            case 14 :
                return onChangeProgressFloat((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int flag, android.view.View viewClicked) {
        // Reads the field once into a local, so a view model set to null elsewhere cannot cause a
        // null call between the check and the call.
        tray.TrayViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.hideTray(viewClicked);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than fragmentManager and viewModel, letting the caller
        // know the variable was not taken.
        boolean variableSet = true;
        if (resources.Indexes.fragmentManager == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (resources.Indexes.viewModel == variableId) {
            setViewModel((tray.TrayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentManager fragmentManager = mFragmentManager;
        TrayViewModel viewModel = mViewModel;
        // The tray message is needed for its own change (0x20), a new fragment manager (0x8000), a
        // new view model or a full invalidation.
        long trayMessageDirtyFlags = dirtyFlags & 0x38020L;
        TrayViewModel.TrayMessage viewModelTrayMessageGet = null;
        int trayMessageStyle = 0;
        Float viewModelDragOffsetGet = null;
        TrayViewModel.TrayExpansion viewModelExpandedStateGet = null;
        int viewModelMaxItemsGet = 0;
        int viewModelSpanCountGet = 0;
        ExpressionAnimation viewModelTrayControlGet = null;
        FooterClickListener footerListener = null;
        String fieldSTViewTrayTitleMainTitle = null;
        kotlin.jvm.functions.Function1 viewModelCreateSwipeEndListener = null;
        String fieldSTViewTrayTitleCloseBtn = null;
        int viewModelTrayWidthGet = 0;
        Drawable viewModelTrayIconGet = null;
        String viewModelDescriptionGet = null;
        TrayViewModel.TrayExpansion viewModelInitialExpansion = null;
        String fieldSTViewTrayTitleView = null;
        boolean isAnimating = false;
        kotlin.jvm.functions.Function2 viewModelCreateSwipeListener = null;
        MotionSwipeController viewModelSwipeController = null;
        String viewModelTitleGet = null;
        HeaderClickListener headerListener = null;
        String viewModelBadgeGet = null;
        int fieldxmlVisibilityClose = 0;
        int fieldViewModelTrayStateInt01 = 0;
        Integer viewModelColumnCountGet = null;
        ArrayList viewModelTrayItemsGet = null;

        // 0x3ffff spans all 18 input bits; with none set, only the apply steps run, and each of
        // them is skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // The registration runs even with a null view model, so the id 0 slot holds null and
            // no value from an old view model is observed.
            if ((dirtyFlags & 0x30001L) != 0) {
                LiveData viewModelExpandedState = null;
                if (viewModel != null) {
                    viewModelExpandedState = viewModel.getExpandedState();
                }
                updateLiveDataRegistration(0, viewModelExpandedState);
                if (viewModelExpandedState != null) {
                    viewModelExpandedStateGet = (TrayViewModel.TrayExpansion) viewModelExpandedState.getValue();
                }
            }
            // isAnimating is not observed; it is only read when the expanded state or the drag
            // offset is rebound, the two adapters that take it.
            if ((dirtyFlags & 0x34001L) != 0 && viewModel != null) {
                isAnimating = viewModel.isAnimating();
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                LiveData viewModelMaxItems = null;
                if (viewModel != null) {
                    viewModelMaxItems = viewModel.getMaxItems();
                }
                updateLiveDataRegistration(1, viewModelMaxItems);
                // safeUnbox turns a missing LiveData or a null value into 0, so the later
                // setVisibility gets a plain int.
                viewModelMaxItemsGet = ViewDataBinding.safeUnbox(viewModelMaxItems != null ? (Integer) viewModelMaxItems.getValue() : null);
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData viewModelSpanCount = null;
                if (viewModel != null) {
                    viewModelSpanCount = viewModel.getSpanCount();
                }
                updateLiveDataRegistration(2, viewModelSpanCount);
                viewModelSpanCountGet = ViewDataBinding.safeUnbox(viewModelSpanCount != null ? (Integer) viewModelSpanCount.getValue() : null);
            }
            // Both values feed the same two adapters, so a change to either (0x8 or 0x100)
            // re-reads both, and each stays registered under its own id.
            if ((dirtyFlags & 0x30108L) != 0) {
                LiveData viewModelTrayItems = null;
                LiveData viewModelColumnCount = null;
                if (viewModel != null) {
                    viewModelTrayItems = viewModel.getTrayItems();
                    viewModelColumnCount = viewModel.getColumnCount();
                }
                updateLiveDataRegistration(3, viewModelTrayItems);
                updateLiveDataRegistration(8, viewModelColumnCount);
                if (viewModelTrayItems != null) {
                    viewModelTrayItemsGet = (ArrayList) viewModelTrayItems.getValue();
                }
                if (viewModelColumnCount != null) {
                    viewModelColumnCountGet = (Integer) viewModelColumnCount.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData viewModelBadge = null;
                if (viewModel != null) {
                    viewModelBadge = viewModel.getBadge();
                }
                updateLiveDataRegistration(4, viewModelBadge);
                if (viewModelBadge != null) {
                    viewModelBadgeGet = (String) viewModelBadge.getValue();
                }
            }
            if (trayMessageDirtyFlags != 0) {
                LiveData viewModelTrayMessage = null;
                if (viewModel != null) {
                    viewModelTrayMessage = viewModel.getTrayMessage();
                }
                updateLiveDataRegistration(5, viewModelTrayMessage);
                if (viewModelTrayMessage != null) {
                    viewModelTrayMessageGet = (TrayViewModel.TrayMessage) viewModelTrayMessage.getValue();
                }
                // A new fragment manager alone (0x8000) re-reads the message for the visibility
                // step, but the descriptions and style are only recomputed for 0x20, 0x10000 or
                // 0x20000.
                if ((dirtyFlags & 0x30020L) != 0) {
                    String viewModelTrayMessageTitle = null;
                    if (viewModelTrayMessageGet != null) {
                        trayMessageStyle = viewModelTrayMessageGet.getId();
                        viewModelTrayMessageTitle = viewModelTrayMessageGet.getTitle();
                    }
                    // content descriptions share the "ST" prefix
                    String contentDescriptionPrefix = "ST" + viewModelTrayMessageTitle;
                    // For a message title "Promo" the three descriptions become
                    // "STPromoMainTitle", "STPromoCloseBtn" and "STPromoView"; with no message,
                    // string concatenation gives "STnull" as the prefix.
                    fieldSTViewTrayTitleMainTitle = contentDescriptionPrefix + "MainTitle";
                    fieldSTViewTrayTitleCloseBtn = contentDescriptionPrefix + "CloseBtn";
                    fieldSTViewTrayTitleView = contentDescriptionPrefix + "View";
                }
            }
            // Listeners and swipe callbacks depend only on the view model object, so they are
            // rebuilt only when it changes or on full invalidation.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                viewModelSwipeController = viewModel.getSwipeController();
                viewModelCreateSwipeListener = viewModel.createSwipeListener();
                // Both listeners are created lazily once and retargeted with withViewModel, so the
                // same instances stay attached across view model changes.
                if (mHeaderListener == null) {
                    mHeaderListener = new HeaderClickListener();
                }
                headerListener = mHeaderListener.withViewModel(viewModel);
                viewModelCreateSwipeEndListener = viewModel.createSwipeEndListener();
                if (mFooterListener == null) {
                    mFooterListener = new FooterClickListener();
                }
                footerListener = mFooterListener.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData viewModelTrayWidth = null;
                if (viewModel != null) {
                    viewModelTrayWidth = viewModel.getTrayWidth();
                }
                updateLiveDataRegistration(6, viewModelTrayWidth);
                viewModelTrayWidthGet = ViewDataBinding.safeUnbox(viewModelTrayWidth != null ? (Integer) viewModelTrayWidth.getValue() : null);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData viewModelTrayShown = null;
                if (viewModel != null) {
                    viewModelTrayShown = viewModel.getTrayShown();
                }
                updateLiveDataRegistration(7, viewModelTrayShown);
                // A true value gives VISIBLE and false or missing gives GONE for the badge text
                // and container.
                boolean fieldViewModelTrayShownInt0 = ViewDataBinding.safeUnbox(viewModelTrayShown != null ? (Boolean) viewModelTrayShown.getValue() : null);
                // Records which branch was taken in extra bits above 0x3ffff, which no read or
                // apply mask in this method includes.
                if ((dirtyFlags & 0x30080L) != 0) {
                    if (fieldViewModelTrayShownInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                fieldxmlVisibilityClose = ((fieldViewModelTrayShownInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData viewModelTrayState = null;
                if (viewModel != null) {
                    viewModelTrayState = viewModel.getTrayOpen();
                }
                updateLiveDataRegistration(9, viewModelTrayState);
                // A true value gives VISIBLE and false or missing gives GONE for the description
                // text and its container.
                boolean fieldViewModelTrayStateInt0 = ViewDataBinding.safeUnbox(viewModelTrayState != null ? (Boolean) viewModelTrayState.getValue() : null);
                if ((dirtyFlags & 0x30200L) != 0) {
                    if (fieldViewModelTrayStateInt0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                fieldViewModelTrayStateInt01 = ((fieldViewModelTrayStateInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                LiveData viewModelTrayControl = null;
                if (viewModel != null) {
                    viewModelTrayControl = viewModel.getTrayControl();
                }
                updateLiveDataRegistration(10, viewModelTrayControl);
                if (viewModelTrayControl != null) {
                    viewModelTrayControlGet = (ExpressionAnimation) viewModelTrayControl.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(11, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = (String) viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData viewModelTrayIcon = null;
                if (viewModel != null) {
                    viewModelTrayIcon = viewModel.getTrayIcon();
                }
                updateLiveDataRegistration(12, viewModelTrayIcon);
                if (viewModelTrayIcon != null) {
                    viewModelTrayIconGet = (Drawable) viewModelTrayIcon.getValue();
                }
            }
            // getTrayState is read only with the tray message, as applyTrayState takes both.
            if ((dirtyFlags & 0x30020L) != 0 && viewModel != null) {
                viewModelInitialExpansion = viewModel.getTrayState();
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(13, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData viewModelDragOffset = null;
                if (viewModel != null) {
                    viewModelDragOffset = viewModel.getDragOffset();
                }
                updateLiveDataRegistration(14, viewModelDragOffset);
                if (viewModelDragOffset != null) {
                    viewModelDragOffsetGet = (Float) viewModelDragOffset.getValue();
                }
            }
        }
        // With a null view model the listener objects are null, so the close and tray handle
        // clicks are cleared rather than left pointing at an old model.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.closeIcon.setOnClickListener(headerListener);
            this.closeButton.setOnClickListener(headerListener);
            this.closeArea.setOnClickListener(headerListener);
            this.trayHandle.setOnClickListener(footerListener);
            TrayAnimator.attachSwipeListener(this.dragHandle, viewModelCreateSwipeListener, viewModelCreateSwipeEndListener);
            TrayBindingAdapters.bindMotionController(this.trayMotionLayout, viewModelSwipeController);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // Content descriptions are set only when the build SDK reported by the data binding
            // library is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.closeButton.setContentDescription(fieldSTViewTrayTitleCloseBtn);
                this.trayContainer.setContentDescription(fieldSTViewTrayTitleView);
                this.titleText.setContentDescription(fieldSTViewTrayTitleMainTitle);
            }
            // trayMessageStyle stays 0 when there is no tray message, and the same value goes to
            // both views and the motion layout.
            TrayAnimator.setInitialState(this.closeButton, trayMessageStyle);
            TrayAnimator.setInitialState(this.titleText, trayMessageStyle);
            TextBindings.setLocalizedText(this.titleText, null, null);
            TrayAnimator.applyTrayState(this.trayMotionLayout, trayMessageStyle, viewModelInitialExpansion);
        }
        // Runs on the same bits as the message read, so a new fragment manager re-applies
        // visibility with the current message.
        if ((dirtyFlags & 0x38020L) != 0) {
            TrayAnimator.updateTrayVisibility(this.trayContainer, fragmentManager, viewModelTrayMessageGet);
        }
        // Done only on full invalidation: the shared click callback and a pivot at the centre of
        // the handle.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.dragHandle.setOnClickListener(this.mCallback);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // For a dimension of 48 pixels the pivot X is 24, the middle of the handle.
                this.dragHandle.setPivotX(this.dragHandle.getResources().getDimension(resources.Dimens.dragHandleWidth) / 2f);
            }
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, viewModelBadgeGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.badgeText.setVisibility(fieldxmlVisibilityClose);
            this.badgeContainer.setVisibility(fieldxmlVisibilityClose);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.badgeText.setBackgroundResource(viewModelTrayWidthGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.descriptionText.setVisibility(fieldViewModelTrayStateInt01);
            this.descriptionContainer.setVisibility(fieldViewModelTrayStateInt01);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.descriptionText.setBackgroundResource(viewModelSpanCountGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.trayTitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x30108L) != 0) {
            // The same list and column count are bound twice, once per tray edge, so each
            // container gets the items for its side.
            TrayBindingAdapters.bindTrayItems(this.endItemsContainer, viewModelTrayItemsGet, TrayEdge.END_OF_TRAY, viewModelColumnCountGet);
            TrayBindingAdapters.bindTrayItems(this.startItemsContainer, viewModelTrayItemsGet, TrayEdge.START_OF_TRAY, viewModelColumnCountGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // maxItems is passed straight to setVisibility, and safeUnbox makes a missing value 0.
            this.trayMotionLayout.setVisibility(viewModelMaxItemsGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // isAnimating comes from the same pass, so the expanded state and the drag progress
            // always see the same flag.
            TrayBindingAdapters.bindExpandedState(this.trayMotionLayout, viewModelExpandedStateGet, isAnimating);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TrayBindingAdapters.bindMotionProgress(this.trayMotionLayout, viewModelDragOffsetGet, isAnimating);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TrayBindingAdapters.bindTobiMessage(this.tobiView, viewModelTrayControlGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TrayBindingAdapters.bindTobiLessIcon(this.tobiView, viewModelTrayIconGet);
        }
    }
    // Listener Stub Implementations
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private tray.TrayViewModel viewModel;
        /**
         * Returns null when given null, so binding code can pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public HeaderClickListener withViewModel(tray.TrayViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click on the close icon, close button and close area to the view model
            // set by the last withViewModel.
            this.viewModel.onCloseClick(arg0);
        }
    }
    public static class FooterClickListener implements android.view.View.OnClickListener{
        private tray.TrayViewModel viewModel;
        public FooterClickListener withViewModel(tray.TrayViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the tray handle to the view model set by the last withViewModel.
            this.viewModel.onTrayTap(arg0);
        }
    }
    /**
     * Only bit 0x8000 is set, so the next pass re-reads the tray message and refreshes the
     * container visibility.
     */
    public  void setFragmentManager(androidx.fragment.app.FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(resources.Indexes.fragmentManager);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is part of every read mask, so a new view model re-reads and re-registers all
     * fifteen LiveData values and rebuilds the listeners.
     */
    public  void setViewModel(tray.TrayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(resources.Indexes.viewModel);
        super.requestRebind();
    }
}
