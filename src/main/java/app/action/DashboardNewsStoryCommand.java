/*
 * Passes a news story state and its index into a NewsStoryFragment. The caller sets both through
 * withStory before the command is shown, because createFragment reads the fields as they are at
 * that moment.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.news.NewsStoryFragment;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DashboardNewsStoryScreenUiState;

public final class DashboardNewsStoryCommand extends BaseFragmentCommand {

    private DashboardNewsStoryScreenUiState story;

    private Integer storyIndex;

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public NewsStoryFragment createFragment(@NonNull FragmentActivity activity) {
        NewsStoryFragment fragment = NewsStoryFragment.Companion.newInstance(story, storyIndex);
        return fragment;
    }

    /**
     * Returns this so it can be chained at construction; null arguments leave the fields null and
     * are passed on unchanged.
     */
    public DashboardNewsStoryCommand withStory(final DashboardNewsStoryScreenUiState list, final Integer index) {
        story = list;
        storyIndex = index;
        return this;
    }
}
