package it.vodafone.myVodafoneBusiness.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The app's start: the launcher intent opens MainActivity, which runs the access flow against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.url", BackendServer.start(0));
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void launcherStartShowsTheRootingNoticeThenOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(30);
        VodafoneDialog dialog = (VodafoneDialog) activity.getSupportFragmentManager().findFragmentByTag("VodafoneDialog");
        assertNotNull(dialog);
        View window = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(find(window, app.getString(R.string.rooting_popup_description_info)));
        find(window, app.getString(R.string.close)).performClick();
        idle(50);
        // Closing it runs the blocked open flow again: a first launch shows the login screen.
        boolean loginShown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            loginShown |= f instanceof login.LoginFragment && f.isVisible();
        }
        assertTrue(loginShown);
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
