package it.vodafone.myVodafoneBusiness.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.AccessModel;
import app.model.MenuModel;
import app.model.NavigationModel;
import events.AppEvents;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/**
 * The app's start: the launcher intent opens MainActivity, which runs the access flow against the backend stand-in:
 * first launch pages, configuration, the anonymous start page, then login from the anonymous menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void launcherStartRunsTheFirstLaunchToTheAnonymousHomeAndLogsIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(30);
        VodafoneDialog dialog = (VodafoneDialog) activity.getSupportFragmentManager().findFragmentByTag("VodafoneDialog");
        assertNotNull(find(dialog.getDialog().getWindow().getDecorView(), app.getString(R.string.rooting_popup_description_info)));
        StartedApp.closeRootingNotice(activity);
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // Closing it runs the blocked open flow again: a first launch shows its pages.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG).isVisible());
        View next = StartedApp.firstLaunchNext(activity);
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
        activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG)
                .onRequestPermissionsResult(100, asked, new int[] {-1, -1, -1});
        // The terms are accepted and the app opens: configuration, then the anonymous start.
        await(activity, HomeFragment.class);
        assertTrue(AccessModel.getInstance().isAvailable());
        assertTrue(MenuModel.getInstance().getBottomEntries().containsKey("login"));
        assertFalse(UserModel.INSTANCE.isLogged());
        // A reload (retry, another line chosen) shows the current screen again.
        events.LiveEventManager.getReloadEvent().p(kotlin.Unit.INSTANCE);
        idle(5);
        await(activity, HomeFragment.class);

        // The anonymous menu's login entry opens the login screen; its form logs the user in.
        StartedApp.login(activity, "mario.rossi", "Secret123");
        assertTrue(UserModel.INSTANCE.isLogged());
        assertTrue(MenuModel.getInstance().getBottomEntries().containsKey("invoices"));
    }
}
