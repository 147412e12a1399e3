/*
 * Binds the speed test start screen to a SpeedTestStartViewModel: three LiveData strings fill
 * value3, value4 and value5, a LiveData Boolean shows or hides titleText, and value6 gets a
 * debounced click that calls runSecondaryTask on the model. Each LiveData is registered in its own
 * local field slot, so a change arrives through onFieldChange, sets that slot's dirty bit and
 * requests a rebind. executeBindings then re-reads and re-applies only the values whose masks
 * include a set bit. The click listener is built once in the constructor and attached only on a
 * full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;
import ui.binding.ViewAdaptersKt;

public class SpeedTestStartBindingImpl extends SpeedTestStartBinding5 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, placed in slots 6 to 22; slot 0 and slots 1 to 5 are not
     * listed, so mapBindings fills them from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.speed_test_result_container, 8);
        sViewsWithIds.put(R.id.speed_test_result_title, 9);
        sViewsWithIds.put(R.id.download_result_box, 10);
        sViewsWithIds.put(R.id.speed_test_result_icon, 11);
        sViewsWithIds.put(R.id.speed_test_result_type, 12);
        sViewsWithIds.put(R.id.first_divider, 13);
        sViewsWithIds.put(R.id.upload_result_box, 14);
        sViewsWithIds.put(R.id.speed_test_result_icon_2, 15);
        sViewsWithIds.put(R.id.speed_test_result_type_2, 16);
        sViewsWithIds.put(R.id.second_divider, 17);
        sViewsWithIds.put(R.id.ping_result_box, 18);
        sViewsWithIds.put(R.id.speed_test_result_icon_3, 19);
        sViewsWithIds.put(R.id.speed_test_result_type_3, 20);
        sViewsWithIds.put(R.id.third_divider, 21);
        sViewsWithIds.put(R.id.possible_actions_list, 22);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * A single listener with source id 1; each click is routed back to onClick in this class.
     */
    private final android.view.View.OnClickListener mCallback1;

    public SpeedTestStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots cover indexes 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SpeedTestStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per observed LiveData: upload text, download text, ping text and
        // quality flag, in slots 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // The root scroll view is kept here rather than passed to the superclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.value3.setTag(null);
        this.value4.setTag(null);
        this.value5.setTag(null);
        this.value6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The rebind requested here attaches mCallback1, which is assigned just before.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is flag 5, which appears in every mask in executeBindings, so the next
                // pass reads all four values and reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 137 is accepted; other ids return false and leave the model unchanged.
        if (137 == variableId) {
            setViewModel((it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SpeedTestStartViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10L is in all four read masks, so a new model makes every LiveData be fetched and
            // re-registered; it is not 0x20L, so the click listener is left as it is.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that property 137 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings: 0 upload text (bit 0x1), 1
        // download text (0x2), 2 ping text (0x4), 3 quality flag (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadSpeed((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeUploadSpeed((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangePingValue((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeVisibilityFlag((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadSpeed(androidx.lifecycle.LiveData ViewModelDownloadSpeedText, int fieldId) {
        // Only field id 0 marks the bit and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadSpeed(androidx.lifecycle.LiveData ViewModelUploadSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePingValue(androidx.lifecycle.LiveData ViewModelPingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(androidx.lifecycle.LiveData ViewModelQualityAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null and false defaults carry through when the model or a LiveData is missing.
        java.lang.String viewModelDownloadSpeedTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUploadSpeedText = null;
        java.lang.String viewModelUploadSpeedTextGetValue = null;
        java.lang.String viewModelPingTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelQualityAvailable = null;
        int viewModelQualityAvailableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDownloadSpeedText = null;
        boolean viewModelQualityAvailableGetValue = false;
        java.lang.Boolean viewModelQualityAvailableGetValueJavaLangObjectNull = null;
        it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPingText = null;

        // 0x3fL covers bits 0 to 5, the flags set by the observers, setViewModel and
        // invalidateAll. Right after construction only 0x20 is set: every mask below matches, and
        // with no model all four registrations are cleared, the texts get null, titleText becomes
        // GONE and the listener is attached.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31L is 0x20 | 0x10 | 0x1: the upload text is re-read on a full invalidate, a new
            // model or an upload change. A ping change alone leaves 0x4, which fails this test, so
            // value4 is not touched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadSpeedText
                        viewModelUploadSpeedText = viewModel.getUploadSpeedText();
                    }
                    // Registering into slot 0 replaces whatever LiveData was there before; with a
                    // null model this passes null and drops the old registration.
                    updateLiveDataRegistration(0, viewModelUploadSpeedText);


                    // getValue is read only when a LiveData exists; otherwise the null default
                    // stays.
                    if (viewModelUploadSpeedText != null) {
                        // read viewModel.uploadSpeedText.getValue()
                        viewModelUploadSpeedTextGetValue = viewModelUploadSpeedText.getValue();
                    }
            }
            // 0x32L: full invalidate, new model or a download change reported through slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadSpeedText
                        viewModelDownloadSpeedText = viewModel.getDownloadSpeedText();
                    }
                    updateLiveDataRegistration(1, viewModelDownloadSpeedText);


                    if (viewModelDownloadSpeedText != null) {
                        // read viewModel.downloadSpeedText.getValue()
                        viewModelDownloadSpeedTextGetValue = viewModelDownloadSpeedText.getValue();
                    }
            }
            // 0x34L: full invalidate, new model or a ping change reported through slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pingText
                        viewModelPingText = viewModel.getPingText();
                    }
                    updateLiveDataRegistration(2, viewModelPingText);


                    if (viewModelPingText != null) {
                        // read viewModel.pingText.getValue()
                        viewModelPingTextGetValue = viewModelPingText.getValue();
                    }
            }
            // 0x38L: full invalidate, new model or a quality change reported through slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qualityAvailable
                        viewModelQualityAvailable = viewModel.getQualityAvailable();
                    }
                    updateLiveDataRegistration(3, viewModelQualityAvailable);


                    if (viewModelQualityAvailable != null) {
                        // read viewModel.qualityAvailable.getValue()
                        viewModelQualityAvailableGetValueJavaLangObjectNull = viewModelQualityAvailable.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value hides titleText with GONE.
                    viewModelQualityAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQualityAvailableGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelQualityAvailableGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.qualityAvailable.getValue() ? View.VISIBLE : View.GONE
                    viewModelQualityAvailableViewVISIBLEViewGONE = ((viewModelQualityAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written under the same mask used to read its value, so a view is only
        // touched when that value was recomputed.
        if ((dirtyFlags & 0x38L) != 0) {

            this.titleText.setVisibility(viewModelQualityAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.value3, viewModelDownloadSpeedTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.value4, viewModelUploadSpeedTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.value5, viewModelPingTextGetValue);
        }
        // Only a full invalidate (0x20) attaches the listener; a model change does not need to,
        // because onClick reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewAdaptersKt.setDebouncedClickListener(this.value6, mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read when the click happens; with no model bound the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.runSecondaryTask();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadSpeedText
        flag 1 (0x2L): viewModel.downloadSpeedText
        flag 2 (0x4L): viewModel.pingText
        flag 3 (0x8L): viewModel.qualityAvailable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.qualityAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.qualityAvailable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
