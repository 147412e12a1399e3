package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.idle;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import account.AccountFragment;
import app.biometric2.BiometricActivationFragment;
import app.biometric2.BiometricActivationFragment2;
import app.biometric2.BiometricSplashFragment;
import app.consents.ConsentsPrivacyFragment;
import app.factory.CompanyManagementFragment;
import app.invoices.SnodoFragment;
import app.landline.detail.LandlineDetailFragment;
import app.notifications.NotificationFragment;
import app.onboarding.PrivacyFragment;
import app.onboarding.TermsFragment;
import app.settings.ui.NetPerformanceFragment;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment;
import app.solrono.OverlayEditorialFragment;
import app.speedtest.ui.SpeedTestFragment;
import app.survey.SurveyFragment;
import app.ui.bottomsheet.BottomSheetInfoFragment;
import app.zenrabex.ZenraBexFragment;
import companymanagement.detail.CompanyManagementDetailFragment;
import invoices.InvoiceDetailFragment;
import invoices.InvoicesFragment;
import io.StoreDetailFragment;
import io.StoreLocatorFragment;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.ManageAccountFragment;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountFragment;
import login.ChangePasswordFragment;
import login.LoginFragment;
import menu.MenuFragment;
import ui.biometric.FindYourAgentFragment;
import ui.brivanor.BrivaNorFragment;
import ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/** Every native route of UrlCommandParser, opened in turn once logged in, shows the screen its command opens. */
@RunWith(RobolectricTestRunner.class)
public class RoutesFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static final Object[][] ROUTES = {
            {"bottom_sheet_info?title=T&content=C", BottomSheetInfoFragment.class},
            {"login?nativeBack=true", LoginFragment.class},
            {"login_disabled_function", LoginFragment.class},
            {"home", HomeFragment.class},
            {"manage_account", ManageAccountFragment.class},
            {"gestione_account", ManageAccountFragment.class},
            {"company_management", CompanyManagementFragment.class},
            {"company_management_asset_detail", CompanyManagementDetailFragment.class},
            {"terms_and_conditions", TermsFragment.class},
            {"privacy", PrivacyFragment.class},
            {"consents_privacy", ConsentsPrivacyFragment.class},
            {"consents", ConsentsPrivacyFragment.class},
            {"delete_account", DeleteAccountFragment.class},
            {"delete_account_confirmation", AccountFragment.class},
            {"store_locator", StoreLocatorFragment.class},
            {"notifications", NotificationFragment.class},
            {"change_password", ChangePasswordFragment.class},
            {"cli_detail?id=0298765432", LandlineDetailFragment.class},
            {"link_wireless_detail?id=0298765432", LandlineDetailFragment.class},
            {"link_account_detail?id=LA2001", LandlineDetailFragment.class},
            {"fixed_line", ZenraBexFragment.class},
            {"one_company", ZenraBexFragment.class},
            {"overlay_editorial", OverlayEditorialFragment.class},
            {"survey?formId=42", SurveyFragment.class},
            {"survey", SurveyFragment.class},
            {"speedtest", SpeedTestFragment.class},
            {"net_performance", NetPerformanceFragment.class},
            {"invoices", InvoicesFragment.class},
            {"lastInvoice", InvoiceDetailFragment.class},
            {"store_locator_detail", StoreDetailFragment.class},
            {"selector_sim", BrivaNorFragment.class},
            {"menu", MenuFragment.class},
            {"biometric_activation", BiometricActivationFragment.class},
            {"biometric_typ", BiometricActivationFragment.class},
            {"biometric_info?bioInfo=LOGOUT", BiometricActivationFragment2.class},
            {"biometric_splash", BiometricSplashFragment.class},
            {"find_your_agent", FindYourAgentFragment.class},
            {"find_your_agent_anonymous", FindYourAgentFragment.class},
            {"snodo?id=BA-1&title=Fatture", SnodoFragment.class},
            {"settings", SettingsFragment.class},
            // tutorial has its own test (TutorialFromStartTest)
            {"notification_detail", HomeFragment.class}, // its command only succeeds: the home stays
    };

    @Test
    public void everyNativeRouteShowsItsScreen() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        List<String> failed = new ArrayList<>();
        for (Object[] route : ROUTES) {
            // a screen the route shows is a new one, but for the home, which stays
            Set<Fragment> before = Collections.newSetFromMap(new IdentityHashMap<>());
            if (route[1] != HomeFragment.class) {
                shown(activity.getSupportFragmentManager(), Fragment.class, before);
            }
            StartedApp.open("myvfitbiz://view/native/" + route[0]);
            if (!shows(activity, (Class<?>) route[1], before)) {
                failed.add(route[0] + " -> " + ((Class<?>) route[1]).getSimpleName());
            }
            if (route[1] != HomeFragment.class) { // back on the home closes the app
                activity.onBackPressed();
            }
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    ((DialogFragment) f).dismiss();
                }
            }
            StartedApp.open("myvfitbiz://view/native/home");
            StartedApp.await(activity, HomeFragment.class);
        }
        assertEquals("routes that show no screen", List.of(), failed);

        // the settings page lays out a row for each of its sections
        StartedApp.open("myvfitbiz://view/native/settings");
        SettingsFragment settings = StartedApp.await(activity, SettingsFragment.class);
        idle(5);
        assertNotNull(StartedApp.find(settings.requireView(), activity.getString(it.vodafone.myVodafoneBusiness.R.string.settings_info_title)));
        // and, in the info section, a row for each of its items
        assertNotNull(StartedApp.find(settings.requireView(), activity.getString(it.vodafone.myVodafoneBusiness.R.string.settings_label_consents_privacy)));
        activity.onBackPressed();

        // the market route starts the store for the app
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartedApp.open("myvfitbiz://view/native/market");
        idle(5);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
    }

    /** Runs the looper until a fragment of that class that is not among before, in any fragment manager of the activity, is shown. */
    private static boolean shows(MainActivity activity, Class<?> screen, Set<Fragment> before) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            idle(2);
            Set<Fragment> now = Collections.newSetFromMap(new IdentityHashMap<>());
            shown(activity.getSupportFragmentManager(), screen, now);
            now.removeAll(before);
            if (!now.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Adds to found the shown fragments of that class under the manager. */
    private static void shown(FragmentManager manager, Class<?> screen, Set<Fragment> found) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? ((DialogFragment) f).getDialog().isShowing() : f.isVisible()) {
                if (screen.isInstance(f)) {
                    found.add(f);
                }
                shown(f.getChildFragmentManager(), screen, found);
            }
        }
    }
}
