package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPreferencesTest {
    @Test
    public void readsBeforeStartFailAndTheFirstDatabaseStoreKeepsValuesUntilRemovedByPrefix() {
        // A new process of the app: an earlier test's application may have initialized it.
        org.robolectric.util.ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        try {
            AppPreferences.getInstance();
            fail("read before initialize");
        } catch (NullPointerException expected) {
        }
        AppPreferences.initialize(RuntimeEnvironment.getApplication(), true, null);
        AppPreferences.initialize(RuntimeEnvironment.getApplication(), false, "other");
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString("session_token", "abc");
        prefs.putInt("session_count", 3);
        prefs.putBoolean("tutorial_shown", true);
        assertEquals("abc", prefs.getString("session_token", ""));
        assertEquals(3, prefs.getInt("session_count", 0));
        assertEquals(2, prefs.removeByPrefix("session_"));
        assertEquals("none", prefs.getString("session_token", "none"));
        assertTrue(prefs.getBoolean("tutorial_shown", false));
        // The database store was kept: the shared-preferences file of the second call is empty.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("other", 0).getAll().size());
    }
}
