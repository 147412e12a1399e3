package app.benefits;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

public final class CaptureActionObserver implements Observer {
    public final z_2 liveData;

    public CaptureActionObserver(z_2 mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        z_2 mediatorLiveData = this.liveData;
        android.support.v4.media.session.b_2.a(obj);
        MainViewModel.bindCaptureAction(mediatorLiveData, (Object) null);
    }
}
