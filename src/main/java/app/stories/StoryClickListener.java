package app.stories;

import android.view.View;

import com.lorrania.mva10.framework.stories.models.Story;

/**
 * Story Click Listener Interface
 */
public interface StoryClickListener {

    /**
     * Click Listener for Story
     *
     * @param view     current view
     * @param story    clicked Story Item
     * @param position Position of story in list
     */
    void onStoryItemClick(View view, Story story, int position);
}
