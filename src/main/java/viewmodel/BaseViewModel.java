package viewmodel;

import androidx.lifecycle.r0_2;

/**
 * Subclasses supply refresh, reset, a support flag, and tab titles and keys.
 */
public abstract class BaseViewModel extends r0_2 {
    public abstract void refresh();

    public abstract void reset();

    public abstract boolean isSupported();

    public abstract String[] getTabTitles();

    public abstract String[] getTabKeys();
}
