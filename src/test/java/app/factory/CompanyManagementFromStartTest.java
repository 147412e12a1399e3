package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.databinding.AssetDetailBinding4;
import app.landline.detail.LandlineDetailFragment;
import companymanagement.detail.CompanyManagementDetailFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * Company management after login: the overview from the stand-in's assets, its asset detail anchor opening the
 * detail with a tab per forward item (a page of ten, "show more" the next), and the link account and link wireless
 * pages of a landline.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagementFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void overviewOpensAssetDetailTabsAndLandlinePages() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        JsonObject content = (JsonObject) StartedApp.field(BackendServer.get(), "content");   // eleven routers
        for (int i = 2; i <= 11; i++) {
            content.getAsJsonObject("asset_detail").getAsJsonArray("router_list").add(JsonParser.parseString("{\"id\":\"R" + i + "\",\"title\":\"Router " + i + "\"}"));
        }
        content.getAsJsonObject("assets").getAsJsonArray("forwardList").get(3).getAsJsonObject().addProperty("value", "11");
        content.getAsJsonObject("asset_detail").getAsJsonArray("mobile_list_voce").add(JsonParser.parseString("{\"msisdn\":\"3339876543\",\"plan\":\"Base\"}"));
        StartedApp.open("myvfitbiz://view/native/company_management");
        CompanyManagementFragment overview = await(activity, CompanyManagementFragment.class);
        awaitShown(activity, "Linee mobili");
        awaitShown(activity, "120,50 EUR");
        awaitShown(activity, "Linee fisse"); // the second asset group's row is laid out too
        awaitShown(activity, "Numeri fissi"); // a group's details
        assertEquals("[]", StartedApp.blankTexts(overview.requireView()).toString());   // the invoice label and title show their words
        Field binding = CompanyManagementFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        StartedApp.tap(((AssetDetailBinding4) binding.get(overview)).iconPrimary);   // the asset detail row

        View detail = await(activity, CompanyManagementDetailFragment.class).requireView();
        awaitShown(activity, "Linee voce (1)");
        awaitShown(activity, "Numeri fissi (1)");
        awaitShown(activity, "3331234567");
        TextView search = detail.findViewById(R.id.et_company_management_detail_search);
        search.setText("33312");
        StartedApp.pressImeAction(search); // the keyboard's Done key leaves the search as typed
        assertEquals("33312", search.getText().toString());
        View close = ((View) search.getParent()).findViewById(R.id.btn_company_management_detail_close);
        for (int i = 0; i < 400 && !close.isShown(); i++) {   // shown with the search's answer
            Thread.sleep(50);
            idle(2);
        }
        assertEquals(1, ((RecyclerView) ((View) search.getParent()).findViewById(R.id.rv_company_management_detail_assets)).getAdapter().getItemCount());   // only the line holding "33312"
        assertFalse(shown(detail, "Piano"));   // a line's details are folded
        StartedApp.tap(StartedApp.find(detail, "3331234567"));
        awaitShown(activity, "Piano");
        awaitShown(activity, "37/50GB");   // the line's counter: residual of the threshold
        selectTab(detail, "Router (11)");   // a router's details, folded as well
        awaitShown(activity, "Station Business");
        assertFalse(shown(detail, "SN4711"));
        StartedApp.tap(StartedApp.find(detail, "Station Business"));
        awaitShown(activity, "SN4711");
        RecyclerView routers = detail.findViewById(R.id.rv_company_management_detail_devices);
        View more = detail.findViewById(R.id.tv_company_management_detail_device_show_more);
        assertEquals(10, routers.getAdapter().getItemCount());   // the first page: offset 1, limit 10
        assertTrue(((TextView) more).length() > 0);   // "show more" shows its word
        more.performClick();
        for (int i = 0; i < 400 && routers.getAdapter().getItemCount() == 10; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertEquals(11, routers.getAdapter().getItemCount());   // the next page (offset 11) holds the last router
        assertFalse(more.isShown());
        selectTab(detail, "Voce M2M (1)");   // and a TM9 line's
        awaitShown(activity, "3400001111");
        assertFalse(shown(detail, "M2M 10"));
        StartedApp.tap(StartedApp.find(detail, "3400001111"));
        awaitShown(activity, "M2M 10");
        assertEquals("[tv_asset_detail_numeri_fissi_assegnatario]", StartedApp.blankTexts(detail).toString());   // the page's label and the TM9 line's dual label show their words; blank is a value of the data

        selectTab(detail, "Link account (1)");   // a link account's details link opens its page (the remote configuration's template)
        awaitShown(activity, "LA2001");
        View row = StartedApp.find(detail, "LA2001");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.btn_company_management_detail_close)).getDrawable() != null);   // the search box's close shows its art
        android.widget.ImageView linkAccountClose = ((app.databinding.LinkAccountBinding) StartedApp.field(androidx.fragment.app.FragmentManager.findFragment(row), "binding")).backButton;
        assertTrue(linkAccountClose.isShown() && linkAccountClose.getDrawable() != null);   // the link account tab's close shows its art
        assertTrue(((TextView) row.findViewById(R.id.tv_company_asset_link_account_details)).length() > 0);
        StartedApp.tap(row.findViewById(R.id.tv_company_asset_link_account_details));
        View numbers = await(activity, LandlineDetailFragment.class).requireView().findViewById(R.id.link_wireless_detail_btn_numbers);
        awaitShown(activity, "LA2001");
        assertTrue(numbers.isShown() && ((TextView) numbers).length() > 0);   // a link account's numbers button shows its word
        awaitShown(activity, "Via Roma 1 - Milano 20100 - MI");
        awaitShown(activity, "Fibra Business"); // the second detail row is laid out too

        content.getAsJsonObject("asset_detail").getAsJsonArray("link_wireless").asList().add(0, JsonParser.parseString("{\"landlineCompanyObject\":{\"cli\":\"0200000000\",\"msisdn\":\"3470000000\"}}"));
        StartedApp.open("myvfitbiz://view/native/link_wireless_detail?id=0298765432");
        awaitShown(activity, "0298765432");
        awaitShown(activity, "3471112223");
    }

    private static void selectTab(View detail, String title) {
        View tab = StartedApp.find(detail, title);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /** Runs the looper, with time for the stand-in to answer, until a shown view has this text. */
    private static void awaitShown(MainActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (shown(activity.getWindow().getDecorView(), text)) {
                return;
            }
            Thread.sleep(50);
            idle(2);
        }
        assertTrue(text + " is not shown", shown(activity.getWindow().getDecorView(), text));
    }

    private static boolean shown(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
