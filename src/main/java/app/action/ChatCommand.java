/*
 * Supplies a new consents privacy fragment for the inherited display logic to show; the success
 * and failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.consents.ConsentsPrivacyFragment;

public final class ChatCommand extends BaseFragmentCommand{

    @Override
    public @NonNull Fragment createFragment( @NonNull FragmentActivity activity) {
        return new ConsentsPrivacyFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

}
