package app.solrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractAppBarBinding;
import app.factory.CompanyManagementFragment;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayParameters;
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import overlay.OverlayAnchorRequestFactory;

import runner.StartedApp;

/**
 * The login's overlay anchor: the stand-in names the editorial overlay, whose link waits in AnchorManager until the
 * start ends and then shows the editorial content it fetches; then an anchor link, looked up on the stand-in, opens
 * the page it names.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayFromStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.data", "src/test/resources/backend/overlay");
        StartedApp.startBackend();
    }

    @Test
    public void loginShowsTheAnchoredEditorialOverlayAndAnAnchorLinkOpensItsPage() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        OverlayEditorialFragment overlay = await(activity, OverlayEditorialFragment.class);
        assertEquals("welcome", OverlayModel.INSTANCE.getOverlayId());
        Field field = OverlayEditorialFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        RecyclerView rows = ((AbstractAppBarBinding) field.get(overlay)).itemList;
        for (int i = 0; i < 400 && rows.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull("no editorial content", rows.getAdapter());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertNotNull("the card's button row is laid out", StartedApp.find(rows, "OK"));
        assertEquals("Welcome", OverlayModel.INSTANCE.getEditorialResponse().get(0).getEditorialContent().getMainCard().getTitle());

        // The anchor link's overlay answer is kept for the session's user, whose next overlay request sends it back.
        OverlayModel.INSTANCE.saveOverlayParamsForUser(UserModel.INSTANCE.getSessionId(), new OverlayParameters(null));
        StartedApp.open("myvfitbiz://anchor/company");
        Intent page = null;
        for (int i = 0; i < 400 && (page == null || page.getData() == null); i++) {
            Thread.sleep(50);
            idle(2);
            page = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("myvfitbiz://view/native/company_management?anchorId=company", page.getDataString());
        for (int i = 0; i < 400 && !OverlayAnchorRequestFactory.INSTANCE.create().getParameters().containsKey("welcome"); i++) { Thread.sleep(50); idle(2); }
        assertTrue(OverlayAnchorRequestFactory.INSTANCE.create().getParameters().containsKey("welcome"));
        StartedApp.deliver(activity, page);
        await(activity, CompanyManagementFragment.class);
    }
}
