package app.factory;

import static org.junit.Assert.assertTrue;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.databinding.AssetDetailBinding4;
import companymanagement.detail.CompanyManagementDetailFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/** An asset detail row that a line with no actions (or no attributes) had before still shows its own once opened. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAssetRowsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void aRecycledRowShowsTheActionsAndAttributesOfItsLine() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        // six lines of each kind: only the last one has actions (and a TM9 line attributes)
        JsonObject detail = ((JsonObject) StartedApp.field(BackendServer.get(), "content")).getAsJsonObject("asset_detail");
        JsonArray voice = new JsonArray(), tm9 = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            voice.add(JsonParser.parseString("{\"msisdn\":\"333000006" + i + "\"" + (i < 6 ? "}" : ",\"actions\":[{\"title\":\"Blocca SIM\"}]}")));
            tm9.add(JsonParser.parseString("{\"msisdn\":\"340000006" + i + "\"" + (i < 6 ? "}" : ",\"attributes\":[{\"title\":\"Contratto\",\"value\":\"M2M 10\"}],\"actions\":[{\"title\":\"Disattiva\"}]}")));
        }
        detail.add("mobile_list_voce", voice);
        detail.add("tm9_list_voce_abb", tm9);
        // a fixed line with an empty attribute list is listed too
        detail.getAsJsonArray("fixed_line_list").add(JsonParser.parseString("{\"cli\":\"0298765432\",\"id\":\"F2\",\"type\":\"CLI\",\"attributes\":[]}"));
        StartedApp.open("myvfitbiz://view/native/company_management");
        CompanyManagementFragment overview = StartedApp.await(activity, CompanyManagementFragment.class);
        for (int i = 0; i < 400 && find(overview.requireView(), "Linee mobili") == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertTrue(((android.widget.TextView) overview.requireView().findViewById(R.id.tv_company_management_assets_title)).length() > 0);
        StartedApp.tap(((AssetDetailBinding4) StartedApp.field(overview, "binding")).iconPrimary);
        View page = StartedApp.await(activity, CompanyManagementDetailFragment.class).requireView();

        assertTrue(shown(openLast(page, R.id.rv_company_management_detail_assets, "3330000066"), "Blocca SIM"));
        assertTrue(find(page.findViewById(R.id.rv_company_management_detail_numeri_fissi), activity.getString(R.string.company_asset_link_account_details)) != null);
        RecyclerView fixed = page.findViewById(R.id.rv_company_management_detail_numeri_fissi);
        fixed.scrollToPosition(1);
        idle(2);
        assertTrue(find(fixed, "0298765432") != null);
        View tab = find(page, "Voce M2M (1)");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        View tm9List = openLast(page, R.id.rv_company_management_detail_assets_tm9, "3400000066");
        assertTrue(shown(tm9List, "M2M 10"));
        assertTrue(shown(tm9List, "Disattiva"));
    }

    /** Scrolls the shown list to its last line (its row reused from a line above), opens it and gives the list. */
    private static View openLast(View page, int id, String line) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 400 && (list == null || list.getAdapter().getItemCount() < 6); i++) {
            Thread.sleep(50);
            idle(2);
            list = shownList(page, id);
        }
        for (int position = 1; position <= 5; position++) {   // a row a screen: the rows above go back to the pool
            list.scrollToPosition(position);
            idle(2);
        }
        StartedApp.tap(find(list, line));
        idle(10);
        list.scrollToPosition(5);
        idle(5);
        return list;
    }

    private static boolean shown(View in, String text) {
        View view = find(in, text);
        return view != null && view.isShown();
    }

    private static RecyclerView shownList(View view, int id) {
        if (view.getId() == id && view.isShown()) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
