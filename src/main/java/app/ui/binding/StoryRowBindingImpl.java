/*
 * Binds a story row. The container shows a story button's title and colour, the title text shows
 * the story with a button text colour, and a debounced click on the container calls showContent on
 * the current StoryViewModel. Setters store a value, set a dirty bit (presenter 2, story 4, full
 * rebind 8) and request a rebind; executeBindings clears the bits and redoes only the work they
 * select. The presenter is read at click time, so changing it needs no rebinding.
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

import app.ui.clicks.ViewClickUtils;
import listeners.ClickListener;
import resources.Indexes;
import resources.ViewIds;
import app.stories2.StoryViewModel;
import app.stories.bindings.StoryBindingAdapter;

public class StoryRowBindingImpl extends StoryItemBinding2 implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The image, found by view id, goes to slot 3 of the four-slot array. Slots 0 to 2 are
        // cast to the root, the container and the title.
        viewsWithIds.put(ViewIds.storyImage, 3);
    }

    public StoryRowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private StoryRowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // fieldCount 0 means no fields are observed, and onFieldChange answers false to any call.
        super(dataBindingComponent, view, 0, (LinearLayout) views[1], (ImageView) views[3]);
        this.container.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) views[2];
        this.titleText = textView;
        textView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll() so the listener exists before the first binding pass. The source id 1
        // is ignored by onClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object obj, int propertyId) {
        return false;
    }

    @Override // listeners.ClickListener.ClickCallback
    public final void onItemClick(int sourceId, View view) {
        // dataModel is read at click time, so the latest setPresenter value is used. A click
        // before any presenter is set does nothing.
        StoryViewModel viewModel = this.dataModel;
        if (viewModel != null) {
            viewModel.showContent();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Each branch casts obj to the setter's type, so a value of another type throws
        // ClassCastException. An unknown id returns false.
        if (Indexes.index == variableId) {
            setIndex((Integer) obj);
        } else if (Indexes.viewModel == variableId) {
            setPresenter((StoryViewModel) obj);
        } else if (Indexes.story != variableId) {
            return false;
        } else {
            setStory((Story) obj);
        }
        return true;
    }

    public void setIndex(Integer num) {
        // Marks nothing dirty, because no binding in executeBindings() reads position.
        this.position = num;
    }

    public void setStory(Story story) {
        this.story = story;
        synchronized (this) {
            // Bit 4 is in mask 12, so the next pass rebinds all four story values.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(Indexes.story);
        super.requestRebind();
    }

    public void setPresenter(StoryViewModel storyViewModel) {
        this.dataModel = storyViewModel;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings. It only marks the binding pending, because
            // onItemClick reads dataModel directly.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setter called during this pass
            // schedules another one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Story story = this.story;
        String titleValue = null;
        String imageValue = null;
        String accentValue = null;
        // With a null story the three strings stay null, and the adapters below still run with
        // null values and a null story.
        if ((flags & 12) != 0 && story != null) {
            titleValue = story.getBtnTextColor();
            imageValue = story.getBtnTitle();
            accentValue = story.getBtnColor();
        }
        // Example: setStory alone leaves flags 4, so 4 & 12 rebinds the container and the title,
        // while 4 & 8 = 0 keeps the existing click listener.
        if ((flags & 12) != 0) {
            StoryBindingAdapter.setButtonTitle(this.container, imageValue);
            StoryBindingAdapter.setButtonColor(this.container, accentValue);
            StoryBindingAdapter.bindStory(this.titleText, story);
            StoryBindingAdapter.setButtonTextColor(this.titleText, titleValue);
        }
        // The listener never changes, so it is attached only on a full rebind, such as the first
        // pass after construction.
        if ((flags & 8) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.container, this.clickListener);
        }
    }
}
