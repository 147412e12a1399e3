/*
 * Restores story state from a SavedStateHandle on creation, reading the story, the story list and
 * the position under fixed keys. The story and the list go into MutableLiveData for observers; the
 * position is kept as a plain int.
 */
package app.story;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.stories.StoryEventListener;
import hi.StoryUiState;

import kotlin.jvm.internal.Intrinsics;

/** ViewModel for holding story state, position, and story list. */
public final class StoryViewModel extends ViewModel {
    private StoryEventListener currentStory;
    private int position;
    private MutableLiveData storyLiveData = new MutableLiveData();
    private MutableLiveData storyListLiveData = new MutableLiveData();
    private final MutableLiveData<StoryUiState> positionLiveData = new MutableLiveData<>();

    public StoryViewModel(SavedStateHandle handle) {
        super();
        Intrinsics.checkNotNullParameter(handle, "handle");
        // A missing key sets the live data's value to null.
        this.getStoryLiveData().setValue(handle.get("STORY_KEY"));
        // A missing position key gives 0; a stored value that is not an Integer throws
        // ClassCastException.
        Integer storedPosition = (Integer) handle.get("STORY_POSITION_KEY");
        this.setPosition(storedPosition == null ? 0 : storedPosition.intValue());
        this.getStoryListLiveData().setValue(handle.get("STORY_LIST_KEY"));
    }

    public final StoryEventListener getCurrentStory() {
        return currentStory;
    }

    public final MutableLiveData getStoryLiveData() {
        return storyLiveData;
    }

    public final MutableLiveData<StoryUiState> getPositionLiveData() {
        return positionLiveData;
    }

    public final MutableLiveData getStoryListLiveData() {
        return storyListLiveData;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
