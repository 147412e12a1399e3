package app.ui2;

import androidx.databinding.a_2;

/**
 * Declares nothing of its own. Subclasses get all behavior from a_2.
 */
public abstract class DataBindingBase extends a_2 {
}
