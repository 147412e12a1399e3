package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;

/**
 * Base with no views of its own. Subclasses keep their BrivaNorViewModel in viewModel.
 */
public abstract class ViewModelHolderBinding extends ViewDataBinding {


    // variables
    protected BrivaNorViewModel viewModel;



    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
