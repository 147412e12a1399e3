// Part of the u4.e_2 stand-in: gives Glide's own Target to the listener as a v4.i_2, handing each
// call on to it.
package u4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

final class Targets {
    private Targets() {}

    @SuppressWarnings("unchecked")
    static <R> v4.i_2<R> of(Target<R> t) {
        if (t == null || t instanceof v4.i_2) {
            return (v4.i_2<R>) t;
        }
        return new v4.i_2<R>() {
            @Override public void onLoadStarted(Drawable d) { t.onLoadStarted(d); }
            @Override public void onLoadFailed(Drawable d) { t.onLoadFailed(d); }
            @Override public void onResourceReady(R r, Transition<? super R> tr) { t.onResourceReady(r, tr); }
            @Override public void onLoadCleared(Drawable d) { t.onLoadCleared(d); }
            @Override public void getSize(SizeReadyCallback cb) { t.getSize(cb); }
            @Override public void removeCallback(SizeReadyCallback cb) { t.removeCallback(cb); }
            @Override public void setRequest(Request r) { t.setRequest(r); }
            @Override public Request getRequest() { return t.getRequest(); }
            @Override public void onStart() { t.onStart(); }
            @Override public void onStop() { t.onStop(); }
            @Override public void onDestroy() { t.onDestroy(); }
        };
    }
}
