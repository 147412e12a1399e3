/*
 * Empty abstract ViewModel base with no state or behaviour of its own.
 */
package app.tiles3;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
