package app.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import platform.bridge.DisplayProvider;

/**
 * Displays by id, through the DisplayManager.
 */
public final class DisplayManagerProvider implements DisplayProvider {
    private final DisplayManager displayManager;

    public DisplayManagerProvider(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    @Override
    public Display getDisplay(int displayId) {
        return displayManager.getDisplay(displayId);
    }
}
