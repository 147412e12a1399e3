// Stand-in for R8-renamed com.google.android.exoplayer2.Player; its Listener is e_2, whose Y is
// onRenderedFirstFrame. The served ExoPlayer calls the listener's real member, which hands on to Y.
package q5;

import com.google.android.exoplayer2.Player;

public interface e2_2 extends Player {
    interface e_2 extends Player.Listener {
        default void Y() {
        }

        @Override
        default void onRenderedFirstFrame() {
            Y();
        }
    }
}
