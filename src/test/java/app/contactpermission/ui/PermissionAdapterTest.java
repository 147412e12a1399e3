package app.contactpermission.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionAdapterTest {
    private static PermissionProfile profile(String id) {
        return new PermissionProfile(id, id, null, null, null, false);
    }

    @Test
    public void onlyTheLastShownRowHidesItsDividerAfterTheListChanges() {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        PermissionAdapter adapter = new PermissionAdapter(List.of(profile("a"), profile("b"), profile("c")), enabled -> Unit.INSTANCE);
        adapter.updateItems(List.of(profile("a"), profile("b")));
        assertEquals(View.VISIBLE, divider(adapter, parent, 0));
        assertEquals(View.INVISIBLE, divider(adapter, parent, 1));
    }

    private static int divider(PermissionAdapter adapter, FrameLayout parent, int position) {
        PermissionAdapter.PermissionViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        shadowOf(Looper.getMainLooper()).idle();   // the row's binding pass
        return ((ViewGroup) holder.itemView).getChildAt(3).getVisibility();   // contact_preferences_item: image, title, icon, divider
    }
}
