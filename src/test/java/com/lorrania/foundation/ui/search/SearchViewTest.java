package com.lorrania.foundation.ui.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchViewTest {
    @Test
    public void showsItsHintAndReportsWhatIsTyped() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        SearchView search = new SearchView(activity);
        activity.setContentView(search);
        List<String> searched = new ArrayList<>();
        search.setSearchAction(searched::add);
        search.setSearchHint("Search a company");

        TextInputLayout layout = (TextInputLayout) ((ViewGroup) search.getChildAt(0)).getChildAt(0);
        layout.getEditText().setText("Rossi");

        assertEquals("Search a company", layout.getHint().toString());
        assertEquals(List.of("Rossi"), searched);
    }
}
