package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import address.Address2;
import address.AddressConfig;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import com.lorrania.mva10.framework.address.changeaddress.ChangeAddressFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import quickaction.QuickActionDialogTest;

/**
 * The hosted address change form: an empty field turns the save off; a full address is saved, a
 * refused save leaves the form as it was and a done one shows the success sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChangeAddressFormTest {
    @Test
    public void theSaveButtonIsOffWhileAFieldIsEmptyAndSavesTheTypedAddress() throws Exception {
        List<Address2> saved = new ArrayList<>();
        List<MutableLiveData<Object>> answers = new ArrayList<>();
        List<View> done = new ArrayList<>();
        new AddressConfig.Builder()
                .addressModel(new Address2("00100", "12", "Via Roma", "Roma", "Italia"))
                .countriesList(new String[] {"Italia"})
                .onSaveButtonClick(address -> {
                    saved.add((Address2) address);
                    answers.add(new MutableLiveData<>());
                    return answers.get(answers.size() - 1);
                })
                .onSuccessButtonClick(view -> done.add((View) view))
                .build();
        FragmentActivity activity = Robolectric.buildActivity(QuickActionDialogTest.HostActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        Fragment form = new ChangeAddressFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        ShadowLooper.idleMainLooper();
        View root = form.requireView();
        EditText street = find(root, EditText.class, "Via Roma");
        Button save = find(root, Button.class);
        assertTrue(save.isEnabled());

        street.setText("");
        ShadowLooper.idleMainLooper();
        assertFalse(save.isEnabled());

        street.setText("Via Po");
        ShadowLooper.idleMainLooper();
        assertTrue(save.isEnabled());
        save.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(new Address2("00100", "12", "Via Po", "Roma", "Italia")), saved);

        answers.get(0).setValue(boxed(kotlin.ResultKt.createFailure(new IllegalStateException("refused"))));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), form.getChildFragmentManager().getFragments());
        save.performClick();
        ShadowLooper.idleMainLooper();
        answers.get(1).setValue(boxed(kotlin.Unit.INSTANCE));
        ShadowLooper.idleMainLooper();
        Fragment sheet = form.getChildFragmentManager().getFragments().get(0);
        find(sheet.requireView(), Button.class).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, done.size());
        assertEquals(List.of(), form.getChildFragmentManager().getFragments());
    }

    /** The value as a LiveData of kotlin.Result hands it on: boxed. */
    private static Object boxed(Object value) throws ReflectiveOperationException {
        return kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, value);
    }

    /** The first view of the type under root (showing the text, if one is given). */
    public static <T extends View> T find(View root, Class<T> type, String... text) {
        if (type.isInstance(root) && (text.length == 0
                || text[0].equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
