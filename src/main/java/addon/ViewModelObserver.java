/*
 * Observer that, on each LiveData change, hands the value to an external call and then calls
 * AddOnViewModel.dispatchUpdate with null rather than the value.
 */
package addon;

import androidx.lifecycle.Observer;

public final class ViewModelObserver implements Observer {
    public final AddOnViewModel viewModel;

    public ViewModelObserver(AddOnViewModel addOnViewModel) {
        this.viewModel = addOnViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AddOnViewModel addOnViewModel = this.viewModel;
        android.support.v4.media.session.b_2.a(obj);
        AddOnViewModel.dispatchUpdate(addOnViewModel, null);
    }
}
