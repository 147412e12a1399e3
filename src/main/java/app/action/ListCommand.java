/*
 * Passes a raw item list and a title, both set beforehand through withItems, into a discovery
 * slides fragment; without withItems both are null when the fragment is created.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.discovery.DiscoverySlidesFragment;
import java.util.List;

public final class ListCommand extends BaseFragmentCommand {

    private List items;

    private String title2;

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public @NonNull DiscoverySlidesFragment createFragment(@NonNull final FragmentActivity activity) {
        return DiscoverySlidesFragment.Companion.newInstance( this.items, title2 );
    }

    /**
     * Returns this for chaining.
     */
    public ListCommand withItems(final List list, final String title) {
        items = list;
        title2 = title;
        return this;
    }
}
