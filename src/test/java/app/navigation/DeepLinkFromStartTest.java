package app.navigation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.credentials.SafeIntentLauncher;
import app.onboarding.TermsFragment;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.ManageAccountFragment;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;
import login.LoginFragment;
import login.LoginViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/** Links: one the app is started with, an unknown one, and one that needs login, which waits for it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void linksOpenTheirScreensAnUnknownOneItsErrorAndALoginOneWaitsForLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app starts with one of its own links, tagged as the app launches them (an outside one is let in
        // only for the routes SafeIntentLauncher exempts).
        SafeIntentLauncher.launchIntent(app, new Intent(Intent.ACTION_VIEW, Uri.parse("myvfitbiz://view/native/terms_and_conditions"))
                .setComponent(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        idle(30);
        StartedApp.closeRootingNotice(activity);
        StartedApp.passFirstLaunch(activity);
        // The link waits for the end of the start, then opens its screen.
        await(activity, TermsFragment.class);

        StartedApp.open("myvfitbiz://view/native/no_such_page");
        VodafoneDialog error = null;
        for (int i = 0; i < 20 && error == null; i++) {
            idle(2);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VodafoneDialog && ((VodafoneDialog) f).getDialog() != null
                        && find(((VodafoneDialog) f).getDialog().getWindow().getDecorView(), "navigation error") != null) {
                    error = (VodafoneDialog) f;
                }
            }
        }
        assertNotNull("the navigation-error popup is shown", error);
        error.dismiss();
        idle(5);

        // An error link's message, encoded in the link, shows whole in its popup.
        StartedApp.open("myvfitbiz://error?message=Saldo%20%26%20consumi%3A%2050%25");
        StartedApp.awaitPopupButton(activity, "Saldo & consumi: 50%", activity.getString(it.vodafone.myVodafoneBusiness.R.string.vf_default_popup_button)).performClick();
        idle(5);

        // A link that needs login opens the login page first and its own screen once logged in.
        StartedApp.open("myvfitbiz://view/native/manage_account?shouldLogged=true");
        LoginViewModel form = new ViewModelProvider(await(activity, LoginFragment.class)).get(LoginViewModel.class);
        form.getUsername().setValue("mario.rossi");
        form.getPassword().setValue("Secret123");
        form.login();
        await(activity, ManageAccountFragment.class);
    }
}
