package app.zenrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static runner.StartedApp.idle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListScreenBinding;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The one-company selector (native/one_company): it lists the lines of the user's company from the stand-in's
 * directory with their users, 15 a page; a picked line closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenraBexFromStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.data", "src/test/resources/backend/lines"); // 17 mobile lines
        StartedApp.startBackend();
    }

    @Test
    public void oneCompanySelectorListsTheCompanysLinesAndClosesOnAPick() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.open("myvfitbiz://view/native/one_company");
        ZenraBexFragment selector = StartedApp.await(activity, ZenraBexFragment.class);
        View row = null;
        for (int i = 0; i < 400 && (row = StartedApp.find(selector.requireView(), "3331234567")) == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull(row);
        assertNotNull(StartedApp.find(selector.requireView(), "Mario Rossi")); // the line's user, its related party

        // the lines come 15 a page (offset from 1, one row more tells of a next page); the footer loads the next page
        RecyclerView page = ((ListScreenBinding) StartedApp.field(selector, "binding")).itemsList;
        assertEquals(15 + 1, page.getAdapter().getItemCount());
        page.scrollToPosition(15);
        idle(2);
        StartedApp.clickRow(page.findViewHolderForAdapterPosition(15).itemView);
        for (int i = 0; i < 400 && page.getAdapter().getItemCount() == 16; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertEquals(17 + 1, page.getAdapter().getItemCount()); // each line once
        page.scrollToPosition(0);
        idle(2);
        StartedApp.clickRow(StartedApp.find(selector.requireView(), "3331234567"));
        StartedApp.await(activity, HomeFragment.class);
        assertFalse(selector.isVisible());

        // the fixed-line selector lays out the line's row below its header
        StartedApp.open("myvfitbiz://view/native/fixed_line");
        ListScreenBinding screen = (ListScreenBinding) StartedApp.field(StartedApp.await(activity, ZenraBexFragment.class), "binding");
        RecyclerView lines = screen.itemsList;
        for (int i = 0; i < 400 && lines.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            idle(2);
        }
        idle(5);
        assertEquals(2, lines.getChildCount());
        assertEquals("[item_link_wireless_detail_label, item_link_wireless_detail_value]", StartedApp.blankTexts(lines).toString());   // the header's label shows its word

        // the search box shows when its field has the focus
        int unfocused = ((android.graphics.drawable.BitmapDrawable) screen.rootLayout.getBackground()).getBitmap().getPixel(0, 0);
        screen.searchInput.requestFocus();
        idle(2);
        assertNotEquals(unfocused, ((android.graphics.drawable.BitmapDrawable) screen.rootLayout.getBackground()).getBitmap().getPixel(0, 0));

        // the keyboard's search key searches the directory
        idle(5);
        int searches = java.util.Collections.frequency(server.BackendServer.get().requests(), "GET /account/search 200");
        screen.searchInput.setText("Rossi");
        StartedApp.pressImeAction(screen.searchInput);
        for (int i = 0; i < 400 && java.util.Collections.frequency(server.BackendServer.get().requests(), "GET /account/search 200") == searches; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertEquals(searches + 1, java.util.Collections.frequency(server.BackendServer.get().requests(), "GET /account/search 200"));
    }
}
