package manager;

import java.util.Observable;

import app.model.ToolbarState;

/**
 * The toolbar's state as the activity observes it: ToolbarState's changes are passed on to this
 * manager's observers with the same argument.
 */
public class ToolbarManager extends Observable {
    private static ToolbarManager instance;

    private boolean homeVisible;

    private ToolbarManager() {
        ToolbarState.getInstance().addObserver((state, change) -> {
            setChanged();
            notifyObservers(change);
        });
    }

    public static synchronized ToolbarManager getInstance() {
        if (instance == null) instance = new ToolbarManager();
        return instance;
    }

    public int getToolbarType() {
        return ToolbarState.getInstance().getToolbarType();
    }

    public boolean isHomeVisible() {
        return homeVisible;
    }

    public void setHomeVisible(boolean visible) {
        homeVisible = visible;
    }
}
