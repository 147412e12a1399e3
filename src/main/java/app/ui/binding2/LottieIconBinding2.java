/*
 * Binds an IdleAnimationController to a frame holding a static icon and a Lottie animation view.
 * Five observable fields of the controller are each registered to a numbered slot. A change to any
 * of them sets its own dirty bit and requests a rebind, and executeBindings reruns only the blocks
 * whose masks include that bit. The controller's mode decides which view is visible, while the
 * other fields supply the icon drawable, the playing state and the animation to load through
 * TobiLottieHelper. A new controller or invalidateAll sets a bit that every mask includes, so all
 * fields are reread and registered again.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.BindingVariables;
import tobi.LottieAnimationMarker;
import tobi.IdleAnimationController;
import tobi.TobiLottieHelper;
import tobi.TobiMode;

public class LottieIconBinding2 extends LottieIconBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Bits: 0x1 mode field, 0x2 icon drawable, 0x4 running flag, 0x8 icon resource, 0x10 animation
     * marker, 0x20 controller replaced, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;



    public LottieIconBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected: 0 the root frame, 1 the animation view, 2 the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private LottieIconBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 5 reserves registration slots 0 to 4, which executeBindings fills
        // through updateRegistration.
        super(bindingComponent, root, 5, (AppCompatImageView) bindings[2], (LottieAnimationView) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Handles slot 4, which executeBindings registers to the animation field, and marks bit 0x10.
     * Only whole-field notifications (BindingVariables.all) count; any other property id is
     * ignored and returns false.
     */
    private boolean onChangeItemTitle(ObservableField valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x10L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 2 is the running field, so this marks bit 0x4 and only the setPlaying block reruns.
     */
    private boolean onChangeItemIcon(ObservableField valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 1 is the icon drawable field; bit 0x2 reruns only the setTobiImage block.
     */
    private boolean onChangeItemBadge(ObservableField valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 3 is the icon resource field; bit 0x8 falls in mask 0x78, so the animation is loaded
     * again.
     */
    private boolean onChangeItemVisibility(ObservableField valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 0 is the mode field; bit 0x1 falls only in mask 0x61, so only the two visibilities are
     * recomputed.
     */
    private boolean onChangeItemEnabled(ObservableField valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every block mask (0x61, 0x62, 0x64, 0x78), so everything is rebound.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration in executeBindings, so
        // it tells which field changed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemBadge((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemIcon((ObservableField) object, fieldId);
            case 3 :
                return onChangeItemVisibility((ObservableField) object, fieldId);
            case 4 :
                return onChangeItemTitle((ObservableField) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((IdleAnimationController) variable);
        }
        else {
            result = false;
        }
        return result;
    }


    @Override
    public void setViewModel(@Nullable IdleAnimationController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every block mask, so the new controller's fields are all read and
            // registered in their slots.
            mDirtyFlags |= (long) 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving mid-pass set bits for a
            // later pass rather than being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean runningGet = false;
        int viewVisibility = 0;
        IdleAnimationController value = this.viewModel;
        int viewVisibility2 = 0;
        int iconResGet = 0;

        LottieAnimationMarker animationGet = null;
        Drawable iconGet = null;
        // Read Observables and values
        if ((dirtyFlags & 0x7FL) != 0) {
            // The outer mask 0x7F covers bits 0x1 to 0x40, so any pending change enters. This
            // block needs the mode field, the controller or a full refresh.
            if ((dirtyFlags & 0x61L) != 0) {
                {
                    ObservableField stateLiveData = null;
                    if (value != null) {
                        // Read viewModel.getStateLiveData()
                        stateLiveData = value.getStateLiveData();
                    }
                    // Registers the mode field in slot 0 so its changes come back as
                    // onFieldChange(0, ...); with no controller, null is registered.
                    updateRegistration(0, stateLiveData);

                    TobiMode getStateLiveDataGetValue = null;
                    boolean getStateLiveDataGetValueTOBI = false;
                    boolean getStateLiveDataGetValueTOBILESS = false;
                    if (stateLiveData != null) {
                        getStateLiveDataGetValue = (TobiMode) stateLiveData.get();
                    }

                    getStateLiveDataGetValueTOBI = getStateLiveDataGetValue == TobiMode.TOBI;
                    getStateLiveDataGetValueTOBILESS = getStateLiveDataGetValue == TobiMode.TOBILESS;
                    if ((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= getStateLiveDataGetValueTOBI ? 256L : 128L;
                    }

                    if ((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= getStateLiveDataGetValueTOBILESS ? 1024L : 512L;
                    }

                    // Example: mode TOBI gives the animation view 0 (VISIBLE) and the icon view 8
                    // (GONE), and TOBILESS gives the reverse. Any other value, or null, hides
                    // both.
                    viewVisibility = getStateLiveDataGetValueTOBI ? 0 : 8;
                    viewVisibility2 = getStateLiveDataGetValueTOBILESS ? 0 : 8;
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                {
                    ObservableField iconLiveData = null;
                    if (value != null) {
                        // Read viewModel.getIconLiveData()
                        iconLiveData = value.getIconLiveData();
                    }
                    updateRegistration(1, iconLiveData);

                    Drawable value1 = null;
                    if (iconLiveData != null) {
                        value1 = (Drawable) iconLiveData.get();
                    }

                    iconGet = value1;
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                {
                    ObservableField runningLiveData = null;
                    if (value != null) {
                        // Read viewModel.getRunningLiveData()
                        runningLiveData = value.getRunningLiveData();
                    }
                    updateRegistration(2, runningLiveData);

                    Boolean value2 = null;
                    if (runningLiveData != null) {
                        value2 = (Boolean) runningLiveData.get();
                    }

                    // safeUnbox turns a missing Boolean into false, so a null field passes false
                    // to setPlaying.
                    runningGet = ViewDataBinding.safeUnbox(value2);
                }
            }

            if ((dirtyFlags & 0x78L) != 0) {
                {
                    ObservableField iconResLiveData = null;
                    ObservableField animationLiveData = null;
                    if (value != null) {
                        // Read viewModel.getIconResLiveData()
                        iconResLiveData = value.getIconResLiveData();
                        // Read viewModel.getAnimationLiveData()
                        animationLiveData = value.getAnimationLiveData();
                    }
                    // The icon resource and the animation share mask 0x78, so a change to either
                    // rereads both and loads the pair together.
                    updateRegistration(3, iconResLiveData);
                    updateRegistration(4, animationLiveData);

                    Integer value3 = null;
                    if (iconResLiveData != null) {
                        value3 = (Integer) iconResLiveData.get();
                    }
                    LottieAnimationMarker value4 = null;
                    if (animationLiveData != null) {
                        value4 = (LottieAnimationMarker) animationLiveData.get();
                    }

                    // A null resource id unboxes to 0.
                    iconResGet = ViewDataBinding.safeUnbox(value3);
                    animationGet = value4;
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Read iconView.setVisibility(viewVisibility2)
            this.iconView.setVisibility(viewVisibility2);

            // Read animationView.setVisibility(viewVisibility)
            this.animationView.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Read TobiLottieHelper.setTobiImage(iconView, iconGet)
            TobiLottieHelper.setTobiImage(this.iconView, iconGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Read TobiLottieHelper.setPlaying(animationView, runningGet)
            TobiLottieHelper.setPlaying(this.animationView, runningGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Read TobiLottieHelper.loadAnimation(animationView, iconResGet, animationGet)
            TobiLottieHelper.loadAnimation(this.animationView, iconResGet, animationGet);
        }
    }
}
