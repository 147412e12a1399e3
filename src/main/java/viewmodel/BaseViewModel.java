/*
 * Base view model declaring refresh, reset, a support check and tab titles with keys.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public abstract void refresh();

    public abstract void reset();

    public abstract boolean isSupported();

    public abstract String[] getTabTitles();

    public abstract String[] getTabKeys();
}
