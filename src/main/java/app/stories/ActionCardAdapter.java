package app.stories;

/**
 * The header data of the stories strip (StoryViewModel.getSelectedStory, StoryAdapter's headerData); its callers only pass it on.
 */
public class ActionCardAdapter {
}
