package app.password;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 10: each change-password rule row shows its text, green once the new password meets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordRulesTest {
    private static ValidationUiModel rule(String message, boolean satisfied) {
        return new ValidationUiModel() {
            @Override public String getMessage() { return message; }
            @Override public boolean isSatisfied() { return satisfied; }
        };
    }

    @Test
    public void aRuleRowTurnsGreenOnlyWhenMet() {
        Context context = RuntimeEnvironment.getApplication();
        ValidationBinder row = new ValidationBinder(context);

        row.setModel(rule("Almeno 8 caratteri", false));
        assertEquals(Color.parseColor("#9E9E9E"), row.getTextColor());
        assertEquals("Almeno 8 caratteri", row.getText());

        row.setModel(rule("Almeno 8 caratteri", true));
        assertEquals(Color.parseColor("#008A00"), row.getTextColor());
    }
}
