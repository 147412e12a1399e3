package app.benefits;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

public final class FocusActionObserver implements Observer {
    public final z_2 liveData;
    public final MainViewModel viewModel;

    public FocusActionObserver(z_2 mediatorLiveData, MainViewModel mainViewModel) {
        this.liveData = mediatorLiveData;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        z_2 mediatorLiveData = this.liveData;
        MainViewModel mainViewModel = this.viewModel;
        android.support.v4.media.session.b_2.a(obj);
        MainViewModel.bindFocusAction(mediatorLiveData, mainViewModel, (Object) null);
    }
}
