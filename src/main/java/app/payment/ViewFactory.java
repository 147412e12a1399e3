/*
 * Contract for creating a View tied to a LifecycleOwner and a callback, plus an onDestroy teardown
 * hook.
 */
package app.payment;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public interface ViewFactory {

    View createView(Context context, LifecycleOwner owner, Function1 callback);

    void onDestroy();
}
