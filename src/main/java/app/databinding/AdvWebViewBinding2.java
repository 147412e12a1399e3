/*
 * Binds three LiveData sources onto a web-view overlay: a Boolean one shows or hides the
 * container, and two Float ones set the close button's vertical translation and its alpha. Each
 * setter stores its LiveData, registers it in its own observer slot and raises a dirty bit, and
 * LiveData changes arriving through onFieldChange raise the same bits. executeBindings takes and
 * clears the bits under the object's lock, then updates only the views whose bit or the all-bit
 * 0x8 is set. mDirtyFlags is the state that the setters, the callbacks and executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.utils.adv.CustomWebView;

public class AdvWebViewBinding2 extends AdvWebViewBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to indices in the array built by mapBindings; the other indices come from
     * the views' binding tags, so the array needs 6 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
    }
    // views
    private final FrameLayout rootContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8. Bits:
     * 0x1 Boolean source, 0x2 translation source, 0x4 alpha source, 0x8 everything.
     */
    private long mDirtyFlags = -1;
    public AdvWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdvWebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots the setters below use (0, 1 and 2).
        super(bindingComponent, root, 3
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (CustomWebView) bindings[3]
            );
        // These views carried the binding tags that mapBindings read; clearing them leaves
        // ordinary views with no tag.
        this.container.setTag(null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view gets a value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    /**
     * Routes a generic variable id to its typed setter; any id other than 117, 132 and 6 returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (117 == variableId) {
            setUrl((LiveData<Boolean>) variable);
        }
        else if (132 == variableId) {
            setVisible((LiveData<Float>) variable);
        }
        else if (6 == variableId) {
            setTitle((LiveData<Float>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(LiveData<Boolean> Url) {
        updateLiveDataRegistration(0, Url);
        this.visibleLiveData = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setVisible(LiveData<Float> Visible) {
        updateLiveDataRegistration(1, Visible);
        this.urlLiveData = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setTitle(LiveData<Float> Title) {
        updateLiveDataRegistration(2, Title);
        this.titleLiveData = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeVisibilityData((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeTranslationData((LiveData<Float>) object, fieldId);
        case 2 :
            return onChangeAlphaData((LiveData<Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the Boolean source dirty; returning true makes the base class schedule
     * a rebind.
     */
    private boolean onChangeVisibilityData(LiveData<Boolean> VisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTranslationData(LiveData<Float> TranslationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlphaData(LiveData<Float> AlphaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> visibilityData = visibleLiveData;
        LiveData<Float> translationData = urlLiveData;
        LiveData<Float> alphaData = titleLiveData;
        boolean visibilityDataGet = false;
        int visibilityIntData = 0;
        float alphaDataGet = 0f;
        float translationDataGet = 0f;

        // Mask 0x9 is the Boolean source's bit plus the all-bit. safeUnbox turns a null LiveData
        // or null value into false, so the container stays GONE until the value is true.
        if ((dirtyFlags & 0x9L) != 0) {

                // read safeUnbox(VisibilityData.getValue())
                visibilityDataGet = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(visibilityDataGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read VisibilityData.getValue() ? View.VISIBLE : View.GONE
                visibilityIntData = visibilityDataGet ? View.VISIBLE : View.GONE;
        }
        // Mask 0xa covers the translation source or a full bind; null reads as 0f. Example: after
        // only setVisible, dirtyFlags is 0x2, so 0x2 & 0x9 is 0 and visibility is untouched, while
        // 0x2 & 0xa is 2 and translation is re-read.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(TranslationData.getValue())
                translationDataGet = ViewDataBinding.safeUnbox(translationData != null ? translationData.getValue() : null);
        }
        // Mask 0xc covers the alpha source or a full bind; null reads as 0f, which leaves the
        // button fully transparent.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(AlphaData.getValue())
                alphaDataGet = ViewDataBinding.safeUnbox(alphaData != null ? alphaData.getValue() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.container.setVisibility(visibilityIntData);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // View.setAlpha and setTranslationY exist only from API level 11, hence the guard on
            // both calls.
            if (getBuildSdkInt() >= 11) {

                this.closeButton.setAlpha(alphaDataGet);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.closeButton.setTranslationY(translationDataGet);
            }
        }
    }
}
