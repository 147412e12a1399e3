/*
 * Single-method contract for building a View from a Context.
 */
package app.consent.ui;

import android.content.Context;
import android.view.View;

public interface ViewFactory {

    View createView(Context context);
}
