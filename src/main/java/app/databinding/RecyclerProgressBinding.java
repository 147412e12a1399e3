/*
 * Declares references, for a generated subclass, to a layout of a title, a RecyclerView and a
 * ProgressBar set between start and end guidelines. It keeps an EventBus in mAdapterModel and a
 * BrivaNorViewModel in mViewModel. Only the latter has a setter and a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import events.EventBus;
import app.zenrabex.BrivaNorViewModel;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

    protected EventBus mAdapterModel;

    protected BrivaNorViewModel mViewModel;

    public final Guideline endGuideline;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Guideline startGuideline;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * The two guidelines share a type and come last, start before end; swapping them would compile
     * unnoticed.
     */
    protected RecyclerProgressBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , AppCompatTextView titleText
            , ProgressBar progressBar
            , Guideline startGuideline
            , Guideline endGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    public abstract void setViewModel(BrivaNorViewModel ViewModel);

    /**
     * Returns null until a subclass assigns mViewModel.
     */
    public BrivaNorViewModel getViewModel() {
        return mViewModel;
    }
}
