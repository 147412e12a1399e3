/*
 * Renders one speed test history row from a SpeedTestHistoryItemData. It fills text views, a
 * connection-type icon and label, a show-more or show-less toggle text, and a MapView whose
 * visibility follows the item. setItem stores the item, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings later takes and clears the flags under the lock,
 * derives every display value from the item, and writes the bound views when either bit was set.
 * Views that no expression uses are only located through the id map and passed to the superclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestHistoryItemData;
import resources.DrawableLoader;

public class SpeedTestHistoryItemBinding2 extends SpeedTestHistoryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids here fill slots 10 to 23. mapBindings fills slots 0 to 9 from the layout's binding
        // tags: the root and the nine views whose tags the constructor clears.
        sViewsWithIds.put(R.id.speed_test_history_item_date_divider, 10);
        sViewsWithIds.put(R.id.speed_test_history_item_first_horizontal_divider, 11);
        sViewsWithIds.put(R.id.download_result_box, 12);
        sViewsWithIds.put(R.id.speed_test_result_icon, 13);
        sViewsWithIds.put(R.id.speed_test_result_type, 14);
        sViewsWithIds.put(R.id.first_divider, 15);
        sViewsWithIds.put(R.id.upload_result_box, 16);
        sViewsWithIds.put(R.id.speed_test_result_icon_2, 17);
        sViewsWithIds.put(R.id.speed_test_result_type_2, 18);
        sViewsWithIds.put(R.id.second_divider, 19);
        sViewsWithIds.put(R.id.ping_result_box, 20);
        sViewsWithIds.put(R.id.speed_test_result_icon_3, 21);
        sViewsWithIds.put(R.id.speed_test_result_type_3, 22);
        sViewsWithIds.put(R.id.speed_test_history_item_second_horizontal_divider, 23);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at construction. The constructor's invalidateAll replaces this with 2
     * before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public SpeedTestHistoryItemBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array has 24 slots, indices 0 through 23, and 23 is the highest mapped slot.
        this(component, root, mapBindings(component, root, 24, sIncludes, sViewsWithIds));
    }

    private SpeedTestHistoryItemBinding2(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order. For example, slot 12
        // is passed first and slot 1, the status icon, is passed ninth, so every cast must match
        // the view type the layout gives that slot.
        super(
            component,
            root,
            0,
            (ConstraintLayout) bindings[12],
            (View) bindings[15],
            (ConstraintLayout) bindings[20],
            (View) bindings[19],
            (AppCompatTextView) bindings[2],
            (View) bindings[10],
            (View) bindings[11],
            (AppCompatImageView) bindings[1],
            (AppCompatTextView) bindings[4],
            (View) bindings[23],
            (AppCompatTextView) bindings[9],
            (AppCompatTextView) bindings[3],
            (MapView) bindings[8],
            (AppCompatImageView) bindings[13],
            (AppCompatImageView) bindings[17],
            (AppCompatImageView) bindings[21],
            (AppCompatTextView) bindings[14],
            (AppCompatTextView) bindings[18],
            (AppCompatTextView) bindings[22],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[7],
            (ConstraintLayout) bindings[16]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the nine expression-bound views.
        this.titleText.setTag(null);
        this.statusIcon.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
        this.mapView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind and bit 1 is set by setItem. executeBindings tests both
            // at once with the mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 51 and routes it to setItem. Any other id returns false, so the
        // caller sees that the variable was not handled.
        if (51 == variableId) {
            setItem((SpeedTestHistoryItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SpeedTestHistoryItemData item) {
        // Stores the item and then ORs in bit 1 rather than assigning it, so a pending
        // invalidateAll bit is kept.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of property 51 and schedules executeBindings. The views are not
        // updated inside this call.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int mapViewVisibility = 0;
        int amountVisibility = 0;
        String toggleText = null;
        String itemData = null;
        String subtitleTextValue = null;
        String detailTextValue = null;
        String extraTextValue = null;
        String footerTextValue = null;
        Drawable statusDrawable = null;
        String dateTextValue = null;

        long localDirtyFlags;
        synchronized (this) {
            // Takes the flags and resets them in one locked step. A setItem that arrives during
            // the pass sets new bits and leads to another pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SpeedTestHistoryItemData item = this.item;
        // This is non-zero when setItem (1) or invalidateAll (2) has run. For example, after
        // construction it is 2 & 3 = 2, so the views are filled even while the item is null.
        long flags = localDirtyFlags & 3L;

        if (flags != 0L) {
            boolean hasLocation = false;
            String ping = null;
            String upload = null;
            Boolean isWifi = null;
            String download = null;
            String time = null;
            boolean isMapOpen = false;
            // With a null item every value keeps its default: hasLocation and isMapOpen are false,
            // the strings are null, and isWifi is null.
            if (item != null) {
                hasLocation = item.getHasLocation();
                ping = item.getPing();
                upload = item.getUpload();
                itemData = item.getData();
                download = item.getDownload();
                time = item.getTime();
                isMapOpen = item.isMapOpen();
                isWifi = item.isWifi();
            }
            if (flags != 0L) {
                if (hasLocation) {
                    localDirtyFlags |= 512L;
                } else {
                    localDirtyFlags |= 256L;
                }
            }
            if ((localDirtyFlags & 3L) != 0L) {
                if (isMapOpen) {
                    localDirtyFlags |= 2056L;
                } else {
                    localDirtyFlags |= 1028L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The toggle text therefore shows only for items
            // with a location, and the map shows only when isMapOpen is true.
            amountVisibility = hasLocation ? 0 : 8;
            mapViewVisibility = isMapOpen ? 0 : 8;
            // Picks the show-less string while the map is open and show-more otherwise, looked up
            // through amountText's resources.
            toggleText = isMapOpen
                ? amountText.getResources().getString(R.string.speed_test_history_item_show_less)
                : amountText.getResources().getString(R.string.speed_test_history_item_show_more);
            // safeUnbox turns a null isWifi into false, so an item without that value gets the LTE
            // label and the LTE icon.
            boolean isWifiValue = ViewDataBinding.safeUnbox(isWifi);
            if ((localDirtyFlags & 3L) != 0L) {
                if (isWifiValue) {
                    localDirtyFlags |= 160L;
                } else {
                    localDirtyFlags |= 80L;
                }
            }
            dateTextValue = isWifiValue
                ? dateText.getResources().getString(R.string.speed_test_history_item_wifi)
                : dateText.getResources().getString(R.string.speed_test_history_item_lte);
            // Loads the icon through DrawableLoader with statusIcon's context on every pass in
            // which the item or invalidate bit is set.
            Drawable icon = isWifiValue
                ? DrawableLoader.load(statusIcon.getContext(), R.drawable.ic_speed_test_item_wifi)
                : DrawableLoader.load(statusIcon.getContext(), R.drawable.ic_speed_test_item_lte);
            // The item's strings go to the views unchanged: download to subtitleText, upload to
            // footerText, time to detailText and ping to extraText. itemData goes to titleText.
            subtitleTextValue = download;
            footerTextValue = upload;
            detailTextValue = time;
            extraTextValue = ping;
            statusDrawable = icon;
        }

        // Uses the same mask as the computation above, so all nine views are written together in
        // one pass.
        if ((localDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, itemData);
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusDrawable);
            TextViewBindingAdapter.setText(dateText, dateTextValue);
            amountText.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(amountText, toggleText);
            TextViewBindingAdapter.setText(detailText, detailTextValue);
            mapView.setVisibility(mapViewVisibility);
            TextViewBindingAdapter.setText(subtitleText, subtitleTextValue);
            TextViewBindingAdapter.setText(footerText, footerTextValue);
            TextViewBindingAdapter.setText(extraText, extraTextValue);
        }
    }
}
