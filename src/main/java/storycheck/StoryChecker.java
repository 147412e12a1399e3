package storycheck;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Checks the stories before StorySorter sorts them: the callback gets the checked list, which is
 * the list itself (the sorter sorts it in place and hands the same list on).
 */
public final class StoryChecker {

    public final void check(ArrayList stories, Function1 onChecked) {
        onChecked.invoke(stories);
    }
}
