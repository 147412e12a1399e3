// Stand-in for R8-renamed coil.request.ImageRequest (Coil is not served): what to load, into which
// view, with which placeholder and memory-cache policy. Its Builder is a_2: b = data, k = target,
// e = placeholder, d = memoryCachePolicy, a = build. t2.d_2 loads it through the served Glide.
package d3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class g_2 {
    public final Object data;
    public final ImageView target;
    public final Drawable placeholder;
    public final d3.a_2 memoryCachePolicy;

    private g_2(a_2 builder) {
        data = builder.data;
        target = builder.target;
        placeholder = builder.placeholder;
        memoryCachePolicy = builder.memoryCachePolicy;
    }

    public static final class a_2 {
        final Context context;
        Object data;
        ImageView target;
        Drawable placeholder;
        d3.a_2 memoryCachePolicy = d3.a_2.ENABLED;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(Object data) {
            this.data = data;
            return this;
        }

        public a_2 k(ImageView target) {
            this.target = target;
            return this;
        }

        public a_2 e(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public a_2 d(d3.a_2 policy) {
            this.memoryCachePolicy = policy;
            return this;
        }

        public g_2 a() {
            return new g_2(this);
        }
    }
}
