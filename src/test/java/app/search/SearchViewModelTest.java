package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel2.OneTimeEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchViewModelTest {
    @Test
    public void aTypedQueryReachesTheListenerAndOnlyARealOneOpensTheSearch() {
        SearchViewModel viewModel = new SearchViewModel();
        List<String> searched = new ArrayList<>();
        viewModel.setListener(searched::add);
        viewModel.getHasText().observeForever(value -> { });

        viewModel.submitSearch();
        assertNull(viewModel.getOpenEvent().getValue());
        assertEquals(Boolean.FALSE, viewModel.getHasText().getValue());

        viewModel.onTextChanged("Rossi srl");
        assertEquals(List.of("Rossi srl"), searched);
        assertEquals(Boolean.TRUE, viewModel.getHasText().getValue());
        viewModel.submitSearch();
        assertEquals(Boolean.TRUE, ((OneTimeEvent<?>) viewModel.getOpenEvent().getValue()).getContentIfNotHandled());
    }
}
