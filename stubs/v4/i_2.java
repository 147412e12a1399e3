// Stand-in for R8-renamed com.bumptech.glide.request.target.Target: the served interface, extended.
package v4;

import com.bumptech.glide.request.target.Target;

public interface i_2<R> extends Target<R> {
}
