package scheduling;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerSchedulerTest {

    /**
     * A restart that comes before the shutdown's posted cancel has run: the task pending at the
     * shutdown is dropped, the one scheduled after the restart runs.
     */
    @Test
    public void aRestartRightAfterAShutdownRunsTheTasksScheduledAfterIt() {
        HandlerScheduler scheduler = new HandlerScheduler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        scheduler.schedule(1, TimeUnit.SECONDS, () -> ran.add("before the shutdown"));
        scheduler.shutdown();
        scheduler.restart();
        scheduler.schedule(2, TimeUnit.SECONDS, () -> ran.add("after the restart"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("after the restart"), ran);
    }
}
