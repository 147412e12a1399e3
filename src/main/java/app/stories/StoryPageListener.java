/*
 * Playback callbacks for a story page: start, pause, resume, next and previous. The nested
 * defaults helper only null-checks the listener it is given.
 */
package app.stories;

import kotlin.jvm.internal.Intrinsics;

public interface StoryPageListener {

    void onStoryStart();

    void onStoryPause();

    void onStoryResume();

    void onStoryNext();

    void onStoryPrevious();

    public static abstract class StoryPageListenerDefaults {
        public static void defaults(StoryPageListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }
    }
}
