package it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.SpeedTestState;
import app.speedtest.SpeedTestRunner.TestType;
import results.PingResult;

/** The results page shows the lower of the HTTP and ICMP pings (their averages), "-" when none was measured. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestStartViewModelTest {

    private static PingResult ping(double avg) {
        PingResult result = new PingResult();
        result.setAvg(avg);
        return result;
    }

    @Test
    public void showsTheLowerMeasuredPing() {
        SpeedTestState.INSTANCE.reload();
        SpeedTestStartViewModel shown = new SpeedTestStartViewModel(RuntimeEnvironment.getApplication());
        shown.onTaskFinished(TestType.PING_HTTP, ping(0));
        shown.updateSpeedResults();
        assertEquals("-", shown.getPingText().getValue());

        shown.onTaskFinished(TestType.PING_HTTP, ping(40.2));
        shown.onTaskFinished(TestType.PING_ICMP, ping(35.7));
        shown.onTaskFinished(TestType.PING_ICMP, ping(0));
        shown.updateSpeedResults();
        assertEquals("35ms", shown.getPingText().getValue());
    }
}
