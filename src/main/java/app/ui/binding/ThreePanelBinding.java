/*
 * Abstract binding for a ConstraintLayout root that holds three nested bindings as header, body
 * and footer panels. A BaseAutoTopUpViewModel and a LifecycleOwner are kept in protected fields
 * for subclasses. It has no setters or inflate helpers of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.topup.BaseAutoTopUpViewModel;

public abstract class ThreePanelBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final BaseTopUpBinding headerPanel;
    public final FrameContainerBinding bodyPanel;
    public final FrameViewModelBinding footerPanel;
    protected BaseAutoTopUpViewModel mPanelModel;
    protected androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    /**
     * The nested panel bindings are passed in already built and stored as final fields.
     */
    protected ThreePanelBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, BaseTopUpBinding headerPanel, FrameContainerBinding bodyPanel, FrameViewModelBinding footerPanel) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerPanel = headerPanel;
        this.bodyPanel = bodyPanel;
        this.footerPanel = footerPanel;
    }
}
