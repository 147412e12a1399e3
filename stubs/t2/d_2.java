// Stand-in for R8-renamed coil.ImageLoader (Coil is not served): b = enqueue, which hands the request
// on to the served Glide, loading its data into its target view with its placeholder and skipping
// the memory cache when the request's policy can't read it.
package t2;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class d_2 {
    private final Context context;

    public d_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void b(d3.g_2 request) {
        boolean readsMemory = request.memoryCachePolicy == d3.a_2.ENABLED
                || request.memoryCachePolicy == d3.a_2.READ_ONLY;
        Glide.with(request.target != null ? request.target.getContext() : context)
                .load(request.data)
                .placeholder(request.placeholder)
                .skipMemoryCache(!readsMemory)
                .into(request.target);
    }
}
