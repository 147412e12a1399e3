/*
 * Adds a delete-account fragment straight into the overlay frame with its own fragment transaction
 * instead of the inherited display logic. It remembers the tag so that undo can find the same
 * fragment again, dismiss it and remove it.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountFragment;

/**
 * Shows the delete-account overlay.
 */
public final class DeleteAccountCommand extends NavigationCommand {

    /**
     * Set only by execute, so undo has to follow execute to find the fragment.
     */
    private String deleteTag;

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        final DeleteAccountFragment fragment = new DeleteAccountFragment();
        this.deleteTag = DeleteAccountFragment.class.getCanonicalName();
        // commit only schedules the transaction, so the fragment can be found by tag only after
        // the transaction has run.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.overlay_content_frame, fragment, this.deleteTag)
                .commit();

        return true;
    }

    @Override
    public boolean undo(@NonNull FragmentActivity activity) {
        final FragmentManager manager = activity.getSupportFragmentManager();
        final Fragment targetFragment = manager.findFragmentByTag(this.deleteTag);
        // If nothing is found under the tag, or the fragment found is of another type, undo
        // reports false and changes no fragments.
        if (targetFragment instanceof DeleteAccountFragment) {
            final DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) targetFragment;
            deleteAccountFragment.dismiss();
            manager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(targetFragment)
                    .commit();
            return true;
        }
        return false;
    }

}
