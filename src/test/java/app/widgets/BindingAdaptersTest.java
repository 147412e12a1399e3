package app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import it.vodafone.myVodafoneBusiness.R;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdaptersTest {
    @Test
    public void chipGroupKeepsTheSelectedChipApartAndOneChipChecked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChipGroup group = new ChipGroup(activity);
        List<List<String>> reported = new ArrayList<>();
        BindingAdapters.bindChipGroup(group, List.of("All", "Mobile", "Fixed"), checked -> {
            reported.add(new ArrayList<>(checked));
            return Unit.INSTANCE;
        }, "All", R.layout.time_slot_chip);
        Chip all = (Chip) group.getChildAt(0), mobile = (Chip) group.getChildAt(1);
        assertEquals(3, group.getChildCount());
        assertTrue(all.isChecked());

        mobile.setChecked(true);
        assertFalse(all.isChecked());
        assertEquals(List.of("Mobile"), reported.get(reported.size() - 1));

        all.setChecked(true);
        assertFalse(mobile.isChecked());
        assertEquals(List.of("All"), reported.get(reported.size() - 1));

        all.setChecked(false);
        assertTrue(all.isChecked());
    }
}
