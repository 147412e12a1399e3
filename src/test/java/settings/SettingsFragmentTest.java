package settings;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.vodafone.myVodafoneBusiness.R;
import settings2.SettingsConfiguration;
import settings2.SettingsConfigurationItem;
import settings2.SettingsConfigurationRoot;
import settings2.SettingsItemType;
import settings2.SettingsSubItem;

/** Job 9: the settings screen lists one row a section of the configuration the app registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsFragmentTest {
    @Test
    public void settingsScreenShowsTheRegisteredSections() {
        new SettingsConfiguration.Builder().setSettingsConfigurationData(() -> new SettingsConfigurationRoot(Arrays.asList(
                new SettingsConfigurationItem("Account", null,
                        Collections.singletonList(new SettingsSubItem("account", SettingsItemType.DEFAULT_TYPE, null)), null, 10, null),
                new SettingsConfigurationItem("Info", null, Collections.emptyList(), null, 10, null)))).build();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.settings_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Account", ((SettingsItemUiModel) ((SettingsItemAdapter) list.getAdapter()).getItems().get(0)).getTitle());
    }
}
