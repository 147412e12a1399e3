package app.dashboard.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dashboard.highlights.DashboardSectionAdapter;
import it.vodafone.myVodafoneBusiness.R;
import java.util.List;
import org.robolectric.Robolectric;

import app.dashboard2.DashboardMapper;
import com.google.gson.Gson;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.DashboardConfigurationResponse;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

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

    /** A landline whose msisdn is empty shows its cli on its card of "my products". */
    @Test
    public void aLandlineWithAnEmptyMsisdnShowsItsCli() {
        UserModel.INSTANCE.setProfile(new Gson().fromJson("{\"billingObjectDataList\":[{\"cli\":\"0212345678\",\"msisdn\":\"\"}]}", ProfileResponse.class));
        RecyclerView list = showSections("{\"dashboardConfiguration\":[{\"sectionId\":\"my-product\",\"sectionTitle\":\"Your lines\"}]}");
        assertNotNull(StartedApp.find(list, "0212345678"));
    }

    /** A quick-links row that showed "show more" (past three links) and is reused for a section of fewer hides it. */
    @Test
    public void aReusedQuickLinksRowHidesShowMoreForThreeLinksOrFewer() {
        RecyclerView list = showSections("{\"dashboardConfiguration\":["
                + "{\"sectionId\":\"OTHER_SECTIONS\",\"sectionTitle\":\"Many\",\"quickLinkList\":[{\"itemLabel\":\"a\"},{\"itemLabel\":\"b\"},{\"itemLabel\":\"c\"},{\"itemLabel\":\"d\"}]},"
                + "{\"sectionId\":\"OTHER_SECTIONS\",\"sectionTitle\":\"Few\",\"quickLinkList\":[{\"itemLabel\":\"e\"}]}]}");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        View showMore = (View) row.itemView.findViewById(R.id.tv_home_show_more_label).getParent();
        assertEquals(View.VISIBLE, showMore.getVisibility());   // four links: "show more"
        list.getAdapter().onBindViewHolder(row, 1);   // the row reused for the one-link section, as RecyclerView rebinds it
        assertEquals(View.GONE, showMore.getVisibility());
    }

    /** Shows the sections of the configuration in a list of an activity, as the home lays them out. */
    private static RecyclerView showSections(String configuration) {
        DashboardConfigurationResponse response = new Gson().fromJson(configuration, DashboardConfigurationResponse.class);
        List<DashboardSectionUiState> sections = ((DashboardState.DashboardData) new DashboardViewModelState(
                DashboardMapper.mapDashboard(response), false, false, null, false).toDashboardState())
                .getDashboardSectionsToShow().getDashboardSectionList();
        UserModel.INSTANCE.reload();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DashboardSectionAdapter(sections, item -> null, (s, i) -> null, (s, i) -> null));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
