package app.ui.base;

import android.content.Context;
import android.view.View;

/**
 * Generic Factory interface for creating View objects.
 *
 */
public interface ViewFactory {
    /**
     * Builds a View, using the supplied Context for inflation, theme and resources.
     */
    View createView(Context context);
}
