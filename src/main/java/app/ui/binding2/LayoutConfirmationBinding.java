package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.BindingVariables;
import confirm.ConfirmationActionConfig;
import confirm.DialogViewModel;

/**
 * Binding of the layout_confirmation layout, which the foundation mapper builds and the
 * confirmation dialog inflates as its ButtonPanelBinding: the view model's config gives the texts,
 * their gravity, the icon and whether the cancel button shows; the buttons call the view model.
 */
public class LayoutConfirmationBinding extends ButtonPanelBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public LayoutConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.container.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((DialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DialogViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        ConfirmationActionConfig config = viewModel.getConfig();
        titleText.setText(config.getTitle());
        titleText.setGravity(config.getTitleGravity());
        descriptionText.setText(config.getSubTitle());
        descriptionText.setGravity(config.getSubTitleGravity());
        Integer icon = config.getConfirmationIcon();
        if (icon != null) {
            iconView.setImageResource(icon);
        }
        iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        firstButton.setText(config.getConfirmationButtonText());
        firstButton.setOnClickListener(viewModel::onConfirmClicked);
        secondButton.setText(config.getCancelButtonText());
        secondButton.setVisibility(config.hasCancelButton() ? View.VISIBLE : View.GONE);
        secondButton.setOnClickListener(v -> viewModel.onCancelClicked());
    }
}
