package storydata;

/**
 * The stories' data source as StoryHolder hands it out; no caller reads anything from it.
 */
public final class StoryRepository {
}
