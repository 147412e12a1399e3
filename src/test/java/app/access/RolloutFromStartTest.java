package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.AccessModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(30);
        StartedApp.closeRootingNotice(activity);
        StartedApp.passFirstLaunch(activity);
        View update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(50);
            idle(2);
            VodafoneDialog dialog = (VodafoneDialog) activity.getSupportFragmentManager().findFragmentByTag("VodafoneDialog");
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()
                    && find(dialog.getDialog().getWindow().getDecorView(), "A new version is available") != null) {
                update = find(dialog.getDialog().getWindow().getDecorView(), "Update");
            }
        }
        assertNotNull("the suggested update popup is shown", update);
        assertEquals(0, AccessModel.getInstance().getPopupType());

        update.performClick();
        idle(5);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), String.valueOf(store.getData()));
        // A suggested update lets the start go on to the anonymous home.
        StartedApp.await(activity, HomeFragment.class);
    }
}
