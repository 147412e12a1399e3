package it.vodafone.myVodafoneBusiness.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;

import android.os.Debug;
import android.view.View;
import android.view.WindowManager;

import app.onboarding.TermsFragment;
import it.vodafone.myVodafoneBusiness.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import runner.StartedApp;

/** The window is secured while it has no focus and no popup is open; a debugger shows a warning that closes the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityGuardsFromStartTest.AttachedDebugger.class)
public class MainActivityGuardsFromStartTest {
    /** A debugger as the device reports it. */
    @Implements(Debug.class)
    public static class AttachedDebugger {
        static boolean attached;

        @Implementation
        protected static boolean isDebuggerConnected() {
            return attached;
        }

        @Implementation
        protected static boolean waitingForDebugger() {
            return false;
        }
    }

    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static boolean secure(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void windowIsSecuredWithoutFocusAndADebuggerClosesTheApp() throws Exception {
        MainActivity activity = StartedApp.launch();
        activity.onWindowFocusChanged(false);
        assertTrue(secure(activity));
        activity.onWindowFocusChanged(true);
        assertEquals(false, secure(activity));

        // While a popup is open, losing focus leaves the window as it is.
        StartedApp.open("myvfitbiz://popup?title=Info&description=Popup%20text");
        idle(5);
        View ok = StartedApp.awaitPopupButton(activity, "Popup text", activity.getString(R.string.vf_default_popup_button));
        assertNotNull(ok);
        activity.onWindowFocusChanged(false);
        assertEquals(false, secure(activity));
        ok.performClick();
        idle(5);
        activity.onWindowFocusChanged(true);

        // With a debugger attached, the next page shown warns and its button closes the app.
        AttachedDebugger.attached = true;
        StartedApp.open("myvfitbiz://view/native/terms_and_conditions");
        StartedApp.await(activity, TermsFragment.class);
        idle(5);
        View close = StartedApp.awaitPopupButton(activity, activity.getString(R.string.popup_debugger_message), activity.getString(R.string.popup_debugger_cta));
        assertNotNull("the debugger warning is shown", close);
        close.performClick();
        idle(5);
        assertTrue(activity.isFinishing());
    }
}
