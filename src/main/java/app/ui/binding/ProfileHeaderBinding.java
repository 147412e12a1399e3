/*
 * Binds a card layout of eighteen views to a FennerioItemViewModel and three Boolean variables,
 * keeping twelve dirty bits in one long. The four setters and the seven LiveData values read from
 * the view model each own one bit. executeBindings snapshots the bits, reads only values whose
 * bits are set, registers each LiveData it reads so later changes return through onFieldChange,
 * and writes only views whose masks overlap the snapshot. Bit 0x400 (view model) and 0x800 (full
 * invalidation) sit in nearly every mask, so a new view model refreshes everything except the
 * loading-driven badge text visibility and the root width. The bottom divider background is chosen
 * last, from the locked state and the enabled flag.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import animation.AnimationType;
import androidx.appcompat.content.res.AppCompatResources;
import analytics2.ViewUtils;
import app.localization.TextBindings;
import resources.DrawableIds;
import resources.Indexes;
import resources.ViewIds;
import app.filter.ui.FennerioItemDataUIModel;
import app.filter.ui.FennerioItemViewModel;
import app.filter.ui.ViewBindingsKt;

/**
 * Fennerio item card bound to a FennerioItemViewModel plus the visible, enabled and loading
 * variables.
 */
public class ProfileHeaderBinding extends ShimmerCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed indexes 12 to 17 in the mapped
     * array, after the root at 0 and the bound views at 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bg_view, 12);
        sViewsWithIds.put(ViewIds.freeTrialIndicator, 13);
        sViewsWithIds.put(ViewIds.imgIndicator, 14);
        sViewsWithIds.put(ViewIds.imgIndicatorDefault, 15);
        sViewsWithIds.put(ViewIds.locateIcon, 16);
        sViewsWithIds.put(ViewIds.borderView, 17);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 18 covers indexes 0 to 17, so the count must grow whenever a view is added to either the
        // tagged or the id-only set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields the base class tracks, matching the ids 0
        // to 6 used with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[17]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[11]
            , (CardView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ShimmerFrameLayout) bindings[13]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.lockIcon.setTag(null);
        this.card.setTag(null);
        // The root is index 0 and is held in this class rather than passed to the superclass.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.badgeText.setTag(null);
        this.icon.setTag(null);
        this.badgeImage.setTag(null);
        this.counterText.setTag(null);
        this.gateIcon.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Sets only bit 0x800 and schedules a pass; because every mask in executeBindings includes
        // 0x800, that pass reads all values and writes every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, which loses nothing since 0x800 alone already selects
            // every update.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * The seven onChange handlers differ only in the bit they set: each reacts only when fieldId
     * is Indexes.all, marking its bit and returning true so the base class requests a rebind, and
     * for any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeRetryLiveData(LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveData(LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLiveData(LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(androidx.lifecycle.LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiveData(LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(LiveData Object, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateLiveDataRegistration, and id n always
        // sets bit 1 << n; for example id 4, the counter LiveData, sets 0x10, so the next pass
        // recomputes and rewrites only the counter text.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeSubtitleLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeStateLiveData((LiveData) object, fieldId);
            case 3 :
                return onChangeItemLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeRetryLiveData((LiveData) object, fieldId);
            case 5 :
                return onChangeErrorLiveData((LiveData) object, fieldId);
            case 6 :
                return onChangeLoadingLiveData((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Each id casts the value to its setter's type, so a value of the wrong type throws
            // ClassCastException; unknown ids return false with nothing changed.
            if (Indexes.visible == variableId) {

                setVisible((Boolean) variable);
            }
            else if (Indexes.enabled == variableId) {

                setEnabled((Boolean) variable);
            }
            else if (Indexes.loading == variableId) {

                setLoading((Boolean) variable);
            }
            else if (Indexes.viewModel == variableId) {

                setViewModel((FennerioItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        // Loading owns bit 0x200, which with 0x800 forms mask 0xa00, used only for the badge text
        // visibility.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(Indexes.loading);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        // Visible owns bit 0x80 and only feeds the root width, through mask 0x880.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(Indexes.visible);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        // Enabled owns bit 0x100, which lies inside 0xd00, so changing it recomputes the locked
        // state and the divider background.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(Indexes.enabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FennerioItemViewModel ViewModel) {
        // Bit 0x400 is in every view-model mask, so a new view model re-reads each LiveData and
        // moves each registration onto the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; setter calls during the pass set fresh bits and
            // lead to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        Boolean enabled = mEnabled;
        Boolean loading = mLoading;
        FennerioItemViewModel viewModel = mViewModel;
        // Loading true shows the badge text; false or null unboxes to false and hides it. Without
        // bit 0x200 or 0x800 the value stays VISIBLE but is never applied, because the write below
        // uses the same mask.
        long loadingFlags = dirtyFlags & 0xa00L;
        int customizeTextVisibility;
        if (loadingFlags != 0L) {
            boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                dirtyFlags |= loadingValue ? 0x80000L : 0x40000L;
            }
            if (!loadingValue) {
                customizeTextVisibility = View.GONE;
            } else {
                customizeTextVisibility = View.VISIBLE;
            }
        } else {
            customizeTextVisibility = View.VISIBLE;
        }
        String titleText;
        String image;
        String itemDescription;
        String titleDescription;
        boolean contentVisible;
        String subtitleDescription;
        AnimationType animationType;
        int indicatorVisibility;
        String fenneRioBadgeImageName;
        String customizeText;
        int counterVisibility;
        boolean locked;
        String counter;
        String title;
        int badgeVisibility;
        int cardVisibility;
        // 0xd7f is every bit except visible (0x80) and loading (0x200); when none of these is set,
        // all derived values fall to the defaults at the end of this block, and none of the writes
        // that use them run.
        if ((dirtyFlags & 0xd7fL) != 0L) {
            long cardFlags = dirtyFlags & 0xc01L;
            if (cardFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getLoading();
                } else {
                    data = null;
                }
                // Registering id 0 even with null data drops any observer left on an earlier view
                // model's LiveData; a null LiveData or null value unboxes to false and hides the
                // card.
                updateLiveDataRegistration(0, data);
                boolean cardVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (cardFlags != 0L) {
                    dirtyFlags |= cardVisible ? 0x8000L : 0x4000L;
                }
                if (!cardVisible) {
                    cardVisibility = View.GONE;
                } else {
                    cardVisibility = View.VISIBLE;
                }
            } else {
                cardVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTitleText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // The LiveData value is cast to String without conversion, so any other type
                // throws ClassCastException.
                if (data != null) {
                    titleText = (String) data.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            long lockedFlags = dirtyFlags & 0xd00L;
            if (lockedFlags != 0L) {
                // isLocked is read directly, not observed, so the lock state refreshes only when
                // enabled, the view model or a full invalidation sets a bit in 0xd00. When locked
                // is false, bit 0x10000 is added to the local flags, and that bit is what lets the
                // enabled value pick the background below.
                locked = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isLocked() : null);
                if (lockedFlags != 0L) {
                    if (locked) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                locked = false;
            }
            // These plain getters are read once per view model change or full invalidation; none
            // of them is observed.
            if ((dirtyFlags & 0xc00L) != 0L) {
                FennerioItemDataUIModel item;
                if (viewModel != null) {
                    image = viewModel.getImage();
                    title = viewModel.getTitle();
                    item = viewModel.getItem();
                    fenneRioBadgeImageName = viewModel.getFenneRioBadgeImageName();
                } else {
                    image = null;
                    title = null;
                    item = null;
                    fenneRioBadgeImageName = null;
                }
                String automationId;
                if (item != null) {
                    customizeText = item.getCustomizeText();
                    automationId = item.getAutomationId();
                    animationType = item.getImageAnimationType();
                } else {
                    automationId = null;
                    animationType = null;
                    customizeText = null;
                }
                // The three content descriptions share the prefix "ST" plus the automation id: id
                // "A7" gives "STA7Item1", "STA7Item1Title" and "STA7Item1SubTitle". A null item
                // still concatenates, giving the prefix "STnull".
                String descriptionPrefix = "ST" + automationId;
                titleDescription = descriptionPrefix + "Item1Title";
                subtitleDescription = descriptionPrefix + "Item1SubTitle";
                itemDescription = descriptionPrefix + "Item1";
            } else {
                itemDescription = null;
                image = null;
                titleDescription = null;
                subtitleDescription = null;
                title = null;
                animationType = null;
                fenneRioBadgeImageName = null;
                customizeText = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getBadgeVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                // Missing data unboxes to 0, which equals View.VISIBLE, so the badge image shows
                // when there is no LiveData or no value; the indicator and counter visibilities
                // below behave the same way.
                badgeVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDefaultVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                indicatorVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                indicatorVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCounter();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                Integer counterValue;
                if (data != null) {
                    counterValue = (Integer) data.getValue();
                } else {
                    counterValue = null;
                }
                if (counterValue != null) {
                    // The counter is shown as its decimal string, for example 12 becomes "12"; a
                    // null value leaves the text null.
                    counter = counterValue.toString();
                } else {
                    counter = null;
                }
            } else {
                counter = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCounterVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                counterVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                counterVisibility = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getGate();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                // The gate value decides the container visibility, and null or missing data counts
                // as false.
                contentVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                contentVisible = false;
            }
        } else {
            // These defaults are never written to a view, since every write below is guarded by a
            // mask that would have entered the block above.
            customizeText = null;
            locked = false;
            title = null;
            fenneRioBadgeImageName = null;
            contentVisible = false;
            itemDescription = null;
            titleText = null;
            image = null;
            cardVisibility = 0;
            titleDescription = null;
            animationType = null;
            subtitleDescription = null;
            counterVisibility = 0;
            counter = null;
            badgeVisibility = 0;
            indicatorVisibility = 0;
        }
        // The enabled state only decides the background while the item is not locked.
        long unlockedFlags = dirtyFlags & 0x10000L;
        Drawable background;
        // Bit 0x10000 exists only when the locked check ran and found the item unlocked; enabled
        // true then gives thm_on, and false or null gives thm_off_new.
        if (unlockedFlags != 0L) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (unlockedFlags != 0L) {
                dirtyFlags |= enabledValue ? 0x2000L : 0x1000L;
            }
            if (enabledValue) {
                background = AppCompatResources.getDrawable(this.bottomDivider.getContext(), DrawableIds.thm_on);
            } else {
                background = AppCompatResources.getDrawable(this.bottomDivider.getContext(), DrawableIds.thm_off_new);
            }
        } else {
            background = null;
        }
        // A locked item replaces the enabled choice with thm_on_new. Without bit 0x100, 0x400 or
        // 0x800 the background resets to null but is not applied, since the final write uses the
        // same mask.
        long backgroundFlags = dirtyFlags & 0xd00L;
        if (backgroundFlags != 0L) {
            if (locked) {
                background = AppCompatResources.getDrawable(this.bottomDivider.getContext(), DrawableIds.thm_on_new);
            }
        } else {
            background = null;
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // Content descriptions are set only when the runtime SDK level is 4 or higher; below
            // that the three computed strings are dropped.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.container.setContentDescription(itemDescription);
                this.subtitleText.setContentDescription(subtitleDescription);
                this.titleText.setContentDescription(titleDescription);
            }
            // These views take values that are not observed, so they change only on a view model
            // change or full invalidation.
            TextBindings.setLocalizedText(this.titleText, title, null);
            app.widgets.BindingAdapters.bindVisibility(this.lockIcon, locked);
            TextBindings.setLocalizedText(this.badgeText, customizeText, null);
            ViewBindingsKt.loadImage(this.icon, image, animationType);
            ViewUtils.setImageByName(this.badgeImage, fenneRioBadgeImageName);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            app.widgets.BindingAdapters.bindVisibility(this.container, contentVisible);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.card.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            // Mask 0x880 means only the visible variable or a full invalidation resizes the root;
            // a new view model does not.
            ViewBindingsKt.setWidthMatchParent(this.mRootLayout, visible);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            // Uses the same 0xa00 mask as the loading computation above, so the placeholder
            // VISIBLE never reaches the badge text.
            this.badgeText.setVisibility(customizeTextVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.badgeImage.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, counter);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.counterText.setVisibility(counterVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.gateIcon.setVisibility(indicatorVisibility);
        }
        // Reuses the mask captured before the background was chosen, so the divider is written
        // only when that choice actually ran.
        if (backgroundFlags != 0L) {
            ViewBindingAdapter.setBackground(this.bottomDivider, background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel.getTitleText()
        flag 2 (0x4L): viewModel.getBadgeVisibility()
        flag 3 (0x8L): viewModel.getDefaultVisibility()
        flag 4 (0x10L): viewModel.getCounter()
        flag 5 (0x20L): viewModel.getCounterVisibility()
        flag 6 (0x40L): viewModel.getGate()
        flag 7 (0x80L): visible
        flag 8 (0x100L): enabled
        flag 9 (0x200L): loading
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
