/*
 * Holds a RecyclerView between two guidelines, plus two variables, an EventBus and an
 * InvoicesViewModel, whose setters a subclass implements. The getter and setter pairs only map
 * onto those: the model is the second variable and the event model is the first.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dm.EventBus;
import invoices.InvoicesViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final Guideline startGuide;
    public final Guideline endGuide;
    public final RecyclerView list;

    /**
     * Both variables are protected and start null; the public getters below return them as stored.
     */
    @Nullable
    protected EventBus firstModel;

    @Nullable
    protected InvoicesViewModel secondModel;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, Guideline startGuide, Guideline endGuide,
                                  RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.list = list;
    }

    public abstract void setFirstModel(@Nullable EventBus firstModel);

    public abstract void setSecondModel(@Nullable InvoicesViewModel secondModel);

    /** The two variables under the names the invoices screen binds them by. */
    @Nullable
    public InvoicesViewModel getModel() {
        return secondModel;
    }

    public void setModel(@Nullable InvoicesViewModel model) {
        // Goes through the abstract setter rather than the field, so whatever the subclass does on
        // assignment also happens here.
        setSecondModel(model);
    }

    @Nullable
    public EventBus getEventModel() {
        return firstModel;
    }

    public void setEventModel(@Nullable EventBus eventModel) {
        // Likewise delegates, keeping the subclass's setter the only place the variable changes.
        setFirstModel(eventModel);
    }
}
