/*
 * Binds the menu screen: a subtitle showing the user name, and two included header layouts, one
 * for when the menu has entries and one for when it has none. After each pass one header is
 * visible and the other gone. Setting a MenuViewModel marks the binding dirty, and executeBindings
 * then reads two LiveData values from it, registers observers, sets the subtitle and header
 * visibility, passes the view model to both included bindings and runs their bindings. Later
 * LiveData changes arrive through onFieldChange, which sets only the matching dirty bit so the
 * next pass redoes just that part. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach into both included bindings.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

@SuppressLint("RestrictedApi")
public class MenuBinding3 extends MenuFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 8 slots in total. Each setIncludes call names the slot of the view holding an
        // include and the slot where that include's binding object is stored.
        sIncludes = new IncludedLayouts(8);
        // The view in slot 2 holds the logged header, whose binding lands in slot 5.
        sIncludes.setIncludes(
            2,
            new String[] {"layout_logged_header_container"},
            new int[] {5},
            new int[] {R.layout.layout_logged_header_container});
        // The view in slot 3 holds the not-logged header, whose binding lands in slot 4.
        sIncludes.setIncludes(
            3,
            new String[] {"layout_not_logged_header_container"},
            new int[] {4},
            new int[] {R.layout.layout_not_logged_header_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_header, 6);
        sViewsWithIds.put(R.id.intro_text, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout headerLayout;
    @Nullable
    private final MenuBinding loggedHeaderBinding;
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final MenuBinding2 notLoggedHeaderBinding;

    // General variables.
    private long mDirtyFlags = -1L;

    public MenuBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MenuBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the user name LiveData and slot 1
        // for the has-entries LiveData. These match the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.loggedHeaderBinding = (MenuBinding) bindings[5];
        // Marks the included binding as owned by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(loggedHeaderBinding);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.notLoggedHeaderBinding = (MenuBinding2) bindings[4];
        setContainedBinding(notLoggedHeaderBinding);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 user name changed, 0x2 has-entries changed, 0x4 view model set, 0x8 full
            // rebind. The included bindings are invalidated too, so their views are redrawn in the
            // same pass.
            mDirtyFlags = 0x8L;
        }
        notLoggedHeaderBinding.invalidateAll();
        loggedHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

            // Pending work in either included header also counts, since executeBindings here runs
            // their bindings.
            if (notLoggedHeaderBinding.hasPendingBindings()) {
                return true;
            }
            if (loggedHeaderBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 137 is accepted, and the value must be a MenuViewModel or the cast throws.
        if (137 == variableId) {
            setMenuViewModel((MenuViewModel) variable);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuViewModel(@Nullable MenuViewModel MenuViewModel) {
        this.mMenuViewModel = MenuViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings can observe LiveData as well, because without a
        // lifecycle owner LiveData is not observed.
        notLoggedHeaderBinding.setLifecycleOwner(lifecycleOwner);
        loggedHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user name LiveData and 1 is the has-entries LiveData. Returning
        // true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTitleLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeMenuLoggedLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    @SuppressLint("RestrictedApi")
    private boolean onChangeMenuTitleLiveData(LiveData MenuTitleLiveData, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @SuppressLint("RestrictedApi")
    private boolean onChangeMenuLoggedLiveData(LiveData MenuLoggedLiveData, int fieldId) {
        // A value change (field id 0) sets only bit 0x2, so the next pass recomputes header
        // visibility without touching the subtitle or the view model hand-off.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        String MenuTitle = null;
        boolean ModelMenuLogged = false;
        int ModelLoggedHeaderContainerViewVISIBLEViewGONE = 0;
        int ModelNoLoggedHeaderContainerViewVISIBLEViewGONE = 0;
        LiveData<String> MenuTitleLiveData = null;
        LiveData<Boolean> MenuLoggedLiveData = null;
        MenuViewModel viewModel = mMenuViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the user name bit 0x1 with 0x4 and 0x8, so a new view model or a full
            // rebind also rereads the name.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // Read viewModel.getUserName()
                    MenuTitleLiveData = viewModel.getUserName();
                }
                // Called even when the LiveData is null, which removes the observer left over from
                // a previous view model.
                updateLiveDataRegistration(0, MenuTitleLiveData);
                if (MenuTitleLiveData != null) {
                    MenuTitle = MenuTitleLiveData.getValue();
                }
            }
            // 0xe is the has-entries bit 0x2 combined with 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // Read viewModel.getHasMenuEntries()
                    MenuLoggedLiveData = viewModel.getHasMenuEntries();
                }
                updateLiveDataRegistration(1, MenuLoggedLiveData);
                // A null LiveData or a null value unboxes to false. Example: if getHasMenuEntries
                // holds true, the logged header becomes VISIBLE and the not-logged one GONE; if it
                // holds null, the reverse happens.
                ModelMenuLogged = safeUnbox(MenuLoggedLiveData != null ? MenuLoggedLiveData.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if(ModelMenuLogged) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // Only one of the two headers is shown at a time
                ModelLoggedHeaderContainerViewVISIBLEViewGONE = ModelMenuLogged ? View.VISIBLE : View.GONE;
                ModelNoLoggedHeaderContainerViewVISIBLEViewGONE = ModelMenuLogged ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.loggedHeaderBinding.getRoot().setVisibility(ModelLoggedHeaderContainerViewVISIBLEViewGONE);
            this.notLoggedHeaderBinding.getRoot().setVisibility(ModelNoLoggedHeaderContainerViewVISIBLEViewGONE);
        }
        // 0xc means only a new view model or a full rebind hands the model to the headers;
        // LiveData changes alone do not.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loggedHeaderBinding.setMenuViewModel(viewModel);
            this.notLoggedHeaderBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, MenuTitle);
        }
        // Runs the included bindings after they have received the view model, so their views
        // reflect it in this same pass.
        executeBindingsOn(this.notLoggedHeaderBinding);
        executeBindingsOn(this.loggedHeaderBinding);
    }
}
