package app.gesture;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The decoration of the horizontal story list (StoryBindings.setupRecyclerView): its rows space
 * themselves, so it adds no offsets.
 */
public final class StoryListDecoration extends RecyclerView.ItemDecoration {
}
