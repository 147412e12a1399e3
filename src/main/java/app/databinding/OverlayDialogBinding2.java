package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.overlay_dialog.OverlayDialogViewModel;

/**
 * Binding of dialog_overlay: the header (shown while the overlay is enabled) holds the back icon
 * (shown while cancelable), the title and the close icon; the body frame holds the child screens;
 * the loader covers them while loading. Back sends the view model's close, close its confirm.
 */
public class OverlayDialogBinding2 extends OverlayDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.body, 6);
    }

    private boolean dirty = true;

    public OverlayDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OverlayDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData: title, cancelable, close button, loading, overlay enabled.
        super(bindingComponent, root, 5
                , (AppCompatImageView) bindings[1]
                , (FrameLayout) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (AppCompatTextView) bindings[2]);
        iconPrimary.setOnClickListener(v -> {
            if (viewModel != null) viewModel.emitClose();
        });
        iconSecondary.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onConfirmClick();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(OverlayDialogViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 137) {
            setViewModel((OverlayDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        OverlayDialogViewModel model = viewModel;
        updateLiveDataRegistration(0, model == null ? null : model.getDialogTitle());
        updateLiveDataRegistration(1, model == null ? null : model.getCancelable());
        updateLiveDataRegistration(2, model == null ? null : model.getShowCloseButton());
        updateLiveDataRegistration(3, model == null ? null : model.isLoading());
        updateLiveDataRegistration(4, model == null ? null : model.getOverlayEnabled());
        if (model == null) {
            return;
        }
        titleText.setText(model.getDialogTitle().getValue());
        iconPrimary.setVisibility(safeUnbox(model.getCancelable().getValue()) ? View.VISIBLE : View.GONE);
        iconSecondary.setVisibility(safeUnbox(model.getShowCloseButton().getValue()) ? View.VISIBLE : View.GONE);
        loaderFrame.setVisibility(safeUnbox(model.isLoading().getValue()) ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(safeUnbox(model.getOverlayEnabled().getValue()) ? View.VISIBLE : View.GONE);
    }
}
