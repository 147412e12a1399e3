package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subscription2.BillingPeriod;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrequencyViewModelTest {
    @Test
    public void aFrequencyIsChosenThenAnOptionLocksTheDropdown() {
        FrequencyViewModel viewModel = new FrequencyViewModel();
        viewModel.getWeeklyMode().observeForever(value -> { });
        viewModel.getMonthlyMode().observeForever(value -> { });
        assertEquals(Boolean.TRUE, viewModel.getWeeklyMode().getValue());
        assertEquals("Sunday", ((List) viewModel.getOptions().getValue()).get(7));

        viewModel.selectMonthly();
        List days = (List) viewModel.getOptions().getValue();
        assertEquals(31, days.size());
        assertEquals("1", days.get(0)); // the month's days in order
        assertEquals("31", days.get(30));
        assertEquals(Boolean.TRUE, viewModel.getMonthlyMode().getValue());
        assertEquals(Boolean.FALSE, viewModel.getWeeklyMode().getValue());

        Function1 onItemSelected = (Function1) viewModel.getFrequencyAndListener().getSecond();
        assertEquals(BillingPeriod.MONTHLY, viewModel.getFrequencyAndListener().getFirst());
        onItemSelected.invoke("15");
        assertEquals("15", viewModel.getSelectedItemLiveData().getValue());
        assertEquals(Boolean.TRUE, viewModel.getAmountSelected().getValue());
        assertFalse((Boolean) viewModel.getSelectionAndEnabled().getSecond());

        viewModel.selectAmount();
        assertEquals(Boolean.FALSE, viewModel.getAmountSelected().getValue());
        assertTrue(viewModel.getFrequency().getValue() == BillingPeriod.AMOUNT);
    }
}
