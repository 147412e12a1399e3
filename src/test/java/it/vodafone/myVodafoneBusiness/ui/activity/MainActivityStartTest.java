package it.vodafone.myVodafoneBusiness.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FirstLaunchBinding;
import app.model.AccessModel;
import app.model.NavigationModel;
import app.model.MenuModel;
import app.onboarding.FirstLaunchFragment;
import events.LiveEventManager;
import login.LoginFragment;
import login.LoginViewModel;
import ui.home.HomeFragment;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import events.AppEvents;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The app's start: the launcher intent opens MainActivity, which runs the access flow against the backend stand-in:
 * first launch pages, configuration, the anonymous start page, then login from the anonymous menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.url", BackendServer.start(0));
        System.setProperty("push.url", System.getProperty("backend.url"));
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

    /** Runs the main looper, with time for the backend stand-in to answer, until a screen of that class is visible. */
    private static Fragment await(MainActivity activity, Class<? extends Fragment> screen) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle(2);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.isVisible()) {
                    return f;
                }
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not shown");
    }

    @Test
    public void launcherStartRunsTheFirstLaunchToTheAnonymousHomeAndLogsIn() throws Exception {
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
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // Closing it runs the blocked open flow again: a first launch shows its pages.
        Fragment firstLaunch = activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG);
        assertTrue(firstLaunch.isVisible());
        Field bindingField = FirstLaunchFragment.class.getDeclaredField("binding");
        bindingField.setAccessible(true);
        View next = ((FirstLaunchBinding) bindingField.get(firstLaunch)).declineButton;
        next.performClick(); // welcome -> terms
        idle(5);
        next.performClick(); // terms -> privacy, whose Next waits for the page
        idle(5);
        assertFalse(next.isEnabled());
        AppEvents.privacyLoaded().post(true);
        idle(5);
        assertTrue(next.isEnabled());
        next.performClick(); // privacy -> consents
        idle(5);
        next.performClick(); // consents -> permissions
        idle(5);
        next.performClick(); // the system asks for location, phone and notifications; the user declines
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS};
        firstLaunch.onRequestPermissionsResult(100, asked, new int[] {-1, -1, -1});
        // The terms are accepted and the app opens: configuration, then the anonymous start.
        Fragment home = await(activity, HomeFragment.class);
        assertTrue(AccessModel.getInstance().isAvailable());
        assertTrue(MenuModel.getInstance().getBottomEntries().containsKey("login"));
        assertFalse(UserModel.INSTANCE.isLogged());

        // The anonymous menu's login entry opens the login screen; its form logs the user in.
        LiveEventManager.getOpenUriEvent().p(Uri.parse("myvfitbiz://view/native/login"));
        Fragment loginScreen = await(activity, LoginFragment.class);
        LoginViewModel form = new ViewModelProvider(loginScreen).get(LoginViewModel.class);
        form.getUsername().setValue("mario.rossi");
        form.getPassword().setValue("Secret123");
        form.login();
        for (int i = 0; i < 100 && !UserModel.INSTANCE.isLogged(); i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertTrue(UserModel.INSTANCE.isLogged());
        assertTrue(await(activity, HomeFragment.class).isVisible());
    }
}
