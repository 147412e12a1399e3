/*
 * Reads the tab query parameter and opens the notifications fragment on the matching tab; the
 * success and failure callbacks do nothing.
 */
package app.action;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.notifications.NotificationFragment;
import kotlin.text.StringsKt;

/**
 * Opens the notifications screen on the tab chosen by the "tab" query parameter.
 */
public final class TabCommand extends BaseFragmentCommand {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {

        final String tabUri = this.uri.getQueryParameter("tab");

        final String tabSelected;
        // The comparison ignores case: rtm or RTM gives Rtm, and resilience in any case gives
        // Resilience. A missing, empty or unrecognised value, such as all, gives Generic.
        // TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(tabUri) && StringsKt.equals(tabUri, "rtm", true)) {
            tabSelected = "Rtm";
        } else if (!TextUtils.isEmpty(tabUri) && StringsKt.equals(tabUri, "resilience", true)) {
            tabSelected = "Resilience";
        } else {
            tabSelected = "Generic";
        }
        return NotificationFragment.FACTORY.newInstance(tabSelected);

    }
}
