/*
 * Looks up a Display by its display id.
 */
package platform.bridge;

import android.view.Display;

public interface DisplayProvider {
    Display getDisplay(int displayId);
}
