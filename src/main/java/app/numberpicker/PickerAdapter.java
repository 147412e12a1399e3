/*
 * PagerAdapter that inflates one page per PickerItem, showing its label and icon, with the page
 * layout chosen by PickerMode. The inflated View itself is the page key: instantiateItem adds and
 * returns it, isViewFromObject compares by equality, and destroyItem removes it again.
 */
package app.numberpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.resources.Id;
import app.resources.LayoutIds;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickerAdapter extends PagerAdapter {
    private final Context context;
    private final List<? extends PickerItem> items;
    private final PickerMode mode;

    public PickerAdapter(Context context, List<? extends PickerItem> list, PickerMode mode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context;
        this.items = list;
        this.mode = mode;
    }

    /**
     * A null mode or BEFORE_AMOUNT (ordinal 0) uses the before-amount layout and AFTER_AMOUNT
     * (ordinal 1) the after-amount one; a constant added to PickerMode would reach the throw.
     */
    private final int resolveLayoutId(PickerMode pickerMode) {
        if (pickerMode == null) {
            return LayoutIds.picker_item_before_amount;
        }
        int ordinal = pickerMode.ordinal();
        if (ordinal == 0) {
            return LayoutIds.picker_item_before_amount;
        }
        if (ordinal == 1) {
            return LayoutIds.picker_item_after_amount;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // The key is the View returned by instantiateItem, so the cast holds.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // The list is stored as passed, with no copy, so changes to it alter the count the pager
        // sees.
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Inflated with attachToRoot false, so the container's layout params apply but the view is
        // not yet added.
        View view = LayoutInflater.from(this.context).inflate(resolveLayoutId(this.mode), viewGroup, false);
        PickerItem pickerItem = this.items.get(position);
        ((TextView) view.findViewById(Id.picker_item_text)).setText(pickerItem.getLabel());
        // For an item without an icon, check whether any other item in the list has one
        boolean anyItemHasIcon = false;
        // Example: item A has an icon and item B has 0. B's page finds A's icon, so B's ImageView
        // becomes INVISIBLE and B's label lines up with A's. If no item has an icon, every
        // ImageView becomes GONE. The scan walks the whole list for each such page.
        if (pickerItem.getIconRes() == 0) {
            for (PickerItem item : this.items) {
                if (item.getIconRes() != 0) {
                    anyItemHasIcon = true;
                    break;
                }
            }
        }
        // An icon of 0 means none. The ImageView is set to INVISIBLE (4), which still takes up its
        // space, when another item has an icon, and to GONE (8) otherwise.
        if (pickerItem.getIconRes() == 0 && anyItemHasIcon) {
            ((ImageView) view.findViewById(Id.picker_item_icon)).setVisibility(4);
        } else if (pickerItem.getIconRes() == 0) {
            ((ImageView) view.findViewById(Id.picker_item_icon)).setVisibility(8);
        } else {
            ((ImageView) view.findViewById(Id.picker_item_icon)).setImageResource(pickerItem.getIconRes());
        }
        // ViewPager expects instantiateItem to add the page to the container itself.
        viewGroup.addView(view);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Returning the view as the key is what lets isViewFromObject compare by equality and
        // destroyItem cast the key back to a View.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return Intrinsics.areEqual(view, obj);
    }
}
