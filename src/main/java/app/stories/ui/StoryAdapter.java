/*
 * Adapter that binds each Story row, a CountDownBinding, to its story, its position and one click
 * listener shared by all rows. A click hands the story, its position and the adapter's current
 * list to StoryHolder. A static map of countdown timers keyed by story id, reached through
 * Companion, is shared by every adapter, so StoryBindings can cancel a story's old timer before
 * starting a new one.
 */
package app.stories.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stories.ActionCardAdapter;
import app.stories.StoryClickListener;
import app.stories.StoryHolder;
import app.ui.binding.CountDownBinding;

import com.lorrania.mva10.framework.stories.models.Story;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoryAdapter extends RecyclerView.Adapter {

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final HashMap getTimers() {
            return StoryAdapter.timers;
        }
    }

    /**
     * Inner rather than static so that bind can reach the enclosing adapter's listener.
     */
    public final class StoryViewHolder extends RecyclerView.ViewHolder {

        private CountDownBinding binding;

        public StoryViewHolder(CountDownBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Story story, int position) {
            Intrinsics.checkNotNullParameter(story, "story");

            binding.setStory(story);
            // The binding's seconds variable receives the adapter position.
            binding.setSeconds(position);
            binding.setViewModel(StoryAdapter.this.getListener());
            // Applies the new values now rather than on the next frame, so a recycled row does not
            // briefly show the previous story.
            binding.executePendingBindings();
        }
    }

    private ArrayList stories;
    /**
     * Holds only the most recently inflated binding; each holder keeps its own.
     */
    private CountDownBinding binding;

    private StoryClickListener listener;

    public static final Companion Companion = new Companion(null);

    /**
     * Static, so its entries outlive any one adapter and are shared by all StoryAdapter instances;
     * bindCountdown reads, cancels and replaces them.
     */
    private static HashMap timers = new HashMap();

    public StoryAdapter(ActionCardAdapter headerData, ArrayList stories) {
        this.stories = stories;
        // The listener reads getStories at click time, so a list swapped in by setStories is what
        // StoryHolder receives; a null list is replaced by a new empty one.
        listener = new StoryClickListener() {
            @Override
            public void onStoryItemClick(View view, Story story, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(story, "story");

                StoryHolder.INSTANCE.getStoryActions();
                ArrayList<Story> arrayList = getStories();
                if (arrayList == null) arrayList = new ArrayList();

                StoryHolder.INSTANCE.onStorySelected(story, position, arrayList);
            }
        };
    }

    public final StoryClickListener getListener() {
        return listener;
    }

    public final void setHeaderData(ActionCardAdapter headerData) {
    }

    public final ArrayList getStories() {
        return stories;
    }

    public final void setStories(ArrayList stories) {
        this.stories = stories;
    }

    @Override
    public int getItemCount() {
        ArrayList list = stories;
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Only StoryViewHolder rows are bound, and a null list skips binding entirely.
        if (holder instanceof StoryViewHolder) {
            ArrayList list = stories;
            if (list == null) {
                return;
            }
            Story story = (Story) list.get(position);
            Intrinsics.checkNotNullExpressionValue(story, "it[position]");

            ((StoryViewHolder) holder).bind(story, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        CountDownBinding inflate = CountDownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …, parent, false\n        )");
        // Kept in the field and then handed to the new holder, so the field always holds the
        // latest row's binding.
        this.binding = inflate;

        CountDownBinding listItemStoryDataBinding = binding;
        if (listItemStoryDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listItemStoryDataBinding");
        }
        return new StoryViewHolder(listItemStoryDataBinding);
    }
}
