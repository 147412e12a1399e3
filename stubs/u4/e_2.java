// Stand-in for R8-renamed com.bumptech.glide.request.RequestListener: a = onResourceReady,
// b = onLoadFailed. Glide calls the real members, which hand on to a and b.
package u4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface e_2<R> extends RequestListener<R> {
    boolean a(R resource, Object model, v4.i_2<R> target, d4.a_2 dataSource, boolean isFirstResource);

    boolean b(f4.q_2 e, Object model, v4.i_2<R> target, boolean isFirstResource);

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, Targets.of(target), d4.a_2.valueOf(dataSource.name()), isFirstResource);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return b(new f4.q_2(e), model, Targets.of(target), isFirstResource);
    }
}
