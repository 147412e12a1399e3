/*
 * Shares the story LiveData owned by StoryHolder, so every instance observes the same data.
 * Creating an instance also calls the holder's story-actions and preloader getters, and starts an
 * empty set of seen ids.
 */
package app.stories.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.stories.ActionCardAdapter;
import app.stories.StoryHolder;

import java.util.HashSet;

public final class StoryViewModel extends ViewModel {

    private MutableLiveData liveData;
    private final HashSet seenIds;

    {
        StoryHolder holder = StoryHolder.INSTANCE;

        liveData = holder.getStoryLiveData();
        holder.getStoryActions();
        holder.getStoryPreloader();
        seenIds = new HashSet();
    }

    public final MutableLiveData getLiveData() {
        return liveData;
    }

    public final ActionCardAdapter getSelectedStory() {
        return null;
    }
}
