package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import splashmodel.SplashConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashFragmentTest {
    @Test
    public void showsTheAppNameAndLetsStartupEndOnlyAfterItsTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger triggered = new AtomicInteger();
        SplashFragment splash = new SplashFragment();
        splash.setConfig(new SplashConfig(triggered::incrementAndGet));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, splash, "fragment_splash").commitNow();

        TextView name = (TextView) ((android.view.ViewGroup) splash.requireView()).getChildAt(0);
        assertEquals(activity.getString(it.vodafone.myVodafoneBusiness.R.string.app_name), name.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashConfig.DURATION_MS - 100));
        assertEquals(0, triggered.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, triggered.get());
        assertTrue(splash.isVisible());
    }
}
