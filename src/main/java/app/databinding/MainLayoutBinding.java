/*
 * Binds a layout of stacked FrameLayouts for main, overlay, hybrid overlay and top overlay
 * content, a loading layout, and an included bottom_navigation_view held as contentContainer. Two
 * variables drive it. A MainViewModel supplies the getBiometricEnabled LiveData that decides the
 * footer's visibility. A BottomMenuViewModel is forwarded to the included binding. Setters and
 * LiveData changes OR bits into dirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, applies only the parts whose bits are set, then runs the included binding's
 * pending work. invalidateAll, setLifecycleOwner and hasPendingBindings also reach the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.vodafone.myVodafoneBusiness.R;
import app.main.MainViewModel;
import app.menu.viewmodel.BottomMenuViewModel;

public class MainLayoutBinding extends MainContentBinding {

    /**
     * The view in slot 1 hosts an include of R.layout.bottom_navigation_view whose binding goes in
     * slot 3. 10 is the total slot count, matching the mapBindings call below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"bottom_navigation_view"}, new int[]{3}, new int[]{R.layout.bottom_navigation_view});
        // Ids take slots 4 to 9, after the root frame, the host frame, the footer slot 2 and the
        // include slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.main_content_frame, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.overlay_content_frame, 7);
        sViewsWithIds.put(R.id.hybrid_overlay_content_frame, 8);
        sViewsWithIds.put(R.id.top_overlay_content_frame, 9);
    }

    private final FrameLayout overlayFrame;
    private final FrameLayout bottomNavigationFrame;
    /**
     * Bits: 0x1 included binding changed, 0x2 LiveData value changed, 0x4 presenter set, 0x8
     * controller set, 0x10 full invalidation. The initial all-ones value is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields. onFieldChange treats id 0 as the included OptionsBinding and id 1 as
        // the LiveData, which executeBindings registers through updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (OptionsBinding) bindings[3]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[9]
        );
        // Makes the included binding a child of this one, so its rebind requests are driven
        // through this binding.
        setContainedBinding(this.contentContainer);
        this.footerContainer.setTag(null);
        this.overlayFrame = (FrameLayout) bindings[0];
        this.overlayFrame.setTag(null);
        this.bottomNavigationFrame = (FrameLayout) bindings[1];
        this.bottomNavigationFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too; otherwise its views would keep old values after
        // a full rebind here.
        this.contentContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (this.contentContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeBottomNavigation((OptionsBinding) object, fieldId);
            }
            case 1: {
                // Unchecked cast: in this class local field 1 is registered only with the LiveData
                // returned by getBiometricEnabled.
                return onChangeSessionData((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBottomNavigation(OptionsBinding BottomNavigation, int fieldId) {
        // fieldId 0 means the observed object as a whole changed. Other property ids return false,
        // so no rebind is scheduled for them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionData(LiveData<Boolean> sessionData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner; without one, LiveData it observes would not be
        // tied to a lifecycle.
        this.contentContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 63 maps to setPresenter and 137 to setController; any other id leaves the binding
        // unchanged and returns false.
        if (63 == variableId) {
            setPresenter((MainViewModel) variable);
        } else if (137 == variableId) {
            setController((BottomMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(MainViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Announces the new variable to property observers of this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setController(BottomMenuViewModel Controller) {
        this.mController = Controller;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int footerVisibility = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel presenter = this.mPresenter;
        BottomMenuViewModel controller = this.mController;
        LiveData<Boolean> sessionData = null;

        // 0x16 combines 0x2 (LiveData value changed), 0x4 (new presenter) and 0x10
        // (invalidateAll). Example: setPresenter alone leaves 0x4, and 0x4 & 0x16 is non-zero, so
        // the footer is recomputed.
        if ((dirtyFlags & 0x16L) != 0) {
            if (presenter != null) {
                sessionData = presenter.getBiometricEnabled();
            }
            // Re-registering id 1 moves the observer from any earlier LiveData to the current one,
            // or drops it when there is no presenter.
            updateLiveDataRegistration(1, sessionData);

            // the footer is shown only while the observed value is true
            boolean footerShown = ViewDataBinding.safeUnbox(sessionData != null ? sessionData.getValue() : null);
            if ((dirtyFlags & 0x16L) != 0) {
                if (footerShown) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // With no presenter, no LiveData or a null value, safeUnbox gives false, so the footer
            // is GONE and takes no layout space.
            footerVisibility = footerShown ? View.VISIBLE : View.GONE;
        }
        // 0x18 is 0x8 (controller set) or 0x10 (invalidateAll); the controller, possibly null, is
        // passed to the included binding.
        if ((dirtyFlags & 0x18L) != 0) {
            this.contentContainer.setViewModel(controller);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.footerContainer.setVisibility(footerVisibility);
        }
        // Runs the included binding's pending bindings in this same pass, so its views update
        // together with the footer.
        ViewDataBinding.executeBindingsOn(this.contentContainer);
    }
}
