package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import settings2.SettingsConfiguration;
import settings2.SettingsConfigurationItem;
import settings2.SettingsConfigurationRoot;
import settings2.SettingsItemType;
import settings2.SettingsSubItem;

/** Job 9: the settings screen shows the sections of the configuration the app registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsScreenTest {
    @Test
    public void registeredConfigurationBecomesRowsAndCustomSubItemsKeepOnlyIdAndType() {
        List<SettingsSubItem> subItems = Arrays.asList(
                new SettingsSubItem("consents", SettingsItemType.DEFAULT_TYPE, null),
                new SettingsSubItem("net_performance", SettingsItemType.CUSTOM_TYPE, null));
        new SettingsConfiguration.Builder().setSettingsConfigurationData(() -> new SettingsConfigurationRoot(
                Arrays.asList(new SettingsConfigurationItem("Privacy", "Consensi", subItems, "privacy")))).build();

        List rows = new SettingsViewModel(RuntimeEnvironment.getApplication()).getItems();

        assertEquals(1, rows.size());
        SettingsItemUiModel row = (SettingsItemUiModel) rows.get(0);
        assertEquals("Privacy", row.getTitle());
        assertEquals(2, row.getSubItems().size());
        SettingsSubItemUiModel custom = (SettingsSubItemUiModel) row.getSubItems().get(1);
        assertEquals(SettingsItemType.CUSTOM_TYPE, custom.getType());
        assertNull(custom.getTitle());
    }
}
