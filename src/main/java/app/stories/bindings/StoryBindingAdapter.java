package app.stories.bindings;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrania.mva10.framework.stories.models.Story;

import app.extensions.ColorKt;

/**
 * Binding adapters of a story page's call-to-action button (fragment_regular_story,
 * fragment_video_story): the button layout, and its label, take the story's button title and
 * colours.
 */
public final class StoryBindingAdapter {

    private StoryBindingAdapter() {
    }

    /** The button shows only when the story gives it a title. */
    public static void setButtonTitle(LinearLayout button, String title) {
        button.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** A colour string such as "#e60000" colours the button; none leaves it as it is. */
    public static void setButtonColor(LinearLayout button, String color) {
        if (color != null && color.length() != 0) {
            button.setBackgroundColor(ColorKt.getColorInt(color, Color.TRANSPARENT));
        }
    }

    public static void setButtonTextColor(TextView label, String color) {
        label.setTextColor(ColorKt.getColorInt(color, label.getCurrentTextColor()));
    }

    /** The label reads the story's button title. */
    public static void bindStory(TextView label, Story story) {
        if (story != null) {
            label.setText(story.getBtnTitle());
        }
    }
}
