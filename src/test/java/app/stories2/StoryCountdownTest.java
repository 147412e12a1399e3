package app.stories2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lorrania.mva10.framework.stories.models.Story;

import app.localization.LocalizedStrings;
import app.ui.binding.StoryItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import resources.LayoutIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoryCountdownTest {
    @Test
    public void aCountdownStoryShowsTheTimeLeft() {
        // The host's application hands LocalizedStrings the app's strings, as the app's start does.
        LocalizedStrings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_base_story, null, false);
        binding.setStory(new Gson().fromJson("{\"id\":\"s1\",\"title\":\"Offer\",\"countdown\":true,\"duration\":90}", Story.class));
        binding.executePendingBindings();
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        texts(binding.getRoot(), shown);
        assertTrue(shown.toString(), shown.contains("Countdown text: 1Countdown first label 30Countdown second label"));
    }

    @Test
    public void aRowBoundToAnotherStoryShowsOnlyThatStorysTimeLeft() {
        LocalizedStrings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoryItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_base_story, null, false);
        StoryItemBinding other = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_base_story, null, false);
        Story first = new Gson().fromJson("{\"id\":\"s1\",\"title\":\"Offer\",\"countdown\":true,\"duration\":90}", Story.class);
        row.setStory(first);
        row.executePendingBindings();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The list is bound again: the first story moves to another row and this row gets a second story.
        other.setStory(first);
        other.executePendingBindings();
        row.setStory(new Gson().fromJson("{\"id\":\"s2\",\"title\":\"Promo\",\"countdown\":true,\"duration\":30}", Story.class));
        row.executePendingBindings();
        ShadowLooper.idleMainLooper();
        List<String> bound = new ArrayList<>();
        texts(row.getRoot(), bound);

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        List<String> shown = new ArrayList<>();
        texts(row.getRoot(), shown);
        assertEquals(bound, shown);
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
