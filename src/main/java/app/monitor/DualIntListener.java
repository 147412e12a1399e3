package app.monitor;

/**
 * Told of a change given as two ints (a key and its new value).
 */
public interface DualIntListener {
    void onChanged(int first, int second);
}
