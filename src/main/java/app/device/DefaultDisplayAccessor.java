package app.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import platform.bridge.DefaultDisplayProvider;

/**
 * The device's built-in display.
 */
public final class DefaultDisplayAccessor implements DefaultDisplayProvider {
    private final DisplayManager displayManager;

    public DefaultDisplayAccessor(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    @Override
    public Display getDefaultDisplay() {
        return displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }
}
