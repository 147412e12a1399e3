/*
 * Supplies the device's default Display through an interface.
 */
package platform.bridge;

import android.view.Display;

public interface DefaultDisplayProvider {
    Display getDefaultDisplay();
}
