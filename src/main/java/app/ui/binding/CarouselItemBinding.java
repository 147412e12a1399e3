/*
 * Binds a dashboard view model to a carousel item layout: a background image, a text switcher, a
 * recycler view, an image switcher and the root relative layout. Eight LiveData values taken from
 * the model are observed under field ids 0 to 7, and each change sets one bit in mDirtyFlags;
 * setModel and invalidateAll set the two higher bits. executeBindings takes and clears those bits
 * under the lock, then re-reads and re-registers only the LiveData groups whose masks match. It
 * pushes the values into the views through static binding helpers, and a click on the background
 * image calls refresh on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.DurationProvider;
import app.ui.animation.ImageAnimator;
import app.behavior.appbar.AppBarPullBehavior;
import com.lorrania.foundation.ui.mva10layout.ResourceImageView;
import app.dashboard3.CheckBindings;
import app.dashboard3.DashboardViewModel;
import app.dashboard3.LayoutBindings;
import app.dashboard3.ProgressStatus;
import listeners.ClickListener;
import resources.Indexes;
import resources.ViewIds;
import app.dashboard4.DashboardBinder;

import java.util.List;

public class CarouselItemBinding extends ImageSwitcherBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 5 through 8 of the array that mapBindings fills; the private
     * constructor reads those slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener mCallback;
    /**
     * Bit set of pending work, read and written only inside synchronized blocks so that observer
     * callbacks and executeBindings can run on different threads.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.primaryImage, 5);
        sViewsWithIds.put(ViewIds.secondaryImage, 6);
        sViewsWithIds.put(ViewIds.primaryText, 7);
        sViewsWithIds.put(ViewIds.secondaryText, 8);
    }

    public CarouselItemBinding(final DataBindingComponent component, final View root) {
        // The 9 is the length of the view array, covering slots 0 to 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, CarouselItemBinding.sIncludes, CarouselItemBinding.sViewsWithIds));
    }

    private CarouselItemBinding(final DataBindingComponent component, final View root, final Object[] array) {
        // The 8 handed to the base class matches the eight LiveData field ids, 0 to 7, used by
        // onFieldChange and executeBindings.
        super(component, root, 8, (AppCompatImageView) array[2], (TextView) array[8], (TextSwitcher) array[3], (RecyclerView) array[4], (ResourceImageView) array[6], (ImageSwitcher) array[1], (ResourceImageView) array[5], (TextView) array[7]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags these views carried for lookup during mapBindings.
        super.backgroundImage.setTag((Object) null);
        super.textSwitcher.setTag((Object) null);
        super.recyclerView.setTag((Object) null);
        super.imageSwitcher.setTag((Object) null);
        (this.rootLayout = (RelativeLayout) array[0]).setTag((Object) null);
        this.setRootTag(root);
        // The id 1 is passed back to onItemClick as n, which ignores it.
        this.mCallback = new ClickListener(this, 1);
        // Leaves only bit 0x200 set, and every group mask includes it, so the first pass reads
        // every LiveData and also attaches the click listener.
        this.invalidateAll();
    }

    /**
     * Field 5, registered for the model's quinary LiveData, the tint colour; a true result tells
     * the base class a rebind is needed.
     */
    private boolean onChangeSubtitle(final LiveData obj, final int n) {
        // Only a whole-object change counts; any other property id returns false and schedules
        // nothing.
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4, registered for the quaternary LiveData, the text colour; bit 0x10 reruns only the
     * text group.
     */
    private boolean onChangeIndexValue(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2, registered for the secondary LiveData, the switcher text; it shares the 0x314 group
     * with the text colour.
     */
    private boolean onChangeTitle(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1, registered for the primary LiveData, the image resource id; bit 0x2 reruns the
     * image group.
     */
    private boolean onChangeLoadingState(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 6, registered for the senary LiveData, the progress status; bit 0x40 reruns only the
     * animation-status step.
     */
    private boolean onChangeItems(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0, registered for the pull helper's state LiveData, not the model itself; bit 0x1
     * reruns the pull-state step.
     */
    private boolean onChangeViewModelObservable(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7, registered for the footer LiveData, the loading flag; bit 0x80 matches both the
     * 0x388 adapter group and the 0x380 root loading step.
     */
    private boolean onChangeSelected(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3, registered for the tertiary LiveData, the item list; bit 0x8 reruns the adapter
     * group.
     */
    private boolean onChangeBadgeCount(final LiveData obj, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, including 0x200 before the first pass, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Each case maps a field id to the handler whose bit matches the id used in the
        // updateLiveDataRegistration call.
        switch (n) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangeSelected((LiveData) o, n2);
            }
            case 6: {
                return this.onChangeItems((LiveData) o, n2);
            }
            case 5: {
                return this.onChangeSubtitle((LiveData) o, n2);
            }
            case 4: {
                return this.onChangeIndexValue((LiveData) o, n2);
            }
            case 3: {
                return this.onChangeBadgeCount((LiveData) o, n2);
            }
            case 2: {
                return this.onChangeTitle((LiveData) o, n2);
            }
            case 1: {
                return this.onChangeLoadingState((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeViewModelObservable((LiveData) o, n2);
            }
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The model is read at click time, so a click before setModel, or after a null model, does
        // nothing.
        final DashboardViewModel model = super.model;
        if (model != null) {
            model.refresh();
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true only for the model variable id; every other id is rejected without side
        // effects.
        boolean updateRegistration = true;
        if (Indexes.model == n) {
            this.setModel((DashboardViewModel) o);
        } else {
            updateRegistration = false;
        }
        return updateRegistration;
    }

    @Override
    public void setModel(final DashboardViewModel model) {
        super.model = model;
        synchronized (this) {
            // Every group mask contains 0x100, so a new model makes the next pass fetch and
            // re-register all eight LiveData sources from it.
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits and is handled on a later pass, not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DashboardViewModel model = super.model;
        String itemsLabel;
        List items;
        Boolean loading;
        AppBarPullBehavior.PullState pullState;
        int tintColor;
        ProgressStatus progressStatus;
        DurationProvider durationProvider;
        int imageResource;
        String text;
        int textColor;
        // Bits 0x1..0x80 track the observed LiveData fields, 0x100 the model and 0x200 the first binding.
        if ((mDirtyFlags & 0x3FFL) != 0L) {
            // Example: if only the text colour changes, the flags are 0x10, and of all the masks
            // only 0x314 matches (0x10 & 0x314 = 0x10), so only the text is re-read and only
            // setAnimatedText runs.
            if ((mDirtyFlags & 0x302L) != 0L) {
                LiveData imageResourceData;
                if (model != null) {
                    durationProvider = model.getDurationProvider();
                    imageResourceData = model.getPrimaryData();
                } else {
                    durationProvider = null;
                    imageResourceData = null;
                }
                // Re-registering on every pass keeps field 1 pointed at whatever LiveData the
                // current model returns; with a null model the source is null.
                this.updateLiveDataRegistration(1, imageResourceData);
                // safeUnbox turns a missing value into 0, so a null model or an empty LiveData
                // yields resource 0.
                imageResource = ViewDataBinding.safeUnbox(imageResourceData != null ? (Integer) imageResourceData.getValue() : null);
            } else {
                imageResource = 0;
                durationProvider = null;
            }
            if ((mDirtyFlags & 0x388L) != 0L) {
                LiveData itemsData;
                LiveData loadingData;
                if (model != null) {
                    // getSelectedItem is a plain getter, not observed, so its value is refreshed
                    // only when the items, the loading flag or the model changes.
                    itemsLabel = model.getSelectedItem();
                    itemsData = model.getTertiaryData();
                    loadingData = model.getFooterData();
                } else {
                    itemsLabel = null;
                    itemsData = null;
                    loadingData = null;
                }
                // Items and loading are fetched together because bindAdapter takes both, along
                // with the label.
                this.updateLiveDataRegistration(3, itemsData);
                this.updateLiveDataRegistration(7, loadingData);
                items = itemsData != null ? (List) itemsData.getValue() : null;
                if (loadingData != null) {
                    loading = (Boolean) loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                itemsLabel = null;
                items = null;
                loading = null;
            }
            // The pull state needs two null checks, on the model and then on its pull helper,
            // before the state LiveData is reached.
            if ((mDirtyFlags & 0x301L) != 0L) {
                AppBarPullBehavior pullBehavior;
                if (model != null) {
                    pullBehavior = model.getPullHelper();
                } else {
                    pullBehavior = null;
                }
                LiveData pullStateData;
                if (pullBehavior != null) {
                    pullStateData = pullBehavior.getStateData();
                } else {
                    pullStateData = null;
                }
                this.updateLiveDataRegistration(0, pullStateData);
                if (pullStateData != null) {
                    pullState = (AppBarPullBehavior.PullState) pullStateData.getValue();
                } else {
                    pullState = null;
                }
            } else {
                pullState = null;
            }
            if ((mDirtyFlags & 0x314L) != 0L) {
                LiveData textData;
                LiveData textColorData;
                if (model != null) {
                    textData = model.getSecondaryData();
                    textColorData = model.getQuaternaryData();
                } else {
                    textColorData = null;
                    textData = null;
                }
                this.updateLiveDataRegistration(2, textData);
                this.updateLiveDataRegistration(4, textColorData);
                text = textData != null ? (String) textData.getValue() : null;
                // A null colour becomes 0, which is still passed to setAnimatedText together with
                // the text.
                textColor = ViewDataBinding.safeUnbox(textColorData != null ? (Integer) textColorData.getValue() : null);
            } else {
                textColor = 0;
                text = null;
            }
            // The tint and progress groups each depend on one LiveData plus the model and
            // first-pass bits.
            if ((mDirtyFlags & 0x320L) != 0L) {
                LiveData tintColorData;
                if (model != null) {
                    tintColorData = model.getQuinaryData();
                } else {
                    tintColorData = null;
                }
                this.updateLiveDataRegistration(5, tintColorData);
                tintColor = ViewDataBinding.safeUnbox(tintColorData != null ? (Integer) tintColorData.getValue() : null);
            } else {
                tintColor = 0;
            }
            if ((mDirtyFlags & 0x340L) != 0L) {
                LiveData progressStatusData;
                if (model != null) {
                    progressStatusData = model.getSenaryData();
                } else {
                    progressStatusData = null;
                }
                this.updateLiveDataRegistration(6, progressStatusData);
                if (progressStatusData != null) {
                    progressStatus = (ProgressStatus) progressStatusData.getValue();
                } else {
                    progressStatus = null;
                }
            } else {
                progressStatus = null;
            }
        } else {
            // With no bits set, every value defaults to null or 0; none of the view steps below
            // runs, since each of their masks falls inside 0x3FF.
            progressStatus = null;
            imageResource = 0;
            tintColor = 0;
            text = null;
            itemsLabel = null;
            items = null;
            loading = null;
            pullState = null;
            durationProvider = null;
            textColor = 0;
        }
        // The listener is attached only on the first pass; setModel does not reattach it, because
        // onItemClick reads the current model itself.
        if ((mDirtyFlags & 0x200L) != 0L) {
            this.backgroundImage.setOnClickListener(this.mCallback);
        }
        // Each view step below uses the same mask as the block that computed its value, so a value
        // is never pushed unless it was just read.
        if ((mDirtyFlags & 0x320L) != 0L) {
            CheckBindings.animateTint(this.backgroundImage, tintColor);
        }
        if ((mDirtyFlags & 0x314L) != 0L) {
            LayoutBindings.setAnimatedText(this.textSwitcher, text, textColor);
        }
        if ((mDirtyFlags & 0x340L) != 0L) {
            // Runs on the same text switcher as the step above, but only when the progress status,
            // the model or the first-pass bit is set.
            DashboardBinder.applyAnimationStatus(this.textSwitcher, progressStatus, false);
        }
        if ((mDirtyFlags & 0x301L) != 0L) {
            CheckBindings.applyPullState(this.recyclerView, pullState);
        }
        // Runs when the items (0x8), the loading flag (0x80), the model or the first-pass bit is
        // set.
        if ((mDirtyFlags & 0x388L) != 0L) {
            CheckBindings.bindAdapter(this.recyclerView, items, loading, itemsLabel);
        }
        if ((mDirtyFlags & 0x302L) != 0L) {
            // Passes the duration provider read from the model together with the resource id; both
            // come from the 0x302 block.
            ImageAnimator.setImageIfChanged(this.imageSwitcher, imageResource, durationProvider);
        }
        // Uses loading computed in the 0x388 block; 0x380 is a subset of that mask, so the value
        // is always fresh when this step runs.
        if ((mDirtyFlags & 0x380L) != 0L) {
            LayoutBindings.bindLoadingState(this.rootLayout, loading);
        }
    }
}
