// Stand-in for R8-renamed com.google.android.exoplayer2.MediaItem: d = fromUri; holds the served item.
package q5;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public final class k1_2 {
    final MediaItem item;

    private k1_2(MediaItem item) {
        this.item = item;
    }

    public static k1_2 d(Uri uri) {
        return new k1_2(MediaItem.fromUri(uri));
    }
}
