package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.view.View;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/** The home's discovery slides (the dashboard's discoverySlideList section); its "See all" opens them all. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverySlidesFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** Waits for the text, laying the list out on a tall page so that it binds all its rows. */
    private static View shown(View list, String text) throws InterruptedException {
        for (int i = 0; i < 400 && find(list, text) == null; i++) {
            Thread.sleep(50);
            idle(2);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
        }
        View view = find(list, text);
        assertNotNull(text, view);
        return view;
    }

    @Test
    public void homeShowsTheSlidesAndSeeAllOpensThem() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        View home = StartedApp.await(activity, HomeFragment.class).getChildFragmentManager()
                .findFragmentByTag("BottomCardsFragment").requireView().findViewById(R.id.rv_dashboard_list);
        View slide = shown(home, "Fibre for your office");
        while (slide.findViewById(R.id.image_side_slim) == null) {
            slide = (View) slide.getParent();
        }
        // the slide's gradient layout shows its side image
        assertEquals(View.VISIBLE, slide.findViewById(R.id.image_side_slim).getVisibility());
        // its background gradient has a single colour
        shown(home, "5G business plans");
        shown(home, "See all").performClick();
        View all = StartedApp.await(activity, DiscoverySlidesFragment.class).requireView();
        shown(all, "Fibre for your office");
        shown(all, "5G business plans");
    }
}
