/*
 * Binds a scrollable header with a title and a ViewPager2 to a PagerPresenter. setPresenter and
 * LiveData callbacks set bits in dirtyFlags and request a rebind. On any bit, executeBindings
 * reads the presenter's pages LiveData, title and page factory and passes them to
 * ViewBindings.bindDevicePager. The title text view gets its fixed localization key only on a full
 * invalidation (0x4), not on presenter or page changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.bindings.ViewBindings;
import app.localization.TextBindings;
import kotlin.jvm.functions.Function1;
import pager.PagerPresenter;
import resources.Indexes;

public class HeaderPagerBinding extends PagerHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings is kept here because the superclass constructor takes only the title
     * and the pager.
     */
    private final ScrollView scrollRoot;
    // dirty flag
    private  long dirtyFlags = -1L;
    public HeaderPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the scroll root, 1 the title and 2 the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialTextView) bindings[1]
            , (ViewPager2) bindings[2]
        );
        this.textTitle.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 on its own passes the 0x4 and 0x7 checks, so both the title and the pager are
            // bound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData object, int fieldId) {
        // Only Indexes.ALL marks the pages as changed; any other field id returns false.
        if (fieldId == Indexes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The presenter is accepted under Indexes.ITEM; any other id returns false, and a value
        // that is not a PagerPresenter throws ClassCastException.
        if (Indexes.ITEM == variableId) {
            setPresenter((PagerPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(PagerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The change is reported under Indexes.ITEM, the same id setVariable accepts.
        notifyPropertyChanged(Indexes.ITEM);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterTitle = null;
        Function1 presenterPageFactory = null;
        List presenterPagesValue = null;
        PagerPresenter presenter = this.mPresenter;
        LiveData presenterPagesLiveData = null;

        // Example: the pages LiveData emits and sets 0x1, which passes 0x7 but fails 0x4, so the
        // pages are read again and the pager is rebound while the title text is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null presenter leaves the pages, title and factory null; observation is
                // cleared, and the pager is bound with nulls.
                if (presenter != null) {
                    presenterPagesLiveData = presenter.getPages();
                    presenterTitle = presenter.getTitle();
                    presenterPageFactory = presenter.getPageFactory();
                }

            // Moves slot 0 to the current presenter's pages LiveData and drops the one observed
            // before.
            updateLiveDataRegistration(0, presenterPagesLiveData);
            presenterPagesValue = (presenterPagesLiveData != null) ? (List) presenterPagesLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on 0x4, so setPresenter (0x2) never rewrites this text.
            TextBindings.setLocalizedText(this.textTitle, "device_upgrade_choose_step_header", null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The pager also gets the presenter's title, separately from the fixed text in
            // textTitle.
            ViewBindings.bindDevicePager(this.pager, presenterPagesValue, presenterPageFactory, presenterTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.pages
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
