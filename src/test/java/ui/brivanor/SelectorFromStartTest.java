package ui.brivanor;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductSelectorBinding;
import app.model.UserDataModel;
import app.viewmodel3.BrivaNorRecentFragment;
import app.webview.WebViewHybridFragment;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelectorFragment;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * Business/SIM selector: after login the selector searches the businesses and lines, the picked line becomes the
 * app's current one, which the page that opened the selector gets; a link asking for one of several lines opens the
 * product selector with the user's lines, and the pick opens the link for that line.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectorFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static View awaitText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            View found = StartedApp.find(root, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
            idle(2);
        }
        throw new AssertionError(text + " is not shown");
    }

    @Test
    public void theSelectorSearchesAndPicksALineAndTheProductSelectorListsTheLines() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.open("myvfitbiz://view/native/selector_sim?overlayType=forced");
        BrivaNorFragment selector = StartedApp.awaitInOverlay(activity, BrivaNorFragment.class);
        EditText search = find(selector.requireView(), EditText.class);
        search.setText("Bianchi");
        StartedApp.pressImeAction(search); // the keyboard's search key
        idle(5);
        Object binding = StartedApp.field(selector, "binding");
        assertTrue("the search icon has a size", ((View) binding.getClass().getField("logoImage").get(binding)).getWidth() > 0);
        View row = awaitText(selector.requireView(), "3479876543");
        StartedApp.clickRow(row);
        StartedApp.await(activity, HomeFragment.class);
        assertFalse(selector.isAdded());
        // the picked line is the current one and heads the user's recent lines
        assertEquals("3479876543", UserDataModel.INSTANCE.getCurrentLabel());
        assertEquals("3479876543", UserDataModel.INSTANCE.getStoredData().get("mario.rossi").get(0).getMsisdn());
        // the recent tab lists that line, and picking it there closes the selector
        StartedApp.open("myvfitbiz://view/native/selector_sim?overlayType=forced");
        BrivaNorFragment again = StartedApp.awaitInOverlay(activity, BrivaNorFragment.class);
        again.tabLayout.getTabAt(1).select();
        View recentRow = null;
        for (int i = 0; i < 100 && recentRow == null; i++) {
            idle(2);
            for (Fragment page : again.getChildFragmentManager().getFragments()) {
                recentRow = page instanceof BrivaNorRecentFragment && page.isResumed() ? StartedApp.find(page.requireView(), "3479876543") : recentRow;
            }
        }
        assertNotNull("the recent tab shows 3479876543", recentRow);
        StartedApp.clickRow(recentRow);
        StartedApp.await(activity, HomeFragment.class);
        assertFalse(again.isAdded());

        StartedApp.open("myvfitbiz://view/hybrid/offers?selectorType=ALL&pageURL=https://www.telco.example/offers");
        ProductSelectorFragment products = StartedApp.await(activity, ProductSelectorFragment.class);
        assertNotNull(((android.widget.ImageView) products.requireView().findViewById(it.vodafone.myVodafoneBusiness.R.id.product_selector_close)).getDrawable());   // its close shows its art
        assertEquals("[item_product_selector_subtitle]", StartedApp.blankTexts(products.requireView()).toString());   // the sheet's title and subtitle show their words
        assertEquals(it.vodafone.myVodafoneBusiness.R.id.product_selector_title, ((ProductSelectorBinding) StartedApp.field(products, "binding")).titleText.getId());   // its title is the heading's view
        RecyclerView list = find(products.requireView(), RecyclerView.class);
        idle(5);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(card, 1);
        card.itemView.performClick();
        // the link opens for the picked line, the fixed one
        assertEquals("0212345678", StartedApp.await(activity, WebViewHybridFragment.class).getSelectedCli());
    }
}
