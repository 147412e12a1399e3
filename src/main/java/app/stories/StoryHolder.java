/*
 * Process-wide singleton holding a static MutableLiveData for the current story. getStoryLiveData
 * returns that one instance, so every caller observes and posts to the same holder.
 * onStorySelected only null-checks its arguments, and the repository, preloader and action getters
 * return null.
 */
package app.stories;

import androidx.lifecycle.MutableLiveData;

import com.lorrania.mva10.framework.stories.models.Story;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import storydata.StoryRepository;
import storypreload.StoryPreloader;

public final class StoryHolder  {
    public static final StoryHolder INSTANCE = new StoryHolder();
    /**
     * Created non-null when the class loads, so getStoryLiveData's guard passes unless this field
     * is later set to null.
     */
    private static MutableLiveData<Story> storyLiveData = new MutableLiveData<>();
    private static boolean autoPlay = true;

    private StoryHolder() {
    }


    public final StoryRepository getStoryRepository() {
        return null;
    }

    public final StoryPreloader getStoryPreloader() {
        return null;
    }

    public final MutableLiveData<Story> getStoryLiveData() {
        MutableLiveData<Story> story = storyLiveData;
        // Throws IllegalStateException instead of returning null, so callers never receive a null
        // holder.
        if (story == null) {
            throw new IllegalStateException("StoryLiveData should be initialized".toString());
        }
        return story;
    }

    public void onStorySelected(Story story, int position, ArrayList stories) {
        Intrinsics.checkNotNullParameter(story, "story");
        Intrinsics.checkNotNullParameter(stories, "stories");
    }

    public final ActionCardAdapter getStoryActions() {
        return null;
    }


}
