package app.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static runner.StartedApp.idle;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The tutorials that the configuration's URL lists: the global one's intro and pages from its link, then the single
 * one of ?id=; each closes back to the home.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** Waits until the pager of the screen shows that many loaded pages. */
    private static void pages(Fragment screen, int count) throws InterruptedException {
        ViewPager pager = screen.requireView().findViewById(R.id.viewpager_tutorial);
        for (int i = 0; i < 400 && pager.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull("no page loaded", pager.getAdapter());
        assertEquals(count, pager.getAdapter().getCount());
    }

    /** Waits until no fragment of that class is added, on the home. */
    private static void closed(MainActivity activity, Class<?> screen) throws InterruptedException {
        StartedApp.await(activity, HomeFragment.class);
        for (int i = 0; i < 400 && activity.getSupportFragmentManager().getFragments().stream().anyMatch(screen::isInstance); i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(screen::isInstance));
    }

    @Test
    public void tutorialLinksShowTheirPagesAndClose() throws Exception {
        MainActivity activity = StartedApp.launch();

        StartedApp.open("myvfitbiz://view/native/tutorial");
        TutorialIntroFragment intro = StartedApp.awaitInOverlay(activity, TutorialIntroFragment.class);
        ImageView first = intro.requireView().findViewById(R.id.image_tutorial_intro);
        for (int i = 0; i < 400 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull("the intro shows no first page", first.getDrawable());
        intro.requireView().findViewById(R.id.btn_tutorial_show).performClick();
        GlobalTutorialFragment global = StartedApp.awaitInOverlay(activity, GlobalTutorialFragment.class);
        pages(global, 2); // the main tutorial's three pages less the intro's
        global.requireView().findViewById(R.id.btn_tutorial_close).performClick();
        closed(activity, TutorialManagerFragment.class);

        StartedApp.open("myvfitbiz://view/native/tutorial?id=selector");
        TutorialPagerFragment single = StartedApp.await(activity, TutorialPagerFragment.class);
        pages(single, 2);
        single.requireView().findViewById(R.id.btn_tutorial_close).performClick();
        closed(activity, TutorialPagerFragment.class);
    }
}
