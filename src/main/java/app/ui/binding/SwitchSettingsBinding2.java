/*
 * Binds a settings row with two switches, texts, images and a divider to a FennerioViewModel and
 * four of its observable values. The dirty mask holds one bit per source: 1 loading LiveData, 2
 * expanded-state LiveData, 4 expanded ObservableBoolean, 8 visibility ObservableInt, 16 a new
 * model and 32 a full rebind. Observers report through onFieldChange(), and setSwitchState()
 * raises its own bit. executeBindings() re-reads and re-registers only the sources whose bits are
 * set, then writes the views that depend on them. Switch taps come back through onItemChecked(),
 * which writes the model's expanded state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.image.ImageBindings;
import app.listeners.CheckedChangeListener;
import resources.Indexes;
import resources.ViewIds;
import settings2.ViewModelActions;
import fennerio.viewmodel.FennerioViewModel;

/**
 * Binds the fennerio settings row; both switches route their checked events through onItemChecked.
 */
public class SwitchSettingsBinding2 extends SwitchSettingsBinding implements CheckedChangeListener.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root with the switch settings root id fills slot 11 of the 12-entry array; the
     * constructor passes it to the superclass as the first view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.switchSettingsRoot, 11);
    }

    private final ConstraintLayout constraintRoot;
    private final FrameLayout frameRoot;
    private final CompoundButton.OnCheckedChangeListener firstSwitchListener;
    private final CompoundButton.OnCheckedChangeListener secondSwitchListener;
    /**
     * All bits start set so the binding reports pending work before the first executeBindings();
     * the constructor's invalidateAll() narrows the mask to 32.
     */
    private long mDirtyFlags = -1L;

    public SwitchSettingsBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private SwitchSettingsBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The 4 matches the four observed fields that onFieldChange() handles, ids 0 to 3.
        super(component, view, 4, (ConstraintLayout) objects[11], (TextView) objects[4], (AppCompatImageView) objects[1], (TextView) objects[2], (SwitchCompat) objects[3], (TextView) objects[10], (AppCompatImageView) objects[7], (TextView) objects[8], (SwitchCompat) objects[9], (View) objects[5]);
        // Slots 0 and 6 are kept here as the outer frame and an inner constraint layout; the other
        // slots go to the superclass.
        this.frameRoot = (FrameLayout) objects[0];
        this.frameRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) objects[6];
        this.constraintRoot.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.firstSwitch.setTag(null);
        this.priceText.setTag(null);
        this.badgeImage.setTag(null);
        this.badgeText.setTag(null);
        this.secondSwitch.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(view);
        // In executeBindings() this listener (id 2) goes on secondSwitch, and the one below (id 1) goes on
        // firstSwitch.
        this.firstSwitchListener = new CheckedChangeListener(this, 2);
        this.secondSwitchListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies inside every mask in executeBindings() (49, 50, 48, 52 and 56), so a
            // full rebind recomputes and writes every view and also attaches the listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration() and
        // updateRegistration() in executeBindings(): 0 loading, 1 expanded-state LiveData, 2
        // expanded flag, 3 visibility.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each of the four handlers reacts only to the whole-object change id: it raises its own bit
     * and returns true so a rebind is scheduled. Any other id returns false.
     */
    private boolean onChangeLiveData(LiveData liveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean checkedState, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt count, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    // Listener id 1 is attached to the first switch, id 2 to the second one.
    @Override
    public final void onItemChecked(int position, CompoundButton switchButton, boolean post) {
        // Id 1 toggles expanded only when the new checked value differs from it, so it copies the
        // value, while id 2 copies it. Both do nothing while viewModel is null.
        if (position != 1) {
            if (position == 2 && this.viewModel != null) {
                this.viewModel.setExpanded(post);
                return;
            }
            return;
        }
        // Compares against the expanded ObservableBoolean, not the expanded-state LiveData.
        // Example: expanded is false and the first switch reports true, so toggleExpanded() runs;
        // a second report of true finds the values equal and does nothing.
        if (this.viewModel != null && this.viewModel.getExpanded().get() != post) {
            this.viewModel.toggleExpanded();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value that is not a FennerioViewModel fails the cast with
        // ClassCastException.
        if (Indexes.viewModel != variableId) {
            return false;
        }
        setSwitchState((FennerioViewModel) variable);
        return true;
    }

    @Override
    public void setSwitchState(FennerioViewModel switchState) {
        // The model is stored before the flag is raised, so the next executeBindings() reads the new one.
        this.viewModel = switchState;
        synchronized (this) {
            // Bit 16 lies inside every mask, so a new model causes all four observables to be
            // re-read and re-registered, which moves the observers from the old model's values to
            // the new one's.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean busy;
        boolean checkedState;
        boolean isVisible;
        int dataVisibility;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FennerioViewModel fennerioViewModel = this.viewModel;
        // 63 is all six bits; when none is set, every local keeps its default and the view writes
        // below are all skipped by their own masks.
        if ((j & 63L) != 0L) {
            // 49 is bits 32, 16 and 1, so the loading LiveData is read on a full rebind, on a new
            // model or on a loading change.
            if ((j & 49L) != 0L) {
                LiveData liveData2;
                if (fennerioViewModel != null) {
                    liveData2 = fennerioViewModel.getLoading();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(0, liveData2);
                // safeUnbox turns a null Boolean into false, so a missing model or an empty
                // LiveData counts as not loading.
                busy = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                busy = false;
            }
            // 50 is bits 32, 16 and 2, for the expanded-state LiveData at field slot 1.
            if ((j & 50L) != 0L) {
                LiveData liveData;
                if (fennerioViewModel != null) {
                    liveData = fennerioViewModel.getExpandedState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                checkedState = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                checkedState = false;
            }
            // 48 is bits 32 and 16 only; the config is taken from the model and registers no
            // observer.
            if ((j & 48L) != 0L) {
                ViewModelActions model;
                if (fennerioViewModel != null) {
                    model = fennerioViewModel.getConfig();
                } else {
                    model = null;
                }
                if (model != null) {
                    model.getTitle();
                    model.getIcon();
                }
            }
            // 52 adds bit 4; the ObservableBoolean read here is the same one that onItemChecked()
            // compares against.
            if ((j & 52L) != 0L) {
                ObservableBoolean checked;
                if (fennerioViewModel != null) {
                    checked = fennerioViewModel.getExpanded();
                } else {
                    checked = null;
                }
                updateRegistration(2, checked);
                if (checked != null) {
                    isVisible = checked.get();
                } else {
                    isVisible = false;
                }
            } else {
                isVisible = false;
            }
            // 56 adds bit 8; a missing model or observable gives 0, which is View.VISIBLE.
            if ((j & 56L) != 0L) {
                ObservableInt observable;
                if (fennerioViewModel != null) {
                    observable = fennerioViewModel.getVisibility();
                } else {
                    observable = null;
                }
                updateRegistration(3, observable);
                if (observable != null) {
                    dataVisibility = observable.get();
                } else {
                    dataVisibility = 0;
                }
            } else {
                dataVisibility = 0;
            }
        } else {
            dataVisibility = 0;
            busy = false;
            checkedState = false;
            isVisible = false;
        }
        // Each view write uses the same mask as the value it reads, so a default left by a skipped
        // branch is never written. Example: only the visibility observable changes, j = 8, and
        // only the two setVisibility() calls run.
        if ((j & 56L) != 0L) {
            this.constraintRoot.setVisibility(dataVisibility);
            this.dividerView.setVisibility(dataVisibility);
        }
        if ((j & 48L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
            ImageBindings.setImageResId(this.iconImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, null);
            ImageBindings.setImageResId(this.badgeImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, null);
        }
        if ((j & 52L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, isVisible);
        }
        if ((j & 49L) != 0L) {
            this.firstSwitch.setClickable(busy);
            this.secondSwitch.setClickable(busy);
        }
        // Bit 32 is set only by invalidateAll(), so the listeners are attached once per full rebind, not on
        // every model change.
        if ((j & 32L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, this.secondSwitchListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSwitch, this.firstSwitchListener, null);
        }
        if ((j & 50L) != 0L) {
            // The second switch follows the expanded-state LiveData, while the first switch
            // follows the ObservableBoolean read in the 52 branch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, checkedState);
        }
    }
}
