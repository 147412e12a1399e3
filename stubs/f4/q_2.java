// Stand-in for R8-renamed com.bumptech.glide.load.engine.GlideException (final in Glide): carries the
// exception Glide reported as its cause, with the same message.
package f4;

import com.bumptech.glide.load.engine.GlideException;

public class q_2 extends Exception {
    public q_2(GlideException e) {
        super(e == null ? null : e.getMessage(), e);
    }
}
