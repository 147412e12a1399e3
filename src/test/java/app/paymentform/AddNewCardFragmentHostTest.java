package app.paymentform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.LargeFormBinding;

import com.lorrania.mva10.framework.payment.addcard.AddNewCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddNewCardFragmentHostTest {

    /** Types the text one key at a time into the focused field, then leaves it unless kept. */
    private static void type(EditText field, String text, boolean keepFocus) {
        field.getOnFocusChangeListener().onFocusChange(field, true);
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
            ShadowLooper.idleMainLooper();
        }
        if (!keepFocus) {
            field.getOnFocusChangeListener().onFocusChange(field, false);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The binding the fragment inflated for its root (the library keeps it package-private). */
    static ViewDataBinding bindingOf(View root) throws Exception {
        java.lang.reflect.Method getBinding = ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
        getBinding.setAccessible(true);
        return (ViewDataBinding) getBinding.invoke(null, root);
    }

    @Test
    public void theHostedAddCardFormAppliesTheCardRulesOnItsFields() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddNewCardFragment fragment = new AddNewCardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        LargeFormBinding form = (LargeFormBinding) bindingOf(fragment.requireView());
        assertFalse(form.button.isEnabled());

        // The expiry field adds the slash after the month, and a bad date is shown as an error.
        type(form.addressInput, "12", true);
        assertEquals("12/", form.addressInput.getText().toString());
        form.addressInput.getOnFocusChangeListener().onFocusChange(form.addressInput, false);
        ShadowLooper.idleMainLooper();
        assertNotNull(form.addressLayout.getError());

        type(form.emailInput, "4111", false);
        assertNotNull(form.emailLayout.getError());

        // An emptied field shows no error.
        type(form.emailInput, "", false);
        assertNull(form.emailLayout.getError());
        type(form.emailInput, "4111111111111111", false);
        assertNull(form.emailLayout.getError());
        type(form.addressInput, "0199", false);
        assertEquals("01/99", form.addressInput.getText().toString());
        assertNull(form.addressLayout.getError());
        type(form.phoneInput, "123", false);
        type(form.notesInput, "Anna Rossi", false);
        type(form.nameInput, "Work", false);
        assertTrue(form.button.isEnabled());
    }
}
