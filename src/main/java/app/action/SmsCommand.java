/*
 * Shows an editorial fragment as a sliding hybrid overlay. When the fragment is a BaseFragment, it
 * first copies the command's title, icmp, overlay id and block fields into it. On success the
 * command removes itself from the navigation stack.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.solrono.OverlayEditorialFragment;
import app.model.NavigationModel;
import fragments.BaseFragment;

public final class SmsCommand extends BaseFragmentCommand {

    @Override
    public void onSuccess() {
        NavigationModel.getInstance().removeCommand(this);
    }

    @Override
    public void onFailure() {

    }

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {

        // Show editorial overlay
        final OverlayEditorialFragment overlayEditorialFragment = new OverlayEditorialFragment();
        // handleEvent is called with null before the fragment is attached or shown.
        overlayEditorialFragment.handleEvent( null );
        return overlayEditorialFragment;
    }

    @Override
    protected boolean showFragment(final @NonNull FragmentActivity activity) {
        final Fragment currentFragment = this.createFragment(activity);
        // The setters run only for BaseFragment subclasses; any other fragment is shown without
        // these values.
        if( currentFragment instanceof BaseFragment ){
            final BaseFragment baseFragment = (BaseFragment) currentFragment;
            baseFragment.setPageTitle( this.title );
            baseFragment.setScreenName( this.icmp );
            // overlayId goes in as the error message and block as the visibility flag, exactly as
            // the fields stand.
            baseFragment.setErrorMessage( this.overlayId );
            baseFragment.setVisibilityFlag( this.block );
        }
        // Uses the inherited tag field as it is, without first setting it from the class name;
        // always returns true.
        showHybridOverlay( activity, currentFragment, this.tag );
        return true;
    }
}
