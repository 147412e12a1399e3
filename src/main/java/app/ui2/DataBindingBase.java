package app.ui2;

import androidx.databinding.BaseObservable;

/**
 * Declares nothing of its own. Subclasses get all behavior from BaseObservable.
 */
public abstract class DataBindingBase extends BaseObservable {
}
