/*
 * Opens a BrivaNorFragment after resetting user data and recording a pending value taken from the
 * URI. When an undo succeeds, it searches down the navigation stack for the topmost fragment that
 * can refresh and refreshes that one.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.Refreshable;
import app.model.NavigationModel;
import app.model.UserDataModel;
import app.navigation.Command;
import java.util.List;
import ui.brivanor.BrivaNorFragment;

/**
 * Opens the business selector; on undo refreshes the topmost refreshable fragment.
 */
public final class CommandWithQuery extends BaseFragmentCommand {


    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        // clearAll runs first so that the value stored next is not wiped; if the URI has no c-m
        // parameter, getQueryParameter yields null and null is stored.
        UserDataModel.INSTANCE.clearAll();
        // Store the pending value passed as ?c-m=
        UserDataModel.INSTANCE.updatePendingChange(this.uri.getQueryParameter("c-m"));
        return new BrivaNorFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        // The refresh happens only after the inherited undo succeeds; a failed undo returns false
        // without touching any fragment.
        final boolean undoResult = super.undo( activity );
        if( undoResult ) {
            refreshTopRefreshable();
        }
        return undoResult;
    }




    /**
     * Walks from the last index down to 0, so the most recently pushed command is checked first,
     * and only the first Refreshable fragment found is refreshed. For example, with a stack of [A,
     * B, C] where the fragments of A and C are refreshable, only C is refreshed. An empty stack
     * skips the loop and returns false.
     */
    private boolean refreshTopRefreshable(){
        // Walk the full command stack from top to bottom
        final List<Command> commandList = NavigationModel.getCommandStack();
        for (int i = commandList.size() - 1; i >= 0; i--) {
            Fragment f = NavigationModel.getInstance().getFragmentOf(commandList.get(i));
            if ((f instanceof Refreshable)) {
                ((Refreshable) f).refresh();
                return true;
            }
        }
        return false;
    }


}
