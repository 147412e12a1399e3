// Stand-in for R8-renamed com.google.android.exoplayer2.ExoPlayer: a Player that forwards to the served
// ExoPlayer, which b_2 (ExoPlayer.Builder, f = build) makes. M = setMediaItem, D = addListener,
// n = removeListener, a = prepare, e = play, d = setVolume.
package q5;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

public final class s_2 extends ForwardingPlayer {
    private s_2(ExoPlayer player) {
        super(player);
    }

    public void M(k1_2 mediaItem) {
        setMediaItem(mediaItem.item);
    }

    public void D(e2_2.e_2 listener) {
        addListener(listener);
    }

    public void n(e2_2.e_2 listener) {
        removeListener(listener);
    }

    public void a() {
        prepare();
    }

    public void e() {
        play();
    }

    public void d(float volume) {
        setVolume(volume);
    }

    public static final class b_2 {
        private final ExoPlayer.Builder builder;

        public b_2(Context context) {
            builder = new ExoPlayer.Builder(context);
        }

        public s_2 f() {
            return new s_2(builder.build());
        }
    }
}
