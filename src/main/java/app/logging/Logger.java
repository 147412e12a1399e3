package app.logging;

/** The app's logger under the name that some callers use; see logging.Logger2. */
public class Logger extends logging.Logger2 {
}
