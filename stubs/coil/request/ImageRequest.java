// Stand-in for coil.request.ImageRequest (Coil is not on the class path): what to load, into which
// view, with which placeholder and memory-cache policy, made by its Builder. coil.ImageLoader loads
// it through the served Glide.
package coil.request;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageRequest {
    public final Object data;
    public final ImageView target;
    public final Drawable placeholder;
    public final CachePolicy memoryCachePolicy;

    private ImageRequest(Builder builder) {
        data = builder.data;
        target = builder.target;
        placeholder = builder.placeholder;
        memoryCachePolicy = builder.memoryCachePolicy;
    }

    public static final class Builder {
        final Context context;
        Object data;
        ImageView target;
        Drawable placeholder;
        CachePolicy memoryCachePolicy = CachePolicy.ENABLED;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        public Builder target(ImageView target) {
            this.target = target;
            return this;
        }

        public Builder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder memoryCachePolicy(CachePolicy policy) {
            this.memoryCachePolicy = policy;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
