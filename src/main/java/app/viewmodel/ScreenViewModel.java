/*
 * Abstract view model whose subclasses report state as a ScreenStateException and can reset it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ScreenViewModel extends ViewModel {
    public abstract ScreenStateException getState();
    public abstract void reset();
}
