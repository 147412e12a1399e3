/*
 * Abstract ViewModel base with no members of its own; subclasses add state.
 */
package app.decoration;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {}
