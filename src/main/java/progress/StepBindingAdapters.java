package progress;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.ui.binding2.FrameTitleBinding;
import kotlin.jvm.functions.Function1;

/**
 * Binding adapter of the vertical progress view: one step row (item_vertical_stepper) a step, in
 * order; a tap on a row hands its position to the click handler.
 */
public final class StepBindingAdapters {
    private StepBindingAdapters() {
    }

    public static void bindSteps(LinearLayout layout, List<ProgressStepItem> items, FragmentManager fragmentManager, Function1<Integer, ?> clickHandler) {
        layout.removeAllViews();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (int i = 0; i < items.size(); i++) {
            FrameTitleBinding row = FrameTitleBinding.inflate(inflater, layout, true);
            row.setViewModel(items.get(i));
            row.setFragmentManager(fragmentManager);
            final int position = i;
            if (clickHandler != null) {
                row.getRoot().setOnClickListener(v -> clickHandler.invoke(position));
            }
        }
    }
}
