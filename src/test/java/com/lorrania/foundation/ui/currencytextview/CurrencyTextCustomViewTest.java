package com.lorrania.foundation.ui.currencytextview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.widgets.WidgetBindings;
import currency.CurrencyPosition;
import currency.CurrencySpacing;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyTextCustomViewTest {
    @Test
    public void showsTheAmountWithItsCurrencyWhereTheBindingPutsIt() {
        CurrencyTextCustomView view = new CurrencyTextCustomView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        WidgetBindings.bindCurrencyText(view, CurrencyPosition.SUFFIX, CurrencySpacing.SPACE, 12.5f, "EUR");
        String suffixed = view.getText().toString();
        WidgetBindings.bindCurrencyText(view, CurrencyPosition.PREFIX, CurrencySpacing.NONE, null, "EUR");
        view.setCurrencyValueColor(Color.RED);

        assertEquals("12.50 €", suffixed.replace(',', '.'));
        assertEquals("€0.00", view.getText().toString().replace(',', '.'));
        assertEquals(Color.RED, view.getCurrentTextColor());
    }
}
