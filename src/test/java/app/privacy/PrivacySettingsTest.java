package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrania.mva10.framework.privacysettings.models.InfoSection;
import com.lorrania.mva10.framework.privacysettings.models.PrivacySettingsPermissionsModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9: the privacy settings page (info text that expands, confirm enabled while a list is on). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivacySettingsTest {
    @Test
    public void infoTextExpandsToTheFullDescriptionAndConfirmFollowsEitherSwitch() {
        PrivacySettingsViewModel viewModel = new PrivacySettingsViewModel();
        viewModel.getPhoneCallsText().observeForever(text -> { });
        viewModel.getCombinedState().observeForever(state -> { });
        viewModel.getPermissionsModel().setValue(new PrivacySettingsPermissionsModel(Collections.singletonList(
                new InfoSection("Chiamate", "<b>In breve</b>", "Tutto il testo", false)), null, null, null));

        viewModel.toggleExpanded();
        assertEquals("Tutto il testo", viewModel.getPhoneCallsText().getValue().toString().trim());
        viewModel.toggleExpanded();
        assertEquals("In breve", viewModel.getPhoneCallsText().getValue().toString().trim());

        viewModel.getContactMethodsListener().invoke(true);
        assertTrue(viewModel.getCombinedState().getValue());
        viewModel.getPhoneCallsListener().invoke(false);
        assertTrue(viewModel.getCombinedState().getValue());
        viewModel.getContactMethodsListener().invoke(false);
        assertFalse(viewModel.getCombinedState().getValue());
    }

    @Test
    public void aModelWithoutInfoSectionsLeavesTheInfoTextEmpty() {
        PrivacySettingsViewModel viewModel = new PrivacySettingsViewModel();
        viewModel.getPhoneCallsText().observeForever(text -> { });
        viewModel.getPermissionsModel().setValue(new PrivacySettingsPermissionsModel(Collections.emptyList(), null, null, null));

        viewModel.toggleExpanded();
        assertNull(viewModel.getPhoneCallsText().getValue());
    }
}
