package logging;

/** The app's logger under the name that some callers use; see Logger2. */
public class Logger extends Logger2 {
}
