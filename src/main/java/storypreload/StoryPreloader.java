package storypreload;

/**
 * The stories' media preloader as StoryHolder hands it out; no caller reads anything from it.
 */
public final class StoryPreloader {
}
