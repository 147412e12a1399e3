package app.dashboard3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChecksItemAnimatorTest {
    @Test
    public void aChangedCheckRowIsFinishedAndCanBeRecycledAgain() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        activity.setContentView(recycler);
        CheckBindings.bindAdapter(recycler, (List) Collections.singletonList(item()), false, "Checks");
        shadowOf(Looper.getMainLooper()).idle();

        CheckItem changed = item();
        CheckBindings.bindAdapter(recycler, (List) Collections.singletonList(changed), true, "Checks");
        CheckListAdapter adapter = (CheckListAdapter) recycler.getAdapter();
        for (int i = 0; i < 200 && adapter.getCurrentList().get(0) != changed; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recycler.findViewHolderForAdapterPosition(0).isRecyclable());
    }

    private static CheckItem item() {
        return new CheckItem() {
            private boolean checked = true;
            public String getTitle() { return "Line"; }
            public String getSubtitle() { return "line"; }
            public String getDescription() { return "Your line is active"; }
            public List getItems() { return Collections.emptyList(); }
            public ProgressStatus getStatus() { return ProgressStatus.DONE; }
            public ProgressStatus getFallbackStatus() { return ProgressStatus.DONE; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        };
    }
}
