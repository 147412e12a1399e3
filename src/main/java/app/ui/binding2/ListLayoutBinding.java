/*
 * Holds a constraint-layout root and a RecyclerView for a list layout and passes the binding
 * component, root view and observable-field count up to ViewDataBinding; concrete subclasses
 * locate the two views and hand them to this constructor.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    protected ListLayoutBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount, final androidx.constraintlayout.widget.ConstraintLayout root, final androidx.recyclerview.widget.RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
    }
}
