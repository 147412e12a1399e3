/*
 * Static helpers for story views: one installs or refreshes the StoryAdapter on a RecyclerView,
 * and the others toggle a TextView, pick a border drawable and run a per-story countdown.
 * setupRecyclerView passes non-empty lists through StorySorter before touching the RecyclerView.
 * bindCountdown keeps one CountDownTimer per story id in StoryAdapter's shared map, cancelling the
 * previous one on each bind.
 */
package app.stories.ui;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.StoryListDecoration;
import app.stories.ActionCardAdapter;
import selnorel.StorySorter;

import com.lorrania.mva10.framework.stories.models.Story;
import com.lorrania.mva10.framework.stories.ui.components.countdown.CountDownCustomView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import resources.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

public final class StoryBindings {

    public static final StoryBindings INSTANCE = new StoryBindings();

    private StoryBindings() { }

    public static final void setupRecyclerView(RecyclerView recyclerView,
                                               ActionCardAdapter headerData,
                                               ArrayList stories
    ) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // The callback either does the one-time RecyclerView setup or refreshes the adapter
        // already installed.
        Function1 onLoaded = new Function1() {

            @Override
            public Object invoke(Object value) {
                this.update((ArrayList) value);
                return Unit.INSTANCE;
            }

            public final void update(ArrayList items) {
                // No adapter yet means the first call: configure the horizontal layout and attach
                // one StoryAdapter. Doing this only once keeps later calls from stacking extra
                // decorations.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(new StoryAdapter(headerData, stories));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new StoryListDecoration());
                    // Keeps up to 30 off-screen rows bound, so scrolling back reuses them without
                    // running onBindViewHolder again.
                    recyclerView.setItemViewCacheSize(30);
                    recyclerView.setDrawingCacheEnabled(true);
                } else {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // An adapter of any other type is left untouched.
                    if (adapter instanceof StoryAdapter) {
                        StoryAdapter adapterVm = (StoryAdapter) adapter;
                        adapterVm.setStories(stories);
                        adapterVm.setHeaderData(headerData);
                        // A full refresh, since the whole list may have been replaced.
                        adapterVm.notifyDataSetChanged();
                    }
                }

            }
        };
        // Null or empty lists skip sorting and go straight to the callback, so the adapter is
        // still installed and shows zero rows.
        if (stories != null && !stories.isEmpty()) {
            (new StorySorter()).sortStories(stories, onLoaded);
        } else {
            onLoaded.invoke((Object) null);
        }

    }

    public static final void setTextOrHide(TextView textView, String text) {
        Intrinsics.checkNotNullParameter(textView, "textView");

        // Null or empty text hides the view. Other text shows it.
        boolean condition = text == null || text.length() == 0;

        if (condition) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static final void setStoryBorder(LinearLayout storyBorder, boolean selected) {
        Intrinsics.checkNotNullParameter(storyBorder, "storyBorder");

        Drawable background;
        // Selected stories get the border_selected drawable; all others get border_unselected.
        if (selected) {
            background = ContextCompat.getDrawable(storyBorder.getContext(), DrawableIds.border_selected);
        } else {
            background = ContextCompat.getDrawable(storyBorder.getContext(), DrawableIds.border_unselected);
        }

        storyBorder.setBackground(background);
    }

    public static final void bindCountdown(CountDownCustomView countDownCustomView, Story story) {
        Intrinsics.checkNotNullParameter(countDownCustomView, "countDownCustomView");

        // A null story leaves the view exactly as it was.
        if (story != null) {
            // Only countdown stories with a non-zero total duration show the timer; all others are
            // reset to 0 and hidden.
            if (story.getCountdown() && (story.getDurationInMillis()) != 0L) {
                countDownCustomView.setVisibility(View.VISIBLE);

                Long duration = story.getDurationMillis();
                // durationMillis holds the time left from an earlier timer, so a rebind resumes.
                // For example, a 60000 ms story rebound after about 15 ticks restarts at about
                // 45000 ms. Null means no timer has stored a value yet, so the full duration is
                // used.
                long finalDuration = duration == null ? story.getDurationInMillis() : duration.longValue();

                StoryAdapter.Companion companion = StoryAdapter.Companion;
                CountDownTimer previousTimer = (CountDownTimer) companion.getTimers().get(story.getStoryId());
                // Cancelling the earlier timer for this story id keeps the old and the new timer
                // from both updating the story.
                if (previousTimer != null) {
                    previousTimer.cancel();
                }

                // Ticks every 1000 ms. Each tick writes the remaining time back into the story as
                // well as the view, which is what lets a later bind resume.
                CountDownTimer timer = new CountDownTimer(finalDuration, 1000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        story.setDurationMillis(millisUntilFinished);
                        countDownCustomView.setCountdown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        // Storing zero here makes a later bind start from 0 instead of the full
                        // duration.
                        story.setDurationMillis(0L);
                        countDownCustomView.setCountdown(0L);
                    }

                }.start();

                String storyId = story.getStoryId();
                // Without an id the timer still runs but is not stored in the map.
                if (storyId != null) {
                    Map timers = companion.getTimers();
                    Intrinsics.checkNotNullExpressionValue(timer, "timer");
                    timers.put(storyId, timer);
                }
            } else {
                countDownCustomView.setCountdown(0L);
                countDownCustomView.setVisibility(View.GONE);
            }
        }
    }

}
