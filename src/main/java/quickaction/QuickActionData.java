/*
 * Supplies a single View; the view model keeps one as its custom header.
 */
package quickaction;

import android.view.View;

public interface QuickActionData {
    View getView();
}
