package app.base;

import androidx.lifecycle.ViewModel;

/**
 * Common base class for the app's view models.
 */
public abstract class BaseViewModel extends ViewModel {

}
