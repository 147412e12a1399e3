package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// BusinessApplication starts from the manifest; its theme is checked through a plain activity.
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void manifestThemeAppliesAndPinnedIdsReadBackAsTheirResources() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(it.vodafone.myVodafoneBusiness.BusinessApplication.class, activity.getApplication().getClass());
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(0xFFE60000, primary.data);
        activity.setContentView(app.resources.LayoutIds.quickActionDialog);   // AppCompat inflation needs the theme
        assertNotNull(activity.findViewById(app.resources.Id.quickActionTitle));

        Resources res = activity.getResources();
        assertEquals("AppTheme", res.getResourceEntryName(StyleIds.style7f130004));
        assertEquals("activation", res.getResourceEntryName(LayoutIds.layout7f0d001f));
        assertEquals("layout", res.getResourceTypeName(LayoutIds.layout7f0d001f));
        assertEquals("container", res.getResourceEntryName(app.resources.ViewIds.idThird));
        assertEquals(1, res.getInteger(app.resources.ValueIds.valueId));
        assertEquals("labelText", res.getResourceEntryName(AttrIds.attr7f01000e));
        assertNotNull(LottieCompositionFactory.fromRawResSync(activity, app.resources.RawAnimations.tobi_default).getValue());
        assertNotEquals(ContextCompat.getColor(activity, ColorResources.selected), ContextCompat.getColor(activity, ColorResources.unselected));
    }
}
