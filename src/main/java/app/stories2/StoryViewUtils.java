/*
 * Static helpers that bind story state to views. One shows a text only when both the read and edit
 * flags are false, and one shows a layout only for an active, unexpired story. bindCountdown runs
 * a CountDownTimer that writes the remaining milliseconds back into the story, so a later bind
 * resumes from there. Each timer is registered by story id in StoryPageFragment's cache, and a
 * different timer already held for that id is cancelled.
 */
package app.stories2;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrania.mva10.framework.stories.models.Story;

import app.localization.LocalizedStrings;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import java.util.Map;

import resources.AddonConstants;

import kotlin.jvm.internal.Intrinsics;

public final class StoryViewUtils {
    public static final StoryViewUtils instance = new StoryViewUtils();

    private StoryViewUtils() {
    }

    public static final void bindVisibility(TextView textView, Boolean read, Boolean edit) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // 8 is View.GONE and 0 is View.VISIBLE; hiding the view first means any null flag keeps it
        // hidden.
        textView.setVisibility(8);
        if (read != null && edit != null && !read.booleanValue() && !edit.booleanValue()) {
            textView.setVisibility(0);
        }
    }

    public static final void bindCountdown(final TextView textView, final Story story) {
        Long l;
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (story == null) {
            return;
        }
        // Prints minutes then seconds, each with at least one digit and even when zero, and each
        // followed by a localized suffix. For example, 125000 ms gives 2 minutes and 5 seconds;
        // hours are not printed, so 3725000 ms also shows 2 and 5.
        final PeriodFormatter formatter = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(1)
                .appendMinutes()
                .appendSuffix(Intrinsics.stringPlus(LocalizedStrings.getStringById$default(LocalizedStrings.instance, Integer.valueOf(AddonConstants.countdownFirstLabel), null, 2, null), " "))
                .appendSeconds()
                .appendSuffix(LocalizedStrings.getStringById$default(LocalizedStrings.instance, Integer.valueOf(AddonConstants.countdownSecondLabel), null, 2, null))
                .toFormatter();
        // A zero full duration shows zero time, hides the view and starts no timer.
        if (story.getDurationInMillis() == 0L) {
            textView.setText(formatter != null ? formatter.print(new Period(0L)) : null);
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        // Resume from the saved remaining time when there is one
        Long savedRemaining = story.getDurationMillis();
        // A null saved value means the countdown has not run yet, so it starts from the full
        // duration; a saved 0 starts a timer that finishes at once.
        if (savedRemaining == null) {
            l = story.getDurationInMillis();
        } else {
            l = savedRemaining;
        }
        // Ticks every 1000 ms, and each tick saves the remaining time into the story so the
        // countdown survives a rebind.
        CountDownTimer timer = new CountDownTimer(l, 1000L) {
            @Override
            public void onFinish() {
                story.setDurationMillis(0L);
                textView.setText(formatter != null ? formatter.print(new Period(0L)) : null);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                story.setDurationMillis(millisUntilFinished);
                TextView textView2 = textView;
                LocalizedStrings localizedStrings = LocalizedStrings.instance;
                Integer numValueOf = Integer.valueOf(AddonConstants.countdownText);
                PeriodFormatter currentFormatter = formatter;
                // The localized countdown text takes the formatted period as its only argument.
                textView2.setText(localizedStrings.getStringById(numValueOf, new String[]{String.valueOf(currentFormatter != null ? currentFormatter.print(new Period(millisUntilFinished)) : null)}));
            }
        }.start();
        String storyId = story.getStoryId();
        // A story without an id gets a timer that is never cached, so nothing here can cancel it.
        if (storyId != null) {
            Map cache = StoryPageFragment.Companion.getCache();
            Intrinsics.checkNotNullExpressionValue(timer, "timer");
            // put returns the timer that was held before; cancelling it stops two timers from
            // writing to the same story and view.
            Object previous = cache.put(storyId, timer);
            if (previous instanceof CountDownTimer && previous != timer) {
                ((CountDownTimer) previous).cancel();
            }
        }
    }

    public static final void bindLayoutVisibility(LinearLayout linearLayout, Story story) {
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        // Hidden for a null, inactive or expired story.
        if (story == null || !story.isActive() || story.isExpired()) {
            linearLayout.setVisibility(8);
        } else {
            linearLayout.setVisibility(0);
        }
    }
}
