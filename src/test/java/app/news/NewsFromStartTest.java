package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The home's news after login, with the remote configuration's news switch on: the cards of the stand-in's first
 * news day, and a tapped card opening the story on its section.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void homeShowsNewsCardsAndATapOpensTheStory() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        HomeNewsFragment news = (HomeNewsFragment) await(activity, HomeFragment.class).getChildFragmentManager()
                .findFragmentByTag("HomeNewsFragment");
        assertNotNull("no news on the home", news);
        RecyclerView cards = null;
        for (int i = 0; i < 400 && (cards == null || cards.getChildCount() == 0); i++) {
            Thread.sleep(50);
            idle(2);
            cards = news.getView().findViewById(R.id.rv_news);
            layOut(cards);
        }
        assertEquals(2, cards.getAdapter().getItemCount());
        cards.scrollToPosition(1);
        layOut(cards);
        View second = cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Stores", ((TextView) second.findViewById(R.id.newsTitle)).getText().toString());

        second.performClick();
        NewsStoryFragment story = await(activity, NewsStoryFragment.class);
        ViewPager2 pages = story.getView().findViewById(R.id.usersViewPager);
        idle(5);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
    }
}
