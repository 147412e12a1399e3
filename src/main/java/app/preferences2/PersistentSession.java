package app.preferences2;

/**
 * The session that the models keep: every accessor goes to the store it wraps.
 */
public class PersistentSession extends DelegatingPreferences {
	public PersistentSession(Preferences2 delegate) {
		super(delegate);
	}
}
