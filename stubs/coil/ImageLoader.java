// Stand-in for coil.ImageLoader (Coil is not on the class path): enqueue hands the request on to the
// served Glide, loading its data into its target view with its placeholder and skipping the memory
// cache when the request's policy can't read it.
package coil;

import android.content.Context;

import com.bumptech.glide.Glide;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

public final class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void enqueue(ImageRequest request) {
        boolean readsMemory = request.memoryCachePolicy == CachePolicy.ENABLED
                || request.memoryCachePolicy == CachePolicy.READ_ONLY;
        Glide.with(request.target != null ? request.target.getContext() : context)
                .load(request.data)
                .placeholder(request.placeholder)
                .skipMemoryCache(!readsMemory)
                .into(request.target);
    }
}
