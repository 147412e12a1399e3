package app.payments.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import alternatives.ClickHandler;
import app.payment.ItemModel;
import app.payment.PaymentOptions;
import app.payment.PaymentRequest;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodViewModelTest {

    /** What a host hands the payment methods screen: its list of payment items. */
    private static PaymentRequest request(final List items) {
        return new PaymentRequest() {
            public PaymentOptions getOptions() { return new PaymentOptions(); }
            public ItemModel getAction() { return null; }
            public List getItems() { return items; }
            public String getSessionId() { return "s1"; }
            public Function0 getOnError() { return null; }
            public Function0 getOnSuccess() { return null; }
        };
    }

    @Test
    public void hostListDecidesWhichOfTheThreeFlagsIsShown() {
        PaymentMethodViewModel model = new PaymentMethodViewModel();

        // An empty list from the host shows the tiles list and hides NFC.
        model.applyConfig(request(Collections.emptyList()));
        assertEquals(true, model.getDisplayedTilesFlag().get());
        assertEquals(false, model.getNfcSelectedFlag().get());
        assertEquals(false, model.getNoneSelectedFlag().get());

        // A list with methods goes back to the loading state: NFC alone is shown.
        model.applyConfig(request(Collections.singletonList(new ItemModel())));
        assertEquals(false, model.getDisplayedTilesFlag().get());
        assertEquals(true, model.getNfcSelectedFlag().get());

        model.onListSelectionChosen();
        assertEquals(true, model.getDisplayedTilesFlag().get());
    }

    @Test
    public void pickingAnAlternativeMethodDisablesConfirmUntilEnabledAndDataChangeClearsSelection() {
        PaymentMethodViewModel model = new PaymentMethodViewModel();

        model.getAlternativeMethodHandler().invoke(new ClickHandler());
        assertFalse((Boolean) model.getConfirmEnabledFlag().get());
        model.onConfirmEnabled();
        assertTrue((Boolean) model.getConfirmEnabledFlag().get());

        // A change of the data reruns the selection refresh, which leaves nothing selected.
        model.getActionsFlow().set(new String[]{"card"});
        assertTrue((Boolean) model.getSelectedFlag().get());
        model.getDataChangeFlow().set("changed");
        assertFalse((Boolean) model.getSelectedFlag().get());
    }
}
