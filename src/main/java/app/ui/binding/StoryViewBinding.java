/*
 * Holds a progress container, a ContentLoadingProgressBar and a TextureView for a story page, plus
 * protected fields for a position, a Story and a StoryViewModel. It declares no setters or inflate
 * factory, and since those fields are protected, only subclasses and classes in this package reach
 * them.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.stories2.StoryViewModel;
import com.lorrania.mva10.framework.stories.models.Story;

public abstract class StoryViewBinding extends ViewDataBinding {
    public final LinearLayout progressContainer;
    public final ContentLoadingProgressBar progressBar;
    public final TextureView videoView;
    protected Integer mPosition;
    protected Story mStory;
    protected StoryViewModel mPresenter;

    protected StoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout progressContainer, ContentLoadingProgressBar progressBar,
        TextureView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
    }
