/*
 * Fragment command that shows the invoices fragment, placed by the base class per the uri's
 * overlay type; both callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import invoices.InvoicesFragment;

public final class PlainFragmentCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(@NonNull FragmentActivity activity) {
        return new InvoicesFragment();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }
}
