package app.model;

import app.preferences2.Preferences2;

import java.util.Observable;

/**
 * All Model need a Session, therefore this class is useful for store and manage it.
 * It extends Observable too, to exploit notification of changing.
 */
public abstract class BaseModel extends Observable {
    /**
     * Null until a subclass calls setSession, which must happen before reload reads from it.
     */
    private Preferences2 session;

    public abstract void reload();

    /**
     * Called on logout (ScreenHeader's reset, as AccessPresenter and ApiClient call it): the model
     * reads its state again from its session.
     */
    public void reset() {
        this.reload();
    }

    public final void refresh() {
        this.reload();
    }

    public Preferences2 getSession() {
        return this.session;
    }

    protected void setSession(Preferences2 session) {
        this.session = session;
    }
}
