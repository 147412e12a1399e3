/*
 * Abstract ViewModel base declaring a form error accessor and a submit operation.
 */
package app.address;

import androidx.lifecycle.ViewModel;

public abstract class AbstractFormViewModel extends ViewModel {
    public abstract FormException getError();

    public abstract void submit();
}
