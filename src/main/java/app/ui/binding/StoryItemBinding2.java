/*
 * Abstract data-binding holder for a story item layout with a LinearLayout container and an
 * ImageView. It also holds three nullable variables, a StoryViewModel, an Integer position and a
 * Story, which only subclasses can read or write because no setters are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.stories.models.Story;
import app.stories2.StoryViewModel;

public abstract class StoryItemBinding2 extends ViewDataBinding {

    @Nullable
    public final LinearLayout container;

    @Nullable
    public final ImageView image;

    @Nullable
    protected StoryViewModel dataModel;

    @Nullable
    protected Integer position;

    @Nullable
    protected Story story;

    protected StoryItemBinding2(Object bindingComponent, View root, int localFieldCount,
        LinearLayout container, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }
}
