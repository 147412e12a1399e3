/*
 * Abstract binding for a list screen: a RecyclerView inside a NestedScrollView within a
 * FrameLayout, plus two included sections for error and empty content, driven by an
 * ActivePlansViewModel. It has no inflate method, so a subclass constructor supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plans.ActivePlansViewModel;

public abstract class ScrollableListBinding extends ViewDataBinding {
        public final FrameLayout container;
        public final NestedScrollView scrollView;
        /**
         * Included layouts are exposed as their own bindings, so each section can be bound and
         * shown independently.
         */
        public final ErrorLayoutBinding headerSection;
        public final EmptyContentBinding footerSection;
        public final RecyclerView recyclerView;
    protected ActivePlansViewModel mViewModel;
    protected ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , NestedScrollView scrollView
        , ErrorLayoutBinding headerSection
        , EmptyContentBinding footerSection
        , RecyclerView recyclerView
        ) {
        // Fields take the arguments by name and position; a subclass must keep this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.recyclerView = recyclerView;
    }
}
