package addon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpandableDescriptionStateTest {
    @Test
    public void aLongDescriptionCollapsesToFourLinesUntilToggled() {
        ExpandableDescriptionState state = new ExpandableDescriptionState();
        state.setDescription("Roaming pack: 5 GB in Europe");
        state.getLineCountListener().invoke(6);
        assertEquals(4, state.getLinesField().get());
        assertEquals(Boolean.TRUE, state.getToggleVisibleField().get());

        state.toggle();
        assertEquals(true, state.isExpanded());
        assertEquals(Integer.MAX_VALUE, state.getLinesField().get());
        state.getLineCountListener().invoke(6);
        assertEquals(Integer.MAX_VALUE, state.getLinesField().get());
        state.toggle();
        assertEquals(4, state.getLinesField().get());

        state.getLineCountListener().invoke(3);
        assertEquals(Integer.MAX_VALUE, state.getLinesField().get());
        assertEquals(Boolean.FALSE, state.getToggleVisibleField().get());
    }
}
