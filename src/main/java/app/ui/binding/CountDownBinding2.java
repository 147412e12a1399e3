/*
 * Binds a Story, a countdown value in seconds and a StoryClickListener onto a story item made of a
 * countdown view, a container, an icon, a label and a root layout. Each setter stores its value
 * and sets one bit. Only a story change (0x2) or a full pass (0x8) redraws the views. Seconds and
 * the listener are not bound to views; onItemClick reads them when a click arrives. The first full
 * pass gives the root a debounced click listener that calls back into onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.clicks.ViewClickUtils;
import com.lorrania.mva10.framework.stories.models.Story;
import com.lorrania.mva10.framework.stories.ui.components.countdown.CountDownCustomView;
import listeners.ClickListener;
import resources.DrawableLoader;
import resources.DrawableIds;
import resources.Indexes;
import app.stories.StoryClickListener;
import app.stories.ui.StoryBindings;
import app.widgets.WidgetBindings;

public class CountDownBinding2 extends CountDownBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // pending changes, one bit per variable
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    // listeners
    @Nullable
    private final View.OnClickListener callback;

    /**
     * mapBindings collects five views: 0 the root layout, 1 the container, 2 the image, 3 the
     * label and 4 the countdown view.
     */
    public CountDownBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CountDownBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no slot to handle.
        super(bindingComponent, root, 0
                , (CountDownCustomView) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.countDownView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickListener(this, 1);
        // Replaces the initial -1 with 0x8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bits: 0x1 seconds, 0x2 story, 0x4 click listener, 0x8 full pass. 0x8 alone redraws
     * everything, because both tests in executeBindings include it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the id against the three variable indexes in turn, and unknown ids return false. Each
     * value is cast, so a non-null object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Indexes.seconds == variableId) {
            setSeconds((Integer) variable);
        } else if (Indexes.story == variableId) {
            setStory((Story) variable);
        } else if (Indexes.storyClickListener == variableId) {
            setViewModel((StoryClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No test in executeBindings includes 0x4, so a new listener changes no view. It is picked up
     * by the next onItemClick.
     */
    @Override
    public void setViewModel(@Nullable StoryClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Indexes.storyClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is not tested either. Example: setSeconds(5) leaves dirtyFlags at 0x1, 0x1 & 0xa is
     * 0 and 0x1 & 0x8 is 0, so the pass only clears the bit.
     */
    @Override
    public void setSeconds(@Nullable Integer Seconds) {
        this.countdownSeconds = Seconds;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.seconds);
        super.requestRebind();
    }

    @Override
    public void setStory(@Nullable Story Story) {
        this.story = Story;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.story);
        super.requestRebind();
    }

    /**
     * No observed fields, so every callback returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String storyTitle = null;
        boolean storyIsShown = false;
        String storyIcon = null;
        Story story = this.story;
        // 0xa is the story bit (0x2) or the full-pass bit (0x8). A null story leaves title and
        // icon null and shown false, and those values are still passed to the binders below.
        if ((dirtyFlags & 0xaL) != 0) {

            if (story != null) {
                // read story.getShown()
                storyIsShown = story.getShown();
                // read story.getTitle()
                storyTitle = story.getTitle();
                // read story.getIcon()
                storyIcon = story.getIcon();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            StoryBindings.bindCountdown(this.countDownView, story);
            StoryBindings.setStoryBorder(this.container, storyIsShown);
            // The placeholder drawable is loaded from the image view's context on each story pass.
            // It is handed to setImageWithTint together with the icon string.
            WidgetBindings.setImageWithTint(this.imageView, storyIcon, DrawableLoader.getDrawable(this.imageView.getContext(), DrawableIds.storyIconPlaceholder), null);
            StoryBindings.setTextOrHide(this.label, storyTitle);
        }
        // Only a full pass installs the debounced listener on the root. Later story changes leave
        // it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewClickUtils.setDebouncedClickListener(this.rootLayout, this.callback);
        }
    }

    /**
     * Reads listener, seconds and story at click time. With no listener the click is dropped. A
     * null story or null seconds is passed on as is.
     */
    @Override
    public final void onItemClick(int position, View view) {
        StoryClickListener viewModel = this.viewModel;
        Integer seconds = this.countdownSeconds;
        Story story = this.story;
        if (viewModel != null) {


            viewModel.onStoryItemClick(view, story, seconds);
        }
    }

}
