package app.stories;

import com.lorrania.mva10.framework.stories.models.Story;

/**
 * Callbacks for a story being viewed, clicked, closed or moved to another position. Each one
 * carries an int count or position.
 */
public interface StoryEventListener {
    void onStoryViewed(Story story, int storyViewCount);
    void onStoryClicked(Story story, int storyClickCount);
    void onStoryClosed(int storyClosedCount);
    void onStoryPositionChanged(int storyPosition);
}
