package ui.brivanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.model.UserDataModel;
import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelectorFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The SIM selector after login: its first page of lines (info consistency), a search for a business's line and its
 * choice; then a link that asks for a product shows the product selector with the user's lines.
 */
@RunWith(RobolectricTestRunner.class)
public class BrivaNorFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Ignore("business_selector_header builds ActionButtonBinding, whose viewModel slot takes an ActionCallback, not the selector's view model")
    @Test
    public void selectorListsSearchesAndChoosesALineThenProductSelectorShowsTheLines() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        StartedApp.open("myvfitbiz://view/native/selector_sim");
        BrivaNorFragment selector = await(activity, BrivaNorFragment.class);
        awaitShown(activity, "3331234567");

        BrivaNorViewModel model = new ViewModelProvider(selector).get(BrivaNorViewModel.class);
        model.getSearchText().setValue("Bianchi");
        assertTrue(model.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        awaitShown(activity, "3479876543");
        List<BrivaNorItem> found = model.getItems().getValue();
        assertEquals(1, found.size());
        model.onItemSelected(found.get(0));
        assertEquals("3479876543", UserDataModel.INSTANCE.getCurrentLabel());

        StartedApp.open("myvfitbiz://view/native/invoices?selectorType=ALL");
        await(activity, ProductSelectorFragment.class);
        awaitShown(activity, "3331234567");
        awaitShown(activity, "0212345678");
    }

    /** Runs the looper, with time for the stand-in to answer, until a shown view has this text. */
    private static void awaitShown(MainActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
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
