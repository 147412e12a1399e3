/*
 * On each change, calls MainViewModel.bindResumeAction with the LiveData given at construction and
 * null; the emitted value itself is not forwarded.
 */
package app.benefits;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

public final class ResumeActionObserver implements Observer {
    public final LiveData liveData;

    public ResumeActionObserver(LiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveData mediatorLiveData = this.liveData;
        android.support.v4.media.session.b_2.a(obj);
        MainViewModel.bindResumeAction(mediatorLiveData, (Object) null);
    }
}
