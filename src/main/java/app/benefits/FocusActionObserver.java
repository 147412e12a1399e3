/*
 * On each change, calls MainViewModel.bindFocusAction with the LiveData and MainViewModel given at
 * construction plus null; the emitted value itself is not forwarded.
 */
package app.benefits;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

public final class FocusActionObserver implements Observer {
    public final LiveData liveData;
    public final MainViewModel viewModel;

    public FocusActionObserver(LiveData mediatorLiveData, MainViewModel mainViewModel) {
        this.liveData = mediatorLiveData;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveData mediatorLiveData = this.liveData;
        MainViewModel mainViewModel = this.viewModel;
        android.support.v4.media.session.b_2.a(obj);
        MainViewModel.bindFocusAction(mediatorLiveData, mainViewModel, (Object) null);
    }
}
