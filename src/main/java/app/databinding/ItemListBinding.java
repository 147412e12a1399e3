/*
 * Base binding for a list screen: a RecyclerView between two guidelines, plus a BrivaNorViewModel
 * data slot that subclasses fill through setData and that callers read back through getData.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.BrivaNorViewModel;
import events.EventBus;

public abstract class ItemListBinding extends ViewDataBinding {
    protected BrivaNorViewModel itemData;
    protected EventBus itemViewState;
    public final RecyclerView recyclerView;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;

    public abstract void setData(BrivaNorViewModel brivaNorViewModel);

    public BrivaNorViewModel getData() {
        return itemData;
    }

    /**
     * The first guideline becomes guidelineStart and the second becomes guidelineEnd, so the
     * caller must pass start before end.
     */
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Guideline guideline, Guideline guideline2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
    }
}
