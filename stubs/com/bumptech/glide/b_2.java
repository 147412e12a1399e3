// Stand-in for R8-renamed com.bumptech.glide.Glide with the request chain the project calls; each step
// hands on to the served Glide: t = with(Context), u = with(View), c = get(Context), b = clearMemory;
// on the request manager r = load(String), p = load(Uri); on the request builder y0 = listener,
// F0 = thumbnail(float), w0 = into(ImageView).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public final class b_2 {
    private final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    public static b_2 c(Context context) {
        return new b_2(Glide.get(context));
    }

    public void b() {
        glide.clearMemory();
    }

    public static Manager t(Context context) {
        return new Manager(Glide.with(context));
    }

    public static Manager u(View view) {
        return new Manager(Glide.with(view));
    }

    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Builder r(String url) {
            return new Builder(manager.load(url));
        }

        public Builder p(Uri uri) {
            return new Builder(manager.load(uri));
        }
    }

    public static final class Builder {
        private final RequestBuilder<Drawable> builder;

        Builder(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Builder y0(u4.e_2<Drawable> listener) {
            return new Builder(builder.listener(listener));
        }

        @SuppressWarnings("deprecation")
        public Builder F0(float sizeMultiplier) {
            return new Builder(builder.thumbnail(sizeMultiplier));
        }

        public void w0(ImageView view) {
            builder.into(view);
        }
    }
}
