package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.model.EndpointsModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HeaderUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HomeHeaderFragment;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HomeHeaderViewModel;
import ui.home.HomeFragment;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import login.LoginFragment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The profile that the login's end fetches: the user's business data and lines in UserModel and the home header's
 * greeting and user type; the BO details of each mobile line that it fetches next.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void loginKeepsTheBusinessProfileAndShowsItInTheHeader() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        assertEquals("C1001", UserModel.INSTANCE.getCustomerId());
        assertEquals("D1001", UserModel.INSTANCE.getDelegationCode());
        assertTrue(UserModel.INSTANCE.isReferent());
        assertEquals(Arrays.asList("3331234567"), UserModel.INSTANCE.getMsisdns());
        assertEquals(Arrays.asList("0212345678"), UserModel.INSTANCE.getCliList());
        for (int i = 0; i < 400 && UserModel.INSTANCE.getDetailsByMsisdn().isEmpty(); i++) {
            Thread.sleep(50);
            StartedApp.idle(2);
        }
        assertEquals("active", UserModel.INSTANCE.getDetailsByMsisdn().get("3331234567").getMsisdnDetails().getBoStatus());
        HomeHeaderFragment header = (HomeHeaderFragment) StartedApp.await(activity, HomeFragment.class)
                .getChildFragmentManager().findFragmentByTag("HomeHeaderFragment");
        HeaderUiState shown = new ViewModelProvider(header).get(HomeHeaderViewModel.class).getHeaderState().getValue();
        assertEquals("Hello, Mario", shown.getName());
        assertEquals(HeaderUiState.HomeHeaderUserTypeState.REFERENT, shown.getType());

        // a logout and a login whose profile the server refuses (400 with a message): the popup shows that message
        Configuration.Endpoints endpoints = (Configuration.Endpoints) StartedApp.field(EndpointsModel.getInstance(), "endpoints");
        endpoints.setProfile(endpoints.getLogin()); // a GET without credentials: 400 "User not found"
        StartedApp.logout(activity);
        StartedApp.open("myvfitbiz://view/native/login");
        app.databinding.AccountFormBinding form = (app.databinding.AccountFormBinding) StartedApp.field(StartedApp.await(activity, LoginFragment.class), "binding");
        form.firstInput.setText("mario.rossi");
        form.secondInput.setText("Secret123");
        StartedApp.idle(2);
        form.helperText.performClick();
        StartedApp.awaitPopupButton(activity, "User not found", "");
    }
}
