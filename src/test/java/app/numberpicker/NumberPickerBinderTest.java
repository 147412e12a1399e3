package app.numberpicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.lorrania.foundation.ui.numberpicker.NumberPicker;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberPickerBinderTest {
    @Test
    public void pickerStartsOnTheStoredIndexAndStoresTheSelectedPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NumberPicker picker = new NumberPicker(activity, null);
        ArrayList<PickerItem> amounts = new ArrayList<>();
        for (String label : new String[] {"5", "10", "20"}) {
            amounts.add(new PickerItem() {
                @Override public int getIconRes() { return 0; }
                @Override public String getLabel() { return label; }
            });
        }
        MutableLiveData<Integer> selected = new MutableLiveData<>(2);
        NumberPickerBinder.bind(picker, amounts, selected, PickerMode.AFTER_AMOUNT);
        assertEquals(3, picker.getAdapter().getCount());
        assertEquals(2, picker.getCurrentItem());
        picker.setCurrentItem(0, false);
        assertEquals(Integer.valueOf(0), selected.getValue());
    }
}
