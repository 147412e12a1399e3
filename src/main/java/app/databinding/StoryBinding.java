/*
 * Binds a story layout to the NotificationDetailBinding base. The layout has an image with a
 * gradient, a title, a date, a description, a read-all button, an icon, a close control and an
 * indicator container. It declares no variables. executeBindings therefore only clears the single
 * dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class StoryBinding extends NotificationDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10; slot 0 holds the root ConstraintLayout, whose tag the constructor
     * clears through notificationDetailContainer.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineEnd, 1);
        sViewsWithIds.put(R.id.storyImageView, 2);
        sViewsWithIds.put(R.id.bg_gradient, 3);
        sViewsWithIds.put(R.id.news_desc, 4);
        sViewsWithIds.put(R.id.read_all_btn, 5);
        sViewsWithIds.put(R.id.storyIndicatorsContainer, 6);
        sViewsWithIds.put(R.id.storyIcon, 7);
        sViewsWithIds.put(R.id.news_title, 8);
        sViewsWithIds.put(R.id.news_date, 9);
        sViewsWithIds.put(R.id.closeStory, 10);
    }

    private long dirtyFlags = -1L;

    public StoryBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at index 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the base constructor, not by slot number: slot 3, the gradient,
        // comes first and slot 6, the indicator container, last. Several arguments are ImageView
        // or AppCompatTextView, so a wrong slot would still compile.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (ImageView) bindings[10]
                , (Guideline) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
        );
        this.notificationDetailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because no variable or observable exists whose changes need
            // separate tracking.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags while holding the same lock that invalidateAll and executeBindings
            // use when writing them.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
