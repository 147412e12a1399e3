/*
 * Concrete binding for a story item. It fills the inherited story views and its own header,
 * progress and text views from a Story, and forwards clicks on the story image to a
 * StoryEventListener. The setters for position, story and header store the value, set a bit in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then rewrites
 * only the views the set bits affect. Position and header are read at click time rather than bound
 * to views, so changing them rewrites nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.stories.models.Story;
import com.lorrania.mva10.framework.stories.ui.components.storycontent.StoryProgressCustomView;

import app.ui.clicks.ViewClickUtils;
import listeners.ClickListener;
import resources.Indexes;
import resources.ViewIds;
import app.stories.StoryEventListener;
import app.stories2.StoryViewUtils;
import app.widgets.BindingAdapters;

public class StoryItemBinding extends StoryContentBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts inflateInfo = null;
    /**
     * Id-mapped views: indicatorLayout fills slot 8 and storyProgress fills slot 9. They are found
     * by view id rather than by binding tag.
     */
    private static final SparseIntArray sparseIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private final LinearLayout headerLayout;
    private final LinearLayout progressLayout;
    private final TextView subtitleText2;
    /**
     * Bits are 1 for position, 2 for story, 4 for header and 8 for a full rebind. The initial -1
     * is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    private final TextView titleText;

    static {
        sparseIds.put(ViewIds.indicatorLayout, 8);
        sparseIds.put(ViewIds.storyProgress, 9);
    }

    public StoryItemBinding(DataBindingComponent component, View view) {
        // Ten slots: slots 0 to 7 come from tagged views, and slots 8 and 9 come from sparseIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, inflateInfo, sparseIds));
    }

    private StoryItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 0, 7, 8, 3, 9 and 1 go to the superclass constructor. Slots 2, 4, 5 and 6 are kept
        // in this class's fields.
        super(component, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[3], (StoryProgressCustomView) bindings[9], (TextView) bindings[1]);
        // setTag(null) is applied only to tag-mapped views. The id-mapped slots 8 and 9 are not
        // touched.
        storyLayout.setTag(null);
        storyImage.setTag(null);
        captionText.setTag(null);
        headerLayout = (LinearLayout) bindings[2];
        headerLayout.setTag(null);
        progressLayout = (LinearLayout) bindings[4];
        progressLayout.setTag(null);
        titleText = (TextView) bindings[5];
        titleText.setTag(null);
        subtitleText2 = (TextView) bindings[6];
        subtitleText2.setTag(null);
        badgeText.setTag(null);
        setRootTag(root);
        // This binding is the listener's callback, registered with id 1, which onItemClick does
        // not read.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads position, header and story at click time, so the latest setter values apply without a
     * rebind. With no header nothing happens, while a null story or position is passed on as it
     * is.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        Integer position = this.position;
        StoryEventListener listener = this.header;
        Story story = this.story;
        if (listener != null) {
            listener.onStoryClicked(story, position);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Each branch casts value to the variable's type, so a value of the wrong type throws
        // ClassCastException. An unknown id returns false.
        if (Indexes.position == variableId) {
            setPosition((Integer) value);
        } else if (Indexes.story == variableId) {
            setStory((Story) value);
        } else if (Indexes.header == variableId) {
            setHeader((StoryEventListener) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setHeader(StoryEventListener header) {
        this.header = header;
        synchronized(this) {
            // Bit 4 lies outside both masks in executeBindings, so a header change only makes
            // hasPendingBindings true until the next pass. For example, 4 & 10 = 0 and 4 & 8 = 0.
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(Indexes.header);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 1 is likewise unused by executeBindings. Position matters only in onItemClick.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(Indexes.position);
        super.requestRebind();
    }

    @Override
    public void setStory(Story story) {
        this.story = story;
        synchronized(this) {
            // Bit 2 falls inside mask 10, so a new story rewrites the titles, visibilities and
            // countdown on the next pass.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(Indexes.story);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized(this) {
            currentDirtyFlags = dirtyFlags;
            // Snapshot and clear happen under one lock, so a setter running after this point
            // leaves its bit for the next pass.
            dirtyFlags = 0L;
        }

        String storyTitle = null;
        // Read after the lock is released. With a null story the flags stay false and the title
        // stays null, so all three text views are cleared and progressLayout receives visibility
        // false.
        Story story = this.story;
        boolean isFeatured = false;
        boolean isCountdown = false;

        // Mask 10 covers bits 2 and 8, meaning a story change or a full rebind. For example,
        // invalidateAll leaves 8, and 8 & 10 = 8, so the story values are read.
        if ((10L & currentDirtyFlags) != 0L && story != null) {
            isFeatured = story.getFeatured();
            isCountdown = story.getCountdown();
            storyTitle = story.getTitle();
        }

        if ((8L & currentDirtyFlags) != 0L) {
            // The debounced click listener is attached only on a full rebind, not on each story
            // change.
            ViewClickUtils.setDebouncedClickListener(storyImage, clickListener);
        }

        if ((10L & currentDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(captionText, storyTitle);
            // The whole Story, possibly null, is handed to these helpers instead of single values.
            StoryViewUtils.bindLayoutVisibility(headerLayout, story);
            BindingAdapters.bindVisibility(progressLayout, isCountdown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, storyTitle);
            StoryViewUtils.bindCountdown(subtitleText2, story);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(badgeText, storyTitle);
            StoryViewUtils.bindVisibility(badgeText, isFeatured, isCountdown);
        }
    }
}
