/*
 * Single-method contract that builds a View from an Android Context.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
    View createView(Context context);
}
