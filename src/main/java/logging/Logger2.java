package logging;

import android.util.Log;

/**
 * The app's logger. Every call takes a message or a format with its arguments, in any order with
 * an optional tag first and an optional throwable, and writes one line to Logcat. The channel
 * fields are the same logger reached as an object.
 */
public class Logger2 {
    public static final Channel instance = new Channel();
    public static final Channel INSTANCE = instance;
    public static final Channel Companion = instance;
    public static final Channel logChannel = instance;
    public static final Channel channel = instance;

    protected Logger2() {
    }

    /** The tag is the first argument when another string follows it, else "App". */
    static void write(int priority, Object... args) {
        String tag = "App";
        Throwable error = null;
        StringBuilder text = new StringBuilder();
        java.util.List<Object> rest = new java.util.ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof Throwable && error == null) error = (Throwable) arg;
            else rest.add(arg);
        }
        if (rest.size() > 1 && rest.get(0) instanceof String && rest.get(1) instanceof String
                && !((String) rest.get(0)).contains("%")) {
            tag = (String) rest.remove(0);
        }
        if (!rest.isEmpty()) {
            String first = String.valueOf(rest.get(0));
            Object[] formatArgs = rest.subList(1, rest.size()).toArray();
            try {
                text.append(formatArgs.length > 0 ? String.format(first, formatArgs) : first);
            } catch (java.util.IllegalFormatException e) {
                text.append(first);
                for (Object arg : formatArgs) text.append(' ').append(arg);
            }
        }
        Log.println(priority, tag, error == null ? text.toString() : text + "\n" + Log.getStackTraceString(error));
    }

    public static void log(Object... args) { write(Log.DEBUG, args); }
    public static void d(Object... args) { write(Log.DEBUG, args); }
    public static void b(Object... args) { write(Log.DEBUG, args); }
    public static void debug(Object... args) { write(Log.DEBUG, args); }
    public static void logFormatted(Object... args) { write(Log.DEBUG, args); }
    public static void logDebug(Object... args) { write(Log.DEBUG, args); }
    public static void i(Object... args) { write(Log.INFO, args); }
    public static void info(Object... args) { write(Log.INFO, args); }
    public static void warning(Object... args) { write(Log.WARN, args); }
    public static void e(Object... args) { write(Log.ERROR, args); }
    public static void error(Object... args) { write(Log.ERROR, args); }
    public static void logError(Object... args) { write(Log.ERROR, args); }

    /** The logger as an object, for callers that reach it through a field. */
    public static final class Channel {
        public void log(Object... args) { write(Log.DEBUG, args); }
        public void d(Object... args) { write(Log.DEBUG, args); }
        public void debug(Object... args) { write(Log.DEBUG, args); }
        public void i(Object... args) { write(Log.INFO, args); }
        public void info(Object... args) { write(Log.INFO, args); }
        public void logInfo(Object... args) { write(Log.INFO, args); }
        public void warn(Object... args) { write(Log.WARN, args); }
        public void e(Object... args) { write(Log.ERROR, args); }
        public void error(Object... args) { write(Log.ERROR, args); }
        public void logError(Object... args) { write(Log.ERROR, args); }
    }
}
