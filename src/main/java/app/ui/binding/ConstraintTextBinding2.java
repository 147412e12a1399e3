/*
 * Base binding for a constraint layout holding two text views. It keeps a protected DataViewModel
 * for subclasses and has no inflate helper, so instances come only from subclass constructors.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dashboard3.DataViewModel;

public abstract class ConstraintTextBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView firstText;

    protected DataViewModel model;

    public final TextView secondText;


    protected ConstraintTextBinding2(Object component, View view, int dirty, ConstraintLayout container,
                                     TextView firstText, TextView secondText) {
        super(component, view, dirty);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
