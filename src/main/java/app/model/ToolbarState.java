/*
 * Tracks toolbar state in a lazily created singleton that has no session. Each setter except
 * setBackUrl stores its value and notifies observers with a tag naming what changed. The title
 * reaches observers only during the notification and is cleared afterward. reload resets just the
 * actions map and the notifications count, and keeps the type, hamburger flag, visibility and back
 * URL.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A presentation model to keep track of the current state of the ToolBar
 */
public class ToolbarState extends BaseModel {

    private static ToolbarState instance;

    private int toolbarType = 0;
    private Map<Integer, ToolbarAction> actions;

    private boolean hamburgerEnabled;
    private String title;
    private Integer notificationsCount;
    private String backUrl;

    public static ToolbarState getInstance() {
        if (instance == null) {
            instance = new ToolbarState();
            instance.reload();
            ModelRegistry.INSTANCE.register(instance);
        }

        return instance;
    }

    @Override
    public void reload() {
        // LinkedHashMap keeps the actions in insertion order.
        this.actions = new LinkedHashMap<>();
        this.notificationsCount = null;
    }

    public int getToolbarType() {
        return toolbarType;
    }

    public void clearActions() {
        this.actions.clear();

        setChanged();
        notifyObservers("CHANGED_ACTIONS");
    }

    /**
     * The item is not stored, and observers get the same tag that setHamburgerEnabled sends.
     */
    public void notifyHamburgerAction(ToolbarAction item) {
        setChanged();
        notifyObservers("CHANGED_HAMBURGER_ACTION");
    }

    public void setHamburgerEnabled(boolean hamburgerEnabled) {
        this.hamburgerEnabled = hamburgerEnabled;

        setChanged();
        notifyObservers("CHANGED_HAMBURGER_ACTION");
    }


    /**
     * A null title is ignored and sends no notification.
     */
    public void setTitle(String title) {
        this.title = title;

        // Reset the title to null once observers have been notified.
        if(this.title != null) {
            setChanged();
            notifyObservers("CHANGED_TITLE");

            this.title = null;
        }
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setNotificationsCount(Integer notificationsCount) {
        this.notificationsCount = notificationsCount;

        setChanged();
        notifyObservers("CHANGED_TITLE_NOTIFICATIONS_COUNT");
    }

    public void setToolbarType(int type) {
        this.toolbarType = type;
        // Setting a type clears transitionPending before observers are told.
        transitionPending = false;

        setChanged();
        notifyObservers("CHANGED_TOOLBAR_TYPE");
    }

    /**
     * These fields are declared after the methods that use them; Java resolves fields regardless
     * of where they appear.
     */
    private boolean transitionPending;
    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;

        setChanged();
        notifyObservers("CHANGED_VISIBILITY");
    }

    /**
     * General Action API.
     */
    public static abstract class ToolbarAction {

    }
}
