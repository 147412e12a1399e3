package app.biometric2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.core.JwtUtils;
import app.databinding.FragmentMfaBiometryActivationBinding;
import app.home.bottomcards.DashboardViewModel;
import app.model.AccessModel;
import app.webview.WebViewHybridFragment;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.NoOpApiListener;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * A web login's session with the biometric access stored, from the start: when the server ends its access token the
 * logged dashboard's call gets a new one by the stored refresh tokens (TokenRefresher) and is made again, and an API
 * client's call has the activity log in again by them (ApiErrorHandler, MainViewModel.doLoginByToken2); a restart
 * then reads that session token, still live, and opens the logged home with no new login and no biometric splash.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricRestartFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** The web login page's own request: the session cookie that the server sets for these credentials. */
    private static String webLogin(String username, String password) throws Exception {
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("backend.url") + "/auth/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        try (java.io.OutputStream out = login.getOutputStream()) {
            out.write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return login.getHeaderField("Set-Cookie").split(";")[0];
    }

    private static void awaitLogged(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 400 && !UserModel.INSTANCE.isLogged(); i++) {
            Thread.sleep(50);
            idle(2);
        }
        StartedApp.await(activity, HomeFragment.class);
        assertTrue(UserModel.INSTANCE.isLogged());
    }

    /** The requests since the from-th, once they match the pattern or after 20 s. */
    private static String requestsSince(int from, String pattern) throws InterruptedException {
        String since = "";
        for (int i = 0; i < 400 && !since.matches(pattern); i++) {
            Thread.sleep(50);
            idle(2);
            List<String> all = BackendServer.get().requests();
            since = String.join("\n", all.subList(from, all.size()));
        }
        return since;
    }

    @Test
    public void anEndedTokenIsRefreshedAndARestartKeepsTheSession() throws Exception {
        BiometricDevice.enrol();
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/hybrid/login?pageURL=https://www.telco.example/web/login&overlayType=forced");
        StartedApp.awaitInOverlay(activity, WebViewHybridFragment.class)
                .saveJsonObject(java.util.Map.of("key", "cookies", "value", webLogin("mario.rossi", "Secret123")));
        awaitLogged(activity);
        requestsSince(0, "(?s).*GET /content/dashboard 200.*");   // the start has ended with the logged home's dashboard
        StartedApp.open("myvfitbiz://view/native/biometric_activation");
        BiometricActivationFragment offer = StartedApp.await(activity, BiometricActivationFragment.class);
        java.lang.reflect.Field binding = BiometricActivationFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((FragmentMfaBiometryActivationBinding) binding.get(offer)).subtitleText.performClick();
        idle(5);
        BiometricDevice.recognise(activity);
        assertTrue(AccessModel.getInstance().hasStoredId());

        // the access token's life ends on the server: the logged dashboard's call is refreshed and made again
        String ended = AccessModel.getInstance().getSessionToken();
        BackendServer.get().endAccessTokens();
        int before = BackendServer.get().requests().size();
        Fragment cards = StartedApp.await(activity, HomeFragment.class).getChildFragmentManager().findFragmentByTag("BottomCardsFragment");
        new ViewModelProvider(cards).get(DashboardViewModel.class).refresh();   // the home's reload
        String refreshing = "(?s).*GET /content/dashboard 401.*POST /auth/token 200.*GET /content/dashboard 200.*";
        String refresh = requestsSince(before, refreshing);
        assertTrue(refresh, refresh.matches(refreshing));
        String refreshed = AccessModel.getInstance().getSessionToken();
        assertTrue(JwtUtils.INSTANCE.isTokenValid(refreshed));
        assertNotEquals(ended, refreshed); // the refresh's token is kept

        // a call of the API client finds the session ended too: its error handler has the activity log in again by
        // the stored refresh tokens (the dxl and old dxl ones), and the session token is the new one
        BackendServer.get().endAccessTokens();
        before = BackendServer.get().requests().size();
        ApiClient.fetchInvoices(new NoOpApiListener(), null, false);
        String relogging = "(?s).*/billing/invoice 401.*POST /auth/token 200.*";
        String relogin = requestsSince(before, relogging);
        assertTrue(relogin, relogin.matches(relogging));
        for (int i = 0; i < 400 && refreshed.equals(AccessModel.getInstance().getSessionToken()); i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotEquals(refreshed, AccessModel.getInstance().getSessionToken());
        refreshed = AccessModel.getInstance().getSessionToken();

        // a restart: the start reads the kept session token, still live, and opens the logged home
        activity.finish();
        idle(5);
        before = BackendServer.get().requests().size();
        MainActivity again = StartedApp.relaunch();
        awaitLogged(again);
        String restart = requestsSince(before, "(?s).*GET /content/dashboard 200.*");
        assertFalse(restart, restart.contains("/auth/"));
        assertEquals(refreshed, AccessModel.getInstance().getSessionToken());
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof BiometricSplashFragment && f.isVisible());
        }
    }
}
