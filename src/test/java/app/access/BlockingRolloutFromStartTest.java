package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.idle;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.AccessModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/** A configuration whose rollout no longer supports the app (1.0.0, the minimum 1.1.0) blocks the start with its popup. */
@RunWith(RobolectricTestRunner.class)
public class BlockingRolloutFromStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.data", "src/test/resources/backend/rollout-blocking");
        StartedApp.startBackend();
    }

    @Test
    public void blockingUpdatePopupOpensTheStoreAndClosesTheApp() throws Exception {
        MainActivity activity = StartedApp.start();
        View update = StartedApp.awaitPopupButton(activity, "This version is no longer supported", "Update");
        assertEquals(1, AccessModel.getInstance().getPopupType());

        update.performClick();
        idle(5);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), String.valueOf(store.getData()));
        // A blocking update closes the app: the start does not go on to the home.
        assertTrue(activity.isFinishing());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(2);
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse("no home after a blocking update", f instanceof HomeFragment);
        }
    }
}
