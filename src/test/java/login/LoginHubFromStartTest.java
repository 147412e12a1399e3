package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.content.Intent;
import android.view.View;

import app.databinding.LoginHubBindingBase;
import app.webview.WebViewHybridFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;



import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/**
 * The login hub, which back from the login page shows: its native login opens the login page, its
 * secondary (web) login and its registration open their configured pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHubFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** Back from the login page, then a tap on the hub's view with this id; the link it launches comes back to the activity. */
    private static void choose(MainActivity activity, int id) throws Exception {
        activity.onBackPressed();
        LoginHubFragment screen = await(activity, LoginHubFragment.class);
        // off mobile data (the network check reads the measurement SDK's context, which no run has) the footer shows
        assertEquals(View.VISIBLE, ((LoginHubBindingBase) StartedApp.field(screen, "binding")).footerView.getVisibility());
        View hub = screen.requireView();
        assertTrue(((android.widget.TextView) hub.findViewById(id)).length() > 0);   // the button shows its word
        hub.findViewById(id).performClick();
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(launched), launched != null && launched.getData() != null);
        StartedApp.deliver(activity, launched);
        idle(5);
    }

    @Test
    public void theHubOpensTheNativeLoginTheWebLoginAndTheRegistration() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/native/login");
        await(activity, LoginFragment.class);
        StartedApp.open("myvfitbiz://error?message=Boom");   // a popup its button closed leaves the next back to the page
        StartedApp.awaitPopupButton(activity, "Boom", activity.getString(R.string.vf_default_popup_button)).performClick();
        idle(5);

        choose(activity, R.id.hub_login_btn);
        await(activity, LoginFragment.class);

        choose(activity, R.id.easy_track);
        assertTrue(StartedApp.awaitInOverlay(activity, WebViewHybridFragment.class).requireArguments().getString("url").startsWith("https://www.telco.example/web/login"));

        StartedApp.open("myvfitbiz://view/native/login");
        await(activity, LoginFragment.class);
        choose(activity, R.id.register_btn);
        assertTrue(StartedApp.awaitInOverlay(activity, WebViewHybridFragment.class).requireArguments().getString("url").startsWith("https://www.telco.example/web/register"));
    }
}
