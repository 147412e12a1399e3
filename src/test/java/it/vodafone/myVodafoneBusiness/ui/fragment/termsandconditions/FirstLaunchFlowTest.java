package it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: the first launch pages; the privacy page holds Next until it is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirstLaunchFlowTest {
    @Test
    public void privacyPageHoldsNextAndDecliningLocationDropsBothConsents() {
        FirstLaunchViewModel viewModel = new FirstLaunchViewModel();
        viewModel.showTerms();
        assertEquals(Integer.valueOf(1), viewModel.getPageIndex().getValue());
        assertTrue(viewModel.getTermsAccepted().getValue());

        viewModel.showPrivacyPolicy();
        assertEquals(Integer.valueOf(2), viewModel.getPageIndex().getValue());
        assertFalse(viewModel.getNextEnabled().getValue());
        viewModel.setNextEnabled(true);

        viewModel.showGeneralConsents();
        assertEquals(Integer.valueOf(3), viewModel.getPageIndex().getValue());
        viewModel.declineLocationConsent();
        assertFalse(viewModel.getLocationConsent().getValue());
        assertFalse(viewModel.getMarketingConsent().getValue());
    }
}
