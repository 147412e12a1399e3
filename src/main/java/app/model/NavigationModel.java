/*
 * Manages navigation as a static stack of Command objects, with the last element as the visible
 * top. addAndExecuteCommand decides how a command joins the stack, using the fragment command's
 * overlay type (0 is a plain screen, 1 and 2 are overlays, and 3 is resolved from the stack), and
 * then executes the top. Plain screens first dismiss every overlay, and they reuse an earlier
 * screen with the same page name instead of stacking a duplicate. The undo and dismiss paths
 * remove commands, point MenuModel at the new top's URI, and re-execute the screen underneath
 * where needed.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.action.DismissAction;
import app.action.HybridBackCommand;
import app.action.NavigationCommand;
import app.action.TutorialGlobalCommand;
import app.logging.Logger2;
import app.navigation.Command;
import app.navigation.UrlCommandParser;
import fragments.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class NavigationModel {
    /**
     * Static, so every NavigationModel instance shares one stack.
     */
    private static final LinkedList commandStack = new LinkedList();
    private static NavigationModel instance;

    /**
     * Scans from the top for the nearest plain screen (overlay type 0) with the same page name. If
     * the new command is not the current URI, the topmost same-route command is replaced by the
     * new one. Otherwise, the stack is popped back to that route. Returns true when the stack was
     * rearranged, so the caller does not add the command.
     */
    private boolean tryReplaceExisting(BaseFragmentCommand command) {
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command prev = (Command) commandStack.get(i);
            if (prev instanceof BaseFragmentCommand && ((BaseFragmentCommand) prev).getOverlayType() == 0) {
                String prevRoute = UrlCommandParser.getPageName(prev.getUri());
                String newRoute = UrlCommandParser.getPageName(command.getUri());
                if (!newRoute.equals(prevRoute)) {
                    continue;
                }
                return !command.isCurrentUri() ? moveExistingToTop(command) : popUntilRoute(prev);
            }
        }
        return false;
    }

    /**
     * Checks whether any command strictly below beforeIndex has the given page name.
     */
    private boolean containsRouteBefore(String route, int beforeIndex) {
        for (int j = beforeIndex - 1; j >= 0; j--) {
            Command cmd = (Command) commandStack.get(j);
            if (UrlCommandParser.getPageName(cmd.getUri()).equals(route)) {
                return true;
            }
        }
        return false;
    }

    public static LinkedList getCommandStack() {
        return commandStack;
    }

    /** The tag of the first launch screen, which the activity shows before the terms are accepted. */
    public static final String FIRST_LAUNCH_TAG = "fragment_first_launch";

    /** Leaves the first launch: its screen is removed, and the app's open flow shows what follows. */
    public void openApp(FragmentActivity activity) {
        Fragment firstLaunch = activity.getSupportFragmentManager().findFragmentByTag(FIRST_LAUNCH_TAG);
        if (firstLaunch != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(firstLaunch).commitAllowingStateLoss();
        }
    }

    public static NavigationModel getInstance() {
        if (instance == null) {
            instance = new NavigationModel();
        }
        return instance;
    }

    private static void logCommands() {
        try {
            List<String> commandNames = new ArrayList<>();
            for (Object cmd : commandStack) {
                commandNames.add(((Command) cmd).getClass().getSimpleName());
            }
            Logger2.debug("NavigationModel commands: {%1$s} (%2$s)", TextUtils.join(" ; ", commandNames), commandStack.size());
        } catch (NoSuchElementException ex) {
            Logger2.debug("logLastCommand() exception: %s", ex.getLocalizedMessage());
        }
    }

    /**
     * Removes the topmost command of any type whose page name matches and appends the new command
     * in its place. Returns false and leaves the stack alone when there is no match.
     */
    private boolean moveExistingToTop(Command command) {
        Command match = null;
        String route = UrlCommandParser.getPageName(command.getUri());
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command existing = (Command) commandStack.get(i);
            String existingRoute = UrlCommandParser.getPageName(existing.getUri());
            if (existingRoute.equals(route)) {
                match = existing;
                break;
            }
        }
        if (match != null) {
            commandStack.remove(match);
            commandStack.add(command);
            return true;
        }
        return false;
    }

    /**
     * Commands that are not internal become type 2. An internal command becomes type 1 when the
     * nearest fragment command below it is an overlay (1 or 2), and type 0 when that command is a
     * plain screen or the stack holds no fragment command.
     */
    private int resolveOverlayType(BaseFragmentCommand command) {
        if (!command.isInternal()) {
            return 2;
        }
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command prev = (Command) commandStack.get(i);
            if (!(prev instanceof BaseFragmentCommand)) {
                continue;
            }
            int overlay = ((BaseFragmentCommand) prev).getOverlayType();
            if (overlay == 2) {
                return 1;
            }
            return overlay == 1 ? 1 : 0;
        }
        return 0;
    }

    /**
     * Walking from the top, it collects every command until it reaches the lowest command with the
     * route. For example, the stack [A, B, A', C], where A' shares A's route, loses C, A' and B
     * and keeps [A]. Nothing is removed if the route is never found.
     */
    private boolean popUntilRoute(Command target) {
        boolean shouldPop = false;
        List<Command> commandsToPop = new ArrayList<>();
        String route = UrlCommandParser.getPageName(target.getUri());
        String routeLocator = route;
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command cmd = (Command) commandStack.get(i);
            String cmdRoute = UrlCommandParser.getPageName(cmd.getUri());
            if (containsRouteBefore(routeLocator, i) || !cmdRoute.equals(routeLocator)) {
                commandsToPop.add(cmd);
            } else {
                // Found the earliest command for this route: pop everything above it
                shouldPop = true;
                break;
            }
        }
        if (shouldPop) {
            commandStack.removeAll(commandsToPop);
        }
        return shouldPop;
    }

    /**
     * When startIndex is inside the stack, it walks from the top and undoes every overlay command
     * (type 1 or 2), skipping plain screens. Without includeRoot it stops after the first type 2,
     * so [0, 2, 1, 1] loses the last three. The removal then updates the menu, and the fragment
     * now on top logs its show.
     */
    public boolean dismissFrom(FragmentActivity activity, int startIndex, boolean includeRoot) {
        boolean dismissed = false;
        List<Command> toRemove = new ArrayList<>();
        if (startIndex >= 0 && startIndex < commandStack.size()) {
            for (int i = commandStack.size() - 1; i >= 0; i--) {
                Command cmd = (Command) commandStack.get(i);
                if (cmd instanceof BaseFragmentCommand) {
                    int overlay = ((BaseFragmentCommand) cmd).getOverlayType();
                    if (overlay == 2 || overlay == 1) {
                        cmd.undo(activity);
                        toRemove.add(cmd);
                        if (!includeRoot && overlay == 2) {
                            dismissed = true;
                            break;
                        }
                        dismissed = true;
                    }
                }
            }
        }
        removeCommands(toRemove);
        Fragment top = findTopFragment();
        if (dismissed && (top instanceof BaseFragment)) {
            ((BaseFragment) top).logShow();
        }
        return dismissed;
    }

    /**
     * The flag is passed through as includeRoot, so true dismisses overlays all the way down. An
     * empty stack gives index -1, and nothing is dismissed.
     */
    public boolean dismissAll(FragmentActivity activity, boolean overlaysOnly) {
        return dismissFrom(activity, commandStack.size() - 1, overlaysOnly);
    }

    /**
     * After the stack is adjusted, the top is executed. This is the new command unless
     * popUntilRoute left the earlier same-route screen on top, in which case that screen runs and
     * the new command is dropped.
     */
    public boolean addAndExecuteCommand(Command command, FragmentActivity activity) {
        Logger2.debug("NavigationModel addAndExecuteCommand %s", command.getClass().getSimpleName());
        if (command instanceof BaseFragmentCommand) {
            BaseFragmentCommand fragCmd = (BaseFragmentCommand) command;
            int overlayType = fragCmd.getOverlayType();
            // Type 3 is derived from the commands already on the stack
            if (overlayType == 3) {
                overlayType = resolveOverlayType(fragCmd);
                fragCmd.setOverlayType(overlayType);
            }
            if (overlayType == 0) {
                // Overlays are dismissed before the reuse search, so a plain screen never lands
                // above an open overlay.
                dismissAllOverlays(activity);
                boolean skipAdd = tryReplaceExisting(fragCmd);
                if (!skipAdd) {
                    addCommand(command);
                } else {
                    logCommands();
                }
            } else {
                addCommand(command);
            }
        } else {
            addCommand(command);
        }
        return executeLast(activity);
    }

    public void addCommand(Command command) {
        commandStack.add(command);
        logCommands();
    }

    public boolean clearStack() {
        if (!commandStack.isEmpty()) {
            commandStack.clear();
            logCommands();
            return true;
        }
        return false;
    }

    /**
     * Keeps only the top command. It returns false for stacks of zero or one command.
     */
    public boolean replaceLast() {
        if (!commandStack.isEmpty() && commandStack.size() > 1) {
            Command last = (Command) commandStack.getLast();
            clearStack();
            addCommand(last);
            logCommands();
            return true;
        }
        return false;
    }

    public boolean executeLast(FragmentActivity activity) {
        if (!commandStack.isEmpty()) {
            ((Command) commandStack.getLast()).execute(activity);
            return true;
        }
        return false;
    }

    public Fragment getFragmentOf(Command command) {
        if (command instanceof BaseFragmentCommand) {
            return ((BaseFragmentCommand) command).getFragment();
        }
        return null;
    }

    /**
     * Returns a new DismissAction when the stack is empty, so callers never get null.
     */
    public Command getLastCommand() {
        Command result = new DismissAction();
        if (!commandStack.isEmpty()) {
            result = (Command) commandStack.getLast();
        }
        return result;
    }

    public Fragment getCurrentFragment() {
        Command lastCmd = getLastCommand();
        return getFragmentOf(lastCmd);
    }

    /**
     * Searches downward and returns the fragment of the nearest fragment command, or null if there
     * is none.
     */
    public Fragment findTopFragment() {
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command cmd = (Command) commandStack.get(i);
            Fragment candidate = getFragmentOf(cmd);
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Removes every HybridBackCommand without logging and without updating the menu.
     */
    public void removeClearableCommands() {
        List<Command> toRemove = new ArrayList<>();
        if (!commandStack.isEmpty()) {
            for (int i = 0; i < commandStack.size(); i++) {
                Command cmd = (Command) commandStack.get(i);
                if (cmd instanceof HybridBackCommand) {
                    toRemove.add(cmd);
                }
            }
            commandStack.removeAll(toRemove);
        }
    }

    public boolean removeCommand(Command command) {
        boolean removed = false;
        if (!commandStack.isEmpty()) {
            removed = commandStack.remove(command);
            logCommands();
        }
        return removed;
    }

    /**
     * The menu is synced to the new top only when something was removed and the stack is not
     * empty.
     */
    public void removeCommands(List commandList) {
        if (commandStack.removeAll(commandList)) {
            if (!commandStack.isEmpty()) {
                Command topCmd = (Command) commandStack.getLast();
                MenuModel.getInstance().setCurrentEntryFromUri(topCmd.getUri());
            }
            logCommands();
        }
    }

    /**
     * Removes the command without undoing it, updating the menu or logging.
     */
    public void removeFromStack(NavigationCommand command) {
        if (!commandStack.isEmpty()) {
            commandStack.remove(command);
        }
    }

    public boolean dismissAllOverlays(FragmentActivity activity) {
        return dismissAll(activity, true);
    }

    public boolean undoCommand(FragmentActivity activity, Command command) {
        return undoCommand(activity, command, true);
    }

    /** Without runUndo the command's screen is already gone (a handled back): only what follows the undo runs. */
    public boolean undoCommand(FragmentActivity activity, Command command, boolean runUndo) {
        Logger2.debug("NavigationModel.undoCommand() with commandUri [%s]", command.getUri().toString());
        if (activity != null && !commandStack.isEmpty()) {
            if (runUndo) {
                command.undo(activity);
            }
            commandStack.remove(command);
            if (!commandStack.isEmpty()) {
                Command newTop = (Command) commandStack.getLast();
                MenuModel.getInstance().setCurrentEntryFromUri(newTop.getUri());
                // The screen beneath is executed again only when a plain screen was undone down to
                // another plain screen. An overlay closing onto a screen does not re-run it.
                if (newTop instanceof BaseFragmentCommand && command instanceof BaseFragmentCommand) {
                    int fromType = ((BaseFragmentCommand) command).getOverlayType();
                    int toType = ((BaseFragmentCommand) newTop).getOverlayType();
                    if (fromType == 0 && toType == 0) {
                        newTop.execute(activity);
                    }
                }
            }
            logCommands();
            return true;
        }
        return false;
    }

    public boolean undoLastCommand(FragmentActivity activity) {
        Logger2.debug("NavigationModel.undoLastCommand()");
        if (activity != null && !commandStack.isEmpty()) {
            Command topCmd = (Command) commandStack.getLast();
            return undoCommand(activity, topCmd);
        }
        return false;
    }

    /**
     * Dismisses overlays starting from the topmost command that owns the fragment, stopping after
     * the first type-2 overlay.
     */
    public boolean removeByFragment(Fragment fragment, FragmentActivity activity) {
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command cmd = (Command) commandStack.get(i);
            Fragment cmdFragment = getFragmentOf(cmd);
            if (cmdFragment != null && cmdFragment.equals(fragment)) {
                dismissFrom(activity, i, false);
                return true;
            }
        }
        return false;
    }

    /**
     * Undoes only the topmost command that owns the fragment.
     */
    public boolean undoByFragment(Fragment fragment, FragmentActivity activity) {
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command cmd = (Command) commandStack.get(i);
            Fragment cmdFragment = getFragmentOf(cmd);
            if (cmdFragment != null && cmdFragment.equals(fragment)) {
                undoCommand(activity, cmd);
                return true;
            }
        }
        return false;
    }

    /**
     * Undoes the tutorial's command, nearest the top first, which takes its overlay away.
     */
    public boolean exitTutorial(FragmentActivity activity) {
        for (int i = commandStack.size() - 1; i >= 0; i--) {
            Command cmd = (Command) commandStack.get(i);
            if (cmd instanceof TutorialGlobalCommand) {
                return undoCommand(activity, cmd);
            }
        }
        return false;
    }

    /**
     * The screen on top is done (the biometric activation, for one): it is taken away and the one
     * beneath goes on.
     */
    public boolean proceedToNextScreen(FragmentActivity activity) {
        return undoLastCommand(activity);
    }

    public boolean navigateToHome(FragmentActivity activity) {
        // Goes through addAndExecuteCommand, so the home screen dismisses overlays and reuses an
        // existing home entry.
        return addAndExecuteCommand(UrlCommandParser.resolveFragment(Uri.parse("myvfitbiz://view/native/home")), activity);
    }

    /** Closes the overlay on top, as its close button does. */
    public boolean closeOverlay(FragmentActivity activity) {
        return undoLastCommand(activity);
    }

    /** After another business line is chosen: the selector closes and the activity reloads its screens. */
    public void handleRefresh(FragmentActivity activity) {
        dismissAllOverlays(activity);
        events.LiveEventManager.getReloadEvent().p(kotlin.Unit.INSTANCE);
    }

    /** The command that the page set for its back button; kept until the page resets it. */
    private NavigationCommand backCommand;

    public void setBackCommand(NavigationCommand command) {
        backCommand = command;
    }

    public void resetBackCommand() {
        backCommand = null;
    }

    /** Brings the app's task back in front, as after a login that ran in the browser. */
    public void bringAppToFront(FragmentActivity activity) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity class
        // forward instead of stacking a new one.
        if (activity != null) {
            activity.startActivity(new android.content.Intent(activity, activity.getClass())
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }
}
