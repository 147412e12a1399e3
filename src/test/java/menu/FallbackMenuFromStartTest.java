package menu;

import static org.junit.Assert.assertNotNull;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/** A start whose anonymous menu the server doesn't give goes on with the app's fallback menu (the start needs three bottom entries). */
@RunWith(RobolectricTestRunner.class)
public class FallbackMenuFromStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.data", "src/test/resources/backend/menu-down");
        StartedApp.startBackend();
    }

    @Test
    public void aFailedMenuRequestStartsWithTheFallbackMenu() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/native/menu");
        assertNotNull(StartedApp.find(StartedApp.await(activity, MenuFragment.class).requireView().findViewById(R.id.menu_item_list), "Store locator"));
    }
}
