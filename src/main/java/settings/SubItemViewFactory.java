/*
 * Builds the custom View for a sub item row from a given Context.
 */
package settings;

import android.content.Context;
import android.view.View;

public abstract interface SubItemViewFactory {
   View createView(Context context);
}
