package app.access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.idle;

import android.content.Intent;
import android.view.View;

import app.model.AccessModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/** A configuration whose rollout suggests an update (the app is 1.0.0, the newest 1.1.0) shows its popup at the start. */
@RunWith(RobolectricTestRunner.class)
public class RolloutFromStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.data", "src/test/resources/backend/rollout");
        StartedApp.startBackend();
    }

    @Test
    public void suggestedUpdatePopupOpensTheStoreAndTheStartGoesOn() throws Exception {
        MainActivity activity = StartedApp.start();
        View update = StartedApp.awaitPopupButton(activity, "A new version is available", "Update");
        assertEquals(0, AccessModel.getInstance().getPopupType());

        update.performClick();
        idle(5);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), String.valueOf(store.getData()));
        // A suggested update lets the start go on to the anonymous home.
        StartedApp.await(activity, HomeFragment.class);
    }
}
