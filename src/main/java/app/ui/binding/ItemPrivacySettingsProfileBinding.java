package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.async.StateModel;
import kotlin.jvm.functions.Function0;

/**
 * Binding of layout item_privacy_settings_profile: the views of CallbackImageBinding, each at its
 * binding_N tag. The variables are kept for the callers and the views are left as the layout draws
 * them.
 */
public class ItemPrivacySettingsProfileBinding extends CallbackImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private StateModel mStateModel;

    public ItemPrivacySettingsProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPrivacySettingsProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickAction(Function0 clickAction) {
        this.mClickAction = clickAction;
        requestRebind();
    }

    @Override
    public void setStateModel(StateModel stateModel) {
        this.mStateModel = stateModel;
        requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        requestRebind();
    }
}
