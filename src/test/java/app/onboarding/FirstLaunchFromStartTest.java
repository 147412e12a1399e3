package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.idle;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import java.lang.reflect.Proxy;

import events.AppEvents;
import app.model.IxneBexModel;
import app.model.NavigationModel;
import app.settings.ui.NetPerformanceFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import runner.StartedApp;

/**
 * Job 8: the first launch's consents page links to the net performance page, whose text leads on to the permissions page;
 * the user's opt-out there, confirmed in its popup, is stored for the app's start; a later start begins at the welcome page again.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchFromStartTest {
    @Test
    public void theNetPerformancePageLeadsOnToThePermissions() throws Exception {
        StartedApp.startBackend();
        MainActivity activity = StartedApp.relaunch();
        View next = StartedApp.firstLaunchNext(activity);
        // the header shadow is drawn in the collapsing header
        assertNotNull(((ImageView) binding(activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG), "iconView")).getDrawable());
        assertEquals("[AppCompatTextView]", StartedApp.blankTexts(activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG).requireView()).toString());   // the header, its step numbers and the welcome page show their words; blank is only the Next its binding fills
        for (int page = 0; page < 3; page++) { // welcome, terms and the privacy page, once it has loaded
            if (page == 2) {
                AppEvents.progressVisible().post(false);
                AppEvents.privacyLoaded().post(true);
            }
            idle(5);
            next.performClick();
        }
        idle(5);
        TextView consent = (TextView) binding(body(activity), "consentDescription");
        ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class)[0].onClick(consent);
        idle(5);
        Fragment netPerformance = body(activity);
        assertEquals(NetPerformanceFragment.class, netPerformance.getClass());
        assertEquals("[expandable_view_title]", StartedApp.blankTexts(netPerformance.requireView()).toString());   // the page's titles, text and choices show their words

        ((View) binding(netPerformance, "radioTwo")).performClick();
        StartedApp.awaitPopupButton(activity, activity.getString(R.string.settings_ixnebex_popup_stop_service_text),
                activity.getString(R.string.speedtest_popup_ok)).performClick();
        View link = (View) binding(netPerformance, "descriptionText");
        assertEquals(View.VISIBLE, link.getVisibility());
        org.junit.Assert.assertTrue(((TextView) link).length() > 0);
        link.performClick();
        idle(5);
        assertEquals(PermissionsFragment.class, body(activity).getClass());
        assertEquals("[]", StartedApp.blankTexts(body(activity).requireView()).toString());   // the permissions page's labels and texts show their words
        IxneBexModel.getInstance().reload();
        assertFalse(IxneBexModel.getInstance().isProfiling());

        // the user leaves the app there: its next start (the process lives on) shows the first launch from its welcome page
        activity.finish();
        idle(5);
        MainActivity again = StartedApp.relaunch();
        assertEquals(WelcomeFragment.class, body(again).getClass());

        // the privacy page fails to load: its blocking popup offers Retry and Close; Retry starts the first launch again, once
        for (int page = 0; page < 2; page++) {
            StartedApp.firstLaunchNext(again).performClick();
            idle(5);
        }
        // the first launch's view made again (as on a rotation) stays on the page the user reached
        Fragment firstLaunch = again.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG);
        again.getSupportFragmentManager().beginTransaction().detach(firstLaunch).commitNow();
        again.getSupportFragmentManager().beginTransaction().attach(firstLaunch).commitNow();
        idle(5);
        assertEquals(PrivacyFragment.class, body(again).getClass());
        WebView web = (WebView) binding(body(again), "webView");
        shadowOf(web).getWebViewClient().onReceivedError(web, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? android.net.Uri.parse(web.getUrl())
                        : m.getReturnType() == boolean.class ? m.getName().equals("isForMainFrame") : null), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return ""; }
        });
        String error = again.getString(R.string.api_error_network);
        assertNotNull(StartedApp.awaitPopupButton(again, error, again.getString(R.string.close)));
        StartedApp.awaitPopupButton(again, error, again.getString(R.string.retry)).performClick();
        idle(5);
        assertEquals(WelcomeFragment.class, body(again).getClass());
        assertEquals(1, ShadowLog.getLogs().stream().filter(log -> log.msg.contains("handleWebviewError() DO OPEN APP")).count());
    }

    private static Object binding(Fragment page, String view) throws ReflectiveOperationException {
        Object binding = StartedApp.field(page, "binding");
        return binding.getClass().getField(view).get(binding);
    }

    private static Fragment body(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG)
                .getChildFragmentManager().findFragmentByTag("onBoardingTag");
    }
}
