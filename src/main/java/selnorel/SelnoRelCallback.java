package selnorel;

import com.lorrania.mva10.framework.stories.models.Story;

import kotlin.Triple;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sorting callback handed to the story checker.
 *
 * Sorts the checked stories by the score of the enclosing StorySorter and
 * then passes the captured story list to the completion handler.
 */
final class SelnoRelCallback extends Lambda implements Function1 {
    final Function1 completedSorting;
    final ArrayList stories;
    final StorySorter sorter;

    SelnoRelCallback(Function1 completedSorting, ArrayList stories, StorySorter sorter) {
        super(1);
        this.completedSorting = completedSorting;
        this.stories = stories;
        this.sorter = sorter;
    }

    public final void sortCheckedStories(ArrayList checkedStoryList) {
        Intrinsics.checkNotNullParameter(checkedStoryList, "checkedStoryList");
        // The arguments are swapped, so stories with the higher total score come first.
        CollectionsKt.sortWith(checkedStoryList, (Comparator<Story>) (story, story1) -> compareStories(story1, story));
        completedSorting.invoke(stories);
    }

    @Override
    public Object invoke(Object checkedStoryList) {
        sortCheckedStories((ArrayList) checkedStoryList);
        return Unit.INSTANCE;
    }

    /**
     * Returns the score sum of s1 plus a date term, minus the score sum of s2. The date term is -1
     * when both priorities are present and s1's string sorts after s2's, 1 when it sorts before,
     * and 0 otherwise. Example: 18 against 6 gives 13, 12 or 11.
     */
    private final int compareStories(Story s1, Story s2) {
        Triple score1 = StorySorter.scoreStory(sorter, s1);
        Triple score2 = StorySorter.scoreStory(sorter, s2);
        int id1 = ((Number) score1.getFirst()).intValue();
        int id2 = ((Number) score2.getFirst()).intValue();
        int id3 = ((Number) score1.getSecond()).intValue();
        int id4 = ((Number) score2.getSecond()).intValue();
        int id5 = ((Number) score1.getThird()).intValue();
        int id6 = ((Number) score2.getThird()).intValue();
        int compareStoryDate = (s1.getPriority() == null || s2.getPriority() == null)
                ? 0
                : -Integer.signum(String.valueOf(s1.getPriority()).compareTo(String.valueOf(s2.getPriority())));
        return (id1 + id3 + id5 + compareStoryDate) - (id2 + id4 + id6);
    }
}
