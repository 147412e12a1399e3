/*
 * Signals once that a story's content should be shown, by posting a OneTimeEvent that wraps true.
 */
package app.stories2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.viewmodel2.OneTimeEvent;

public final class StoryViewModel extends ViewModel {
    private final MutableLiveData<OneTimeEvent<Boolean>> stateLiveData;

    public StoryViewModel() {
        MutableLiveData<OneTimeEvent<Boolean>> mutableLiveData = new MutableLiveData<>();
        this.stateLiveData = mutableLiveData;
    }

    public final void showContent() {
        // setValue requires the main thread, and each call makes a new event, so repeated calls
        // signal again.
        this.stateLiveData.setValue(new OneTimeEvent<>(true));
    }

}
