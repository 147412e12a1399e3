package menu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static runner.StartedApp.await;
import static runner.StartedApp.find;

import android.view.View;

import app.factory.CompanyManagementFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The menu route opens the menu screen: the anonymous menu's entries, after login the user's menu from the
 * backend, and an entry's tap opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void menuShowsTheAnonymousThenTheUsersEntriesAndOpensOne() throws Exception {
        MainActivity activity = StartedApp.launch();
        View menu = openMenu(activity);
        assertNotNull(find(menu, "Stores"));
        assertNotNull(find(menu, "Log in"));
        org.junit.Assert.assertEquals("[AppCompatTextView, AppCompatTextView]", StartedApp.blankTexts(menu).toString());   // the header's intro shows its word; blank are the user's name and the anonymous menu's empty top

        StartedApp.login(activity, "mario.rossi", "Secret123");
        menu = openMenu(activity);
        assertNull(find(menu, "Log in"));
        View lines = find(menu, "Lines");
        ((View) lines.getParent()).performClick();
        await(activity, CompanyManagementFragment.class);
        StartedApp.tap(find(openMenu(activity), "Impostazioni"));   // the header's settings row
        await(activity, com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment.class);
    }

    /** Opens the menu by its route and lays its list out on a phone's screen. */
    private static View openMenu(MainActivity activity) throws InterruptedException {
        StartedApp.open("myvfitbiz://view/native/menu");
        View list = await(activity, MenuFragment.class).requireView().findViewById(R.id.menu_item_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StartedApp.idle(2);
        return list;
    }
}
