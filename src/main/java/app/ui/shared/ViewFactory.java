package app.ui.shared;

import android.content.Context;
import android.view.View;

/**
 * Creates a view for the given context.
 */
public interface ViewFactory {
    /**
     * AddOnsConfigHolder.getViewFactory returns null, so callers there get no factory.
     */
    View createView(Context context);
}
