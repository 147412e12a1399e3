package selnorel;

import com.lorrania.mva10.framework.stories.models.Story;

import kotlin.Triple;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import storycheck.StoryChecker;

/**
 * Sorts stories by a three-part score built from their flags. The stories
 * are first passed to a checker whose callback sorts the checked list and
 * then invokes the completion handler.
 */
public final class StorySorter implements Function2 {

    public static final Companion COMPANION = new Companion(null);

    public static final Triple scoreStory(StorySorter sorter, Story story) {
        return sorter.scoreOf(story);
    }

    public void sortStories(ArrayList stories, Function1 completedSorting) {
        Intrinsics.checkNotNullParameter(stories, "stories");
        Intrinsics.checkNotNullParameter(completedSorting, "completedSorting");
        SelnoRelCallback callback = new SelnoRelCallback(completedSorting, stories, this);
        new StoryChecker().check(stories, callback);
    }

    /**
     * A story's score is three parts: 12 when it counts down, 4 when it is featured or counts down,
     * and 2 when it is not shown yet. Example: a shown countdown gives (12, 4, 0). The parts sum to between 0 and
     * 18.
     */
    private final Triple scoreOf(Story story) {
        return new Triple(
                story.getCountdown() ? 12 : 0,
                !story.getFeatured() && !story.getCountdown() ? 0 : 4,
                !story.getShown() ? 2 : 0);
    }

    /**
     * Entry point through Function2; the arguments must be an ArrayList of stories and a
     * Function1.
     */
    @Override
    public Object invoke(Object stories, Object completedSorting) {
        sortStories((ArrayList) stories, (Function1) completedSorting);
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
