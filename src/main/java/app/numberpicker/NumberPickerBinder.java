/*
 * Binds a NumberPicker to a list of PickerItem and a MutableLiveData holding the selected index,
 * in both directions. bind sets a fresh PickerAdapter, moves the picker to the stored index when
 * that index is in range, then replaces every page-change listener with one that writes each newly
 * selected page back into currentItem.
 */
package app.numberpicker;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.lorrania.foundation.ui.numberpicker.NumberPicker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerBinder {
    public static final NumberPickerBinder INSTANCE = new NumberPickerBinder();

    private NumberPickerBinder() {
    }

    public static final void bind(NumberPicker numberPicker, ArrayList<PickerItem> data, final MutableLiveData<Integer> currentItem, PickerMode mode) {
        Intrinsics.checkNotNullParameter(numberPicker, "numberPicker");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(currentItem, "currentItem");
        Context context = numberPicker.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "numberPicker.context");
        numberPicker.setAdapter(new PickerAdapter(context, data, mode));
        Integer current = (Integer) currentItem.getValue();
        // Only a stored index below data.size() is applied. A null value, or for example index 5
        // with 3 items, leaves the picker on whatever page the new adapter starts at.
        if (current != null && current.intValue() < data.size()) {
            // The jump happens before the new listener is attached, so restoring the index does
            // not write it back into currentItem through that listener.
            numberPicker.setCurrentItem(current, true);
        }
        // Clearing first keeps repeated binds from stacking listeners, so each selection is
        // written once. It also drops any listener added elsewhere on this picker.
        numberPicker.clearOnPageChangeListeners();
        // Of the listener's callbacks, only onPageSelected does anything: it stores its position
        // into currentItem.
        numberPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int value) {
            }

            @Override
            public void onPageSelected(int position) {
                currentItem.setValue(position);
            }
        });
    }
}
