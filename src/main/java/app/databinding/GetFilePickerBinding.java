/*
 * Connects the file picker layout's three clickable areas to a GetFilePickerViewModel. On a full
 * rebind, executeBindings attaches one ClickHandler per area through setOnSafeClickListener. Each
 * handler carries a source id that onClick switches on to call onClosePicker, onCameraClicked or
 * onGalleryClicked. Because onClick reads the viewModel field at click time, a new view model
 * changes what clicks do without re-attaching listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewAdaptersKt;
import callback.ClickHandler;
import dm.EventBus;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.picker.GetFilePickerViewModel;

public class GetFilePickerBinding extends FilePickerBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.get_file_picker_body, 3);
        sViewsWithIds.put(R.id.iv_picker_camera, 4);
        sViewsWithIds.put(R.id.tv_picker_camera, 5);
        sViewsWithIds.put(R.id.iv_picker_gallery, 6);
        sViewsWithIds.put(R.id.tv_picker_gallery, 7);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x4, and
     * setViewModel ORs in 0x2.
     */
    private long dirtyFlags = -1L;
    // listeners
    private final View.OnClickListener galleryClickListener;
    private final View.OnClickListener cameraClickListener;
    private final View.OnClickListener documentClickListener;

    public GetFilePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: sViewsWithIds fills slots 3 to 7, and slots 0 to 2 are the root and the
        // views found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GetFilePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.actionsLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.galleryClickListener = new ClickHandler(this, 3);
        this.cameraClickListener = new ClickHandler(this, 1);
        this.documentClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source 1, attached to actionsLayout, calls onClosePicker; 2, on headerLayout, calls
        // onCameraClicked; 3, on contentLayout, calls onGalleryClicked. With no view model, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // viewModel.onClosePicker()
                    viewModel.onClosePicker();
                }
                break;
            }
            case 2: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // viewModel.onCameraClicked()
                    viewModel.onCameraClicked();
                }
                break;
            }
            case 3: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // viewModel.onGalleryClicked()
                    viewModel.onGalleryClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 35 goes to setListener and id 137 to setViewModel; any other id returns false.
        if (35 == variableId) {
            setListener((EventBus) variable);
        } else if (137 == variableId) {
            setViewModel((GetFilePickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable EventBus listener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.listener = listener;
    }

    @Override
    public void setViewModel(@Nullable GetFilePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings tests only 0x4, so the rebind this requests re-attaches nothing;
            // clicks reach the new model through onClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setViewModel's bit
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when 0x4 is set, which happens through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdaptersKt.setOnSafeClickListener(this.actionsLayout, this.cameraClickListener);
            ViewAdaptersKt.setOnSafeClickListener(this.headerLayout, this.documentClickListener);
            ViewAdaptersKt.setOnSafeClickListener(this.contentLayout, this.galleryClickListener);
        }
    }
}
