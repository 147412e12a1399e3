package com.lorrania.mva10.framework.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelativeTimeTextViewTest {
    @Test
    public void theDefaultLabelsShowTheTimeSinceTheReference() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RelativeTimeTextView view = new RelativeTimeTextView(activity, null);
        long now = System.currentTimeMillis();

        view.setReferenceTime(now - 90_000L);
        assertEquals("Default minute label: 1", view.getText().toString());
        view.setReferenceTime(now - 5 * 60_000L);
        assertEquals("Default minutes label: 5", view.getText().toString());
        long twoDaysAgo = now - 2 * 24 * 3_600_000L;
        view.setReferenceTime(twoDaysAgo);
        assertTrue(view.getText().toString(), view.getText().toString().startsWith("Default timestamp label: " + DateFormat.format("d MMMM h:mm", twoDaysAgo)));
    }
}
