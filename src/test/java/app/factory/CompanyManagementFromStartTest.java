package app.factory;

import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.AssetDetailBinding4;
import app.landline.detail.LandlineDetailFragment;
import companymanagement.detail.CompanyManagementDetailFragment;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * Company management after login: the overview from the stand-in's assets, its asset detail anchor opening the
 * detail with a tab per forward item, and the link account and link wireless pages of a landline.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagementFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void overviewOpensAssetDetailTabsAndLandlinePages() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        StartedApp.open("myvfitbiz://view/native/company_management");
        CompanyManagementFragment overview = await(activity, CompanyManagementFragment.class);
        awaitShown(activity, "Linee mobili");
        awaitShown(activity, "120,50 EUR");
        awaitShown(activity, "Linee fisse"); // the second asset group's row is laid out too
        Field binding = CompanyManagementFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((AssetDetailBinding4) binding.get(overview)).mainLayout.performClick();

        await(activity, CompanyManagementDetailFragment.class);
        awaitShown(activity, "Linee voce (1)");
        awaitShown(activity, "Numeri fissi (1)");
        awaitShown(activity, "3331234567");

        StartedApp.open("myvfitbiz://view/native/link_account_detail?id=LA2001");
        await(activity, LandlineDetailFragment.class);
        awaitShown(activity, "LA2001");
        awaitShown(activity, "Via Roma 1 - Milano 20100 - MI");
        awaitShown(activity, "Fibra Business"); // the second detail row is laid out too

        StartedApp.open("myvfitbiz://view/native/link_wireless_detail?id=0298765432");
        awaitShown(activity, "0298765432");
        awaitShown(activity, "3471112223");
    }

    /** Runs the looper, with time for the stand-in to answer, until a shown view has this text. */
    private static void awaitShown(MainActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (shown(activity.getWindow().getDecorView(), text)) {
                return;
            }
            Thread.sleep(50);
            idle(2);
        }
        assertTrue(text + " is not shown", shown(activity.getWindow().getDecorView(), text));
    }

    private static boolean shown(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
