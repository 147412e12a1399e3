/*
 * Acts as a back step for overlays by handing off to whichever command sits directly beneath it on
 * the navigation stack.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;
import app.navigation.Command;

/**
 * Removes itself from the stack, then runs a pending CloseHybridCommand or navigates back.
 */
public final class CloseOverlayCommand extends NavigationCommand {

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        // Removal has to come before getLastCommand; otherwise this command would be read back as
        // the last one.
        NavigationModel.getInstance().removeCommand(this);
        final Command command = NavigationModel.getInstance().getLastCommand();
        // A pending close request is run through execute rather than undone, and its result
        // becomes this command's result.
        if( command instanceof CloseHybridCommand ) {
            return command.execute( activity );
        } else{
            return NavigationModel.getInstance().undoLastCommand(activity);
        }
    }
}
