package app.dashboard.state;

import static org.junit.Assert.assertEquals;

import app.dashboard2.DashboardMapper;
import com.google.gson.Gson;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.DashboardConfigurationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's dashboard as DashboardViewModel.refresh builds it: a user with no lines gets no "my products" section. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelStateTest {
    @Test
    public void aUserWithoutLinesGetsNoMyProductsSection() {
        DashboardConfigurationResponse response = new Gson().fromJson("{\"dashboardConfiguration\":[{\"sectionId\":\"my-product\","
                + "\"sectionTitle\":\"Your lines\"},{\"sectionId\":\"OTHER_SECTIONS\",\"sectionTitle\":\"Quick links\"}]}",
                DashboardConfigurationResponse.class);
        DashboardState.DashboardData state = (DashboardState.DashboardData) new DashboardViewModelState(
                DashboardMapper.mapDashboard(response), false, false, null, false).toDashboardState();
        assertEquals(1, state.getDashboardSectionsToShow().getDashboardSectionList().size());
        assertEquals("Quick links", state.getDashboardSectionsToShow().getDashboardSectionList().get(0).getSectionTitle());
    }
}
