package app.payments.methods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import alternatives.ClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodViewModelTest {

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
