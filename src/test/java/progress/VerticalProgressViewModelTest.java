package progress;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrania.foundation.ui.progressstepview.vertical.VerticalProgressStepView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerticalProgressViewModelTest {
    private static VerticalProgressStep step(String title, StepStatus status) {
        return new VerticalProgressStep(title, () -> null, status);
    }

    private static List<StepStatus> statuses(VerticalProgressViewModel model) {
        List<StepStatus> out = new ArrayList<>();
        for (VerticalProgressStep step : model.getSteps()) out.add(step.getStatus());
        return out;
    }

    @Test
    public void tappingADoneStepReselectsItResetsLaterStepsAndReportsIt() {
        VerticalProgressViewModel model = new VerticalProgressViewModel();
        model.setSteps(List.of(step("Plan", StepStatus.FINISHED), step("Device", StepStatus.SKIPPED),
                step("Address", StepStatus.SELECTED), step("Pay", StepStatus.PENDING)));
        List<String> selected = new ArrayList<>();
        model.setItemClickListener(s -> { selected.add(((VerticalProgressStep) s).getTitle()); return Unit.INSTANCE; });

        model.getClickHandler().invoke(3);
        model.getClickHandler().invoke(1);
        assertEquals(List.of(StepStatus.FINISHED, StepStatus.SELECTED, StepStatus.PENDING, StepStatus.PENDING), statuses(model));
        assertEquals(List.of("Device"), selected);

        model.setEnabled(false);
        model.getClickHandler().invoke(0);
        assertEquals(StepStatus.FINISHED, model.getSteps().get(0).getStatus());
    }

    @Test
    public void theStepViewShowsARowWithTheTitleOfEachStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalProgressStepView view = new VerticalProgressStepView(activity);
        activity.setContentView(view);
        view.setSteps(List.of(step("Plan", StepStatus.FINISHED), step("Pay", StepStatus.SELECTED)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rows = (ViewGroup) view.getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(2)).getText().toString());
        }
        assertEquals(List.of("Plan", "Pay"), titles);
    }
}
