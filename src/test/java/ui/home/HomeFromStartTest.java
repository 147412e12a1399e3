package ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.view.View;
import android.widget.TextView;

import app.model.FavoritesRepository;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The home after login: the header greets the user, the dashboard of the backend shows the user's lines as product
 * cards (the mobile line under the name the user saved, with the counter of its favourite offer; the fixed line with its
 * state and address from its details), the quick links and the action cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void homeAfterLoginShowsTheUsersHeaderProductsCountersAndCards() throws Exception {
        MainActivity activity = StartedApp.launch();
        // The name and favourite offer the user saved for the mobile line in an earlier session.
        FavoritesRepository.INSTANCE.saveFavorites("myProducts-", "mario.rossi", "[{\"number\":\"3331234567\","
                + "\"numberDesc\":\"Office phone\",\"type\":\"mobile\",\"favorite\":[{\"objectCode\":\"DATA50\","
                + "\"offerDesc\":\"Data 50 GB\",\"componentName\":\"Data\"}]}]");
        StartedApp.login(activity, "mario.rossi", "Secret123");

        HomeFragment home = await(activity, HomeFragment.class);
        View header = home.getChildFragmentManager().findFragmentByTag("HomeHeaderFragment").requireView();
        View cards = home.getChildFragmentManager().findFragmentByTag("BottomCardsFragment").requireView()
                .findViewById(R.id.rv_dashboard_list);
        for (int i = 0; i < 400 && (find(cards, "Attiva") == null || find(cards, "37/50 GB") == null); i++) {
            Thread.sleep(50);
            idle(2);
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 4000);
        }
        assertNotNull(find(header, "Hello, Mario"));
        assertNotNull(find(cards, "Your lines"));
        assertNotNull(find(cards, "Office phone"));
        // Its card shows the saved favourite's counter (residual of the total), not the favourite prompt.
        assertNotNull(find(cards, "37/50 GB"));
        View card = find(cards, "Office phone");
        while (card.findViewById(R.id.left_counter_expiration) == null) card = (View) card.getParent();
        assertTrue(((TextView) card.findViewById(R.id.left_counter_expiration)).getText().toString().contains("31/12/2026")); // and its end
        assertTrue(((TextView) card.findViewById(R.id.detail)).length() > 0);   // its link to the offers shows its word
        assertNotNull(find(cards, "0212345678"));
        org.junit.Assert.assertEquals("[]", StartedApp.blankTexts(cards).toString());   // the fixed line's activation place label shows its word
        assertNotNull(find(cards, "Attiva"));
        assertNotNull(find(cards, "Invoices"));
        assertNotNull(find(cards, "Manage your lines"));
        View more = cards.findViewById(R.id.tv_home_show_more_label);   // one quick link: no "show more"
        assertTrue(more == null || !more.isShown());
        View fixed = find(cards, "0212345678");   // the fixed line's link opens its line's page, the configuration's template
        while (fixed.findViewById(R.id.footer) == null) fixed = (View) fixed.getParent();
        fixed.findViewById(R.id.footer).performClick();
        assertEquals("0212345678", await(activity, app.landline.detail.LandlineDetailFragment.class).requireArguments().getString("args_id"));
        StartedApp.awaitPopupButton(activity, activity.getString(R.string.company_management_detail_numeri_fissi_popup_message),   // the stand-in's directory lacks it;
                activity.getString(R.string.company_management_detail_numeri_fissi_popup_btn)).performClick();   // the popup's button goes back
        home = await(activity, HomeFragment.class);   // the home shown anew
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();   // its view made again (as on a rotation)
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        idle(5);
        assertEquals(1, ((android.view.ViewGroup) home.requireView().findViewById(R.id.headerContainer)).getChildCount());   // holds its header once
        header = home.getChildFragmentManager().findFragmentByTag("HomeHeaderFragment").requireView();
        cards = home.getChildFragmentManager().findFragmentByTag("BottomCardsFragment").requireView().findViewById(R.id.rv_dashboard_list);
        StartedApp.tap(find(cards, "Open"));   // the action card's button opens its page
        await(activity, app.factory.CompanyManagementFragment.class);

        StartedApp.open("myvfitbiz://view/native/find_your_agent");   // back closes this overlay, and the app stays
        await(activity, ui.biometric.FindYourAgentFragment.class);
        activity.onBackPressed();
        idle(5);
        assertFalse(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ui.biometric.FindYourAgentFragment.class.getCanonicalName()));
        activity.onBackPressed();   // back on the page shows the home beneath it again
        await(activity, HomeFragment.class);

        // a tap on the header's user opens the page the configuration names for the referent
        StartedApp.tap(find(header, "Hello, Mario"));
        await(activity, it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.ManageAccountFragment.class);
    }
}
