/*
 * Activity helpers that read the night-mode setting, hide the soft keyboard and style the status
 * bar. makeStatusBarTransparent and applyDefaultStatusBar both go through setStatusBarColor2,
 * which sets the window flags, the bar color and the icon-contrast bit. The $default overload
 * fills in an omitted light-bar flag from isDarkMode.
 */
package app.ext;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity EXT Functions
 */

public abstract class ActivityExtKt {
    public static final boolean isDarkMode(Activity $this$isDarkMode) {
        Intrinsics.checkNotNullParameter($this$isDarkMode, "<this>");
        // Night bits of uiMode: 0 = undefined, 16 = night off, 32 = night on
        int currentMode = $this$isDarkMode.getResources().getConfiguration().uiMode & 48;
        // Returns true only when the night bits equal 32. Undefined (0) and night off (16) both
        // give false.
        return currentMode != 0 && currentMode != 16 && currentMode == 32;
    }

    public static final void hideKeyboard(Activity $this$hideKeyboard, View view) {
        Intrinsics.checkNotNullParameter($this$hideKeyboard, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        // If the service is missing or of another type, the instanceof check turns it into null
        // and the method does nothing.
        Object systemService = $this$hideKeyboard.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            // Flag 0 adds no conditions to hiding the keyboard. The window token comes from the
            // given view, so the view must be attached to a window.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void setStatusBarColor2(Activity $this$setStatusBarColor, int color, boolean isLightStatusBar) {
        Intrinsics.checkNotNullParameter($this$setStatusBarColor, "<this>");
        // Lay out behind the status bar and draw its background with the given color
        $this$setStatusBarColor.getWindow().getDecorView().setSystemUiVisibility(1280);
        $this$setStatusBarColor.getWindow().addFlags(Integer.MIN_VALUE);
        $this$setStatusBarColor.getWindow().clearFlags(67108864);
        $this$setStatusBarColor.getWindow().setStatusBarColor(color);
        // Reads the visibility back after the earlier set so that the layout bits stay and only
        // the icon bit changes.
        int currentUiOptions = $this$setStatusBarColor.getWindow().getDecorView().getSystemUiVisibility();
        // 8192 is the flag for dark status bar icons
        int updatedUiOptions = !isLightStatusBar ? currentUiOptions | 8192 : currentUiOptions & (-8193);
        $this$setStatusBarColor.getWindow().getDecorView().setSystemUiVisibility(updatedUiOptions);
    }

    public static void makeStatusBarTransparent$default(Activity activity, boolean z, int i, Object obj) {
        // Bit 1 of the mask means the caller left out the flag. In that case it is taken from
        // isDarkMode, so in dark mode the dark-icon bit is cleared.
        if ((i & 1) != 0) {
            z = isDarkMode(activity);
        }
        makeStatusBarTransparent(activity, z);
    }

    public static final void makeStatusBarTransparent(Activity $this$makeStatusBarTransparent, boolean isLightStatusBar) {
        Intrinsics.checkNotNullParameter($this$makeStatusBarTransparent, "<this>");
        // Color 0 has zero alpha, so the bar becomes fully transparent.
        setStatusBarColor2($this$makeStatusBarTransparent, 0, isLightStatusBar);
    }

    public static final void applyDefaultStatusBar(Activity $this$applyDefaultStatusBar) {
        Intrinsics.checkNotNullParameter($this$applyDefaultStatusBar, "<this>");
        // Uses the app's default status-bar color. The icon contrast follows the current night
        // mode.
        setStatusBarColor2($this$applyDefaultStatusBar, ContextCompat.getColor($this$applyDefaultStatusBar, ColorResources.defaultStatusBar), isDarkMode($this$applyDefaultStatusBar));
    }
}
