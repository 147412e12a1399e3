package app.accounts;

import androidx.lifecycle.ViewModel;

/**
 * Base class for view models containing no additional data/behaviour specifically.
 */
public abstract class BaseViewModel extends ViewModel {
}
