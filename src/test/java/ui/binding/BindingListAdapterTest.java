package ui.binding;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BindingListAdapterTest {
    @Test
    public void aSecondExtraRowPastTheListIsAnOrdinaryRow() {
        BindingListAdapter adapter = new BindingListAdapter(Arrays.asList("a", "b"), 0, 51, null, null, -1, false, -1, 2);

        assertEquals(1, adapter.getItemViewType(3));
    }
}
