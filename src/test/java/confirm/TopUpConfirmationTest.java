package confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.localization.DefaultLocale;
import currency.CurrencyFormatter;
import currency.CurrencyPosition;
import currency.CurrencySpacing;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopUpConfirmationTest {
    /** An AppCompat host with a display, as the quick-action sheet reads the display's size. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base.createDisplayContext(
                    base.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)));
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theChosenAmountIsConfirmedAndTheDialogCloses() {
        CurrencyFormatter formatter = new CurrencyFormatter();
        formatter.setAmountAndCurrency(10f, "€");
        formatter.setPosition(CurrencyPosition.SUFFIX);
        formatter.setSplitter(CurrencySpacing.SPACE);
        String amount = formatter.formatText().toString();
        char separator = new DecimalFormatSymbols(DefaultLocale.instance.getLocale()).getDecimalSeparator();
        assertEquals("10" + separator + "00 €", amount);

        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<String> topUps = new ArrayList<>();
        new ConfirmationDialog.Builder()
                .withTitle("Top up", 17)
                .withSubTitle(amount, 17)
                .withConfirmationButtonText("Confirm")
                .withCancelButtonText("Cancel")
                .withConfirmationAction(view -> { topUps.add(amount); return Unit.INSTANCE; })
                .build()
                .show(activity);
        ShadowLooper.idleMainLooper();

        Fragment sheet = activity.getSupportFragmentManager().getFragments().get(0);
        View view = sheet.requireView();
        List<View> found = new ArrayList<>();
        view.findViewsWithText((ArrayList<View>) (ArrayList<?>) found, amount, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof TextView);
        found.clear();
        view.findViewsWithText((ArrayList<View>) (ArrayList<?>) found, "Confirm", View.FIND_VIEWS_WITH_TEXT);
        ((Button) found.get(0)).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(amount), topUps);
        assertFalse(sheet.isAdded());
    }
}
