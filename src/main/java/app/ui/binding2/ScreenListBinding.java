/*
 * Holds the views of a list screen: top and bottom coordinator layouts, a back icon, a button, a
 * constraint-layout root, a RecyclerView, two guidelines, a placeholder image and an overlay view.
 * The constructor passes the binding component, root view and observable-field count to
 * ViewDataBinding, then stores each handle once.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorBottom;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorTop;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backIcon;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @androidx.annotation.NonNull
    public final android.widget.ImageView placeholder;
    @androidx.annotation.NonNull
    public final android.view.View overlay;

    /**
     * Parameters arrive in a different order from the field declarations; subclasses must follow
     * this parameter order, because the two coordinators, two image views and two guidelines share
     * types and a swap would still compile.
     */
    protected ScreenListBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount, final androidx.appcompat.widget.AppCompatButton button, final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorBottom, final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorTop, final android.widget.ImageView backIcon, final androidx.constraintlayout.widget.ConstraintLayout root, final androidx.recyclerview.widget.RecyclerView list, final androidx.constraintlayout.widget.Guideline guidelineStart, final androidx.constraintlayout.widget.Guideline guidelineEnd, final android.widget.ImageView placeholder, final android.view.View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.coordinatorBottom = coordinatorBottom;
        this.coordinatorTop = coordinatorTop;
        this.backIcon = backIcon;
        this.root = root;
        this.list = list;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.placeholder = placeholder;
        this.overlay = overlay;
    }
}
