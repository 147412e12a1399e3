package progress;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Binding adapters of a vertical progress step row: its status icon, its title's font style and
 * the content fragment that the selected step shows.
 */
public final class ProgressBindingAdapters {
    private ProgressBindingAdapters() {
    }

    public static void bindStatusIcon(ImageView imageView, StepStatus status) {
        if (status != null) {
            imageView.setImageResource(status.getIconResId());
        }
    }

    public static void bindFontStyle(TextView textView, String fontStyle) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), "bold".equals(fontStyle) ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** The selected step shows its content fragment in the row's container, under the step's view id. */
    public static void bindContentFragment(FrameLayout container, ProgressStepItem item, FragmentManager fragmentManager) {
        if (item == null || fragmentManager == null || item.getStatus() != StepStatus.SELECTED) {
            return;
        }
        container.setId(item.getViewId());
        fragmentManager.beginTransaction().replace(item.getViewId(), (Fragment) item.getContentFragment().invoke()).commit();
    }
}
