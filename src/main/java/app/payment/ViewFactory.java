package app.payment;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.s_2;

import qp.k_2;

/**
 * Produces a View for a context; implementations decide how owner and callback are used.
 */
public interface ViewFactory {

    View createView(Context context, s_2 owner, k_2 callback);

    void onDestroy();
}
