/*
 * Empty abstract ViewModel base that adds no behaviour of its own.
 */
package base.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
