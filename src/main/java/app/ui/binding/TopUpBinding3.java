/*
 * Binds a top-up recipient form: a button, an image, a container, an input layout with an edit
 * text, a label, a recycler, separators and a caption, driven by a BaseTopUpViewModel held in
 * detail. Five LiveData local fields map to bits 0→1, 1→2, 2→4, 3→8 and 4→16; bit 64 marks a new
 * detail and 128 a full rebind. Every mask in executeBindings is 192 plus one field bit, so a new
 * detail or a full rebind refreshes every view, while a single LiveData change refreshes only its
 * own group. The click listeners and the edit-text watcher are attached once, on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ClickListener;
import app.topup.BaseTopUpViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;
import subscription2.PlanItem;
import topup.bindings.TopUpBindingAdapters;
import ui.ViewUtils;

public class TopUpBinding3 extends DetailBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The top and bottom separators carry no binding tags, so they are found by view id at
        // indexes 10 and 11.
        viewIdMap.put(ViewIds.separatorTop, 10);
        viewIdMap.put(ViewIds.separatorBottom, 11);
    }

    private long dirtyFlags = -1L;

    private final NestedScrollView scrollContainer;

    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    /**
     * Called by the text watcher installed in executeBindings whenever the edit text changes; it
     * reads the current string and the detail field.
     */
    private InverseBindingListener dataCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(TopUpBinding3.this.editText);
            BaseTopUpViewModel viewModel = TopUpBinding3.this.detail;
        }
    };

    public TopUpBinding3(DataBindingComponent bindingComponent, View root) {
        // 12 views are mapped in total.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includeBindings, viewIdMap));
    }

    private TopUpBinding3(DataBindingComponent bindingComponent, View root, Object[] inp) {
        // 5 observable local fields, ids 0 to 4, matching onFieldChange.
        super(bindingComponent, root, 5, (Button) inp[9], (ImageView) inp[8], (FrameLayout) inp[2], (TextInputLayout) inp[6], (TextView) inp[5], (TextInputEditText) inp[7], (RecyclerView) inp[3], (View) inp[10], (View) inp[4], (View) inp[11], (TextView) inp[1]);
        this.button.setTag(null);
        this.image.setTag(null);
        this.container.setTag(null);
        this.scrollContainer = (NestedScrollView) inp[0];
        this.scrollContainer.setTag(null);
        this.inputLayout.setTag(null);
        this.label.setTag(null);
        this.editText.setTag(null);
        this.recycler.setTag(null);
        this.separatorMiddle.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Id 2 is attached to the button and 1 to the image; onItemClick has an empty body for
        // both.
        this.primaryClickListener = new ClickListener(this, 2);
        this.secondaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Local field 3 sets bit 8, tested by mask 200.
     */
    private boolean onRecipientChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 sets bit 4, tested by mask 196.
     */
    private boolean onAmountChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 sets bit 16, tested by mask 208.
     */
    private boolean onNoteChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 sets bit 1, tested by mask 193.
     */
    private boolean onNameChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 2, tested by mask 194.
     */
    private boolean onEmailChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 sits inside every mask used in executeBindings (192, 193, 194, 196, 200, 208,
            // 223).
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 map to the name, email, amount, recipient and note handlers; anything
        // else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onNoteChanged((LiveData) object, fieldId);
                    }
                    return onRecipientChanged((LiveData) object, fieldId);
                }
                return onAmountChanged((LiveData) object, fieldId);
            }
            return onEmailChanged((LiveData) object, fieldId);
        }
        return onNameChanged((LiveData) object, fieldId);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only recipientNavigator and viewModel ids; other ids return false.
        if (Indexes.recipientNavigator == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setRecipientNavigator(null);
        } else if (Indexes.viewModel == variableId) {
            setDetail((BaseTopUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDetail(BaseTopUpViewModel detail) {
        this.detail = detail;
        synchronized (this) {
            // Bit 64 is also in every mask through 192 = 128|64.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    public void setRecipientNavigator(PlanItem recipientNavigator) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int i;
        int androidxDatabindingViewDataBindingSafeUnboxInt;
        boolean enabled;
        // 223 = 128|64|16|8|4|2|1, every assigned bit except 32.
        long j = dirtyFlags & 223;
        if (j != 0) {
            // 192 = 128|64; safeUnbox turns the null Integer into 0, which becomes the edit text's
            // max length.
            androidxDatabindingViewDataBindingSafeUnboxInt = (dirtyFlags & 192) != 0 ? ViewDataBinding.safeUnbox((Integer) null) : 0;
            // 193 = 192|1, the edit-text group.
            long j2 = dirtyFlags & 193;
            if (j2 != 0) {
                updateLiveDataRegistration(0, null);
            }
            // 200 = 192|8; when it is dirty, i becomes 8 (View.GONE). Bit 256 lands only in the
            // local copy.
            long j3 = dirtyFlags & 200;
            if (j3 != 0) {
                updateLiveDataRegistration(3, null);

                if (j3 != 0) {
                    dirtyFlags |= 256L;
                }
                i = 8;
            } else {
                i = 0;
            }
            // 194 = 192|2, the caption group.
            if ((dirtyFlags & 194) != 0) {
                updateLiveDataRegistration(1, null);
            }
            // 196 = 192|4; a null Boolean unboxes to false, so the button is disabled whenever
            // this group runs.
            if ((dirtyFlags & 196) != 0) {
                updateLiveDataRegistration(2, null);

                enabled = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                enabled = false;
            }
            // 208 = 192|16, the input-error group.
            long j4 = dirtyFlags & 208;
            if (j4 != 0) {
                updateLiveDataRegistration(4, null);
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxInt = 0;
            enabled = false;
            i = 0;
        }
        // Listeners, localized strings and the text watcher are set once, on a full rebind.
        if ((dirtyFlags & 128) != 0) {
            this.button.setOnClickListener(this.primaryClickListener);
            TextBindings.setLocalizedText(this.button, "top_up_someone_else_next_button_title", null);
            this.image.setOnClickListener(this.secondaryClickListener);
            TextBindings.setLocalizedText(this.label, "top_up_someone_else_new_recipient_title", null);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.dataCallback);
        }
        if ((196 & dirtyFlags) != 0) {
            this.button.setEnabled(enabled);
        }
        // Uses the value unboxed in the 192 group above.
        if ((dirtyFlags & 192) != 0) {
            ViewUtils.showAndNotify(this.container, null);
            TextViewBindingAdapter.setMaxLength(this.editText, androidxDatabindingViewDataBindingSafeUnboxInt);
        }
        // A null error clears any error shown on the input layout.
        if ((208 & dirtyFlags) != 0) {
            ViewUtils.setTextInputError(this.inputLayout, null);
        }
        // The label, recycler and middle separator share visibility i from the 200 group.
        if ((dirtyFlags & 200) != 0) {
            this.label.setVisibility(i);
            this.recycler.setVisibility(i);
            TopUpBindingAdapters.bindContacts(this.recycler, null, null);
            this.separatorMiddle.setVisibility(i);
        }
        // Edit-text content follows bit 1 or a full refresh.
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.editText, null);
        }
        // Caption text follows bit 2 or a full refresh.
        if ((dirtyFlags & 194) != 0) {
            this.caption.setText(null);
        }
    }

}
