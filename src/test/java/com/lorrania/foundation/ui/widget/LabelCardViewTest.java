package com.lorrania.foundation.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.Id;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabelCardViewTest {
    @Test
    public void showsItsLabelAndPutsChildrenInTheContentCard() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LabelCardView view = new LabelCardView(activity);
        View child = new View(activity);
        view.addView(child);
        view.setLabelText("New");
        view.setLabelColor(Color.RED);

        MaterialCardView content = view.findViewById(Id.cardView);
        assertSame(content, child.getParent());
        assertEquals("New", ((TextView) view.findViewById(Id.labelTextView)).getText().toString());
        assertEquals(Color.RED, content.getStrokeColorStateList().getDefaultColor());

        view.setLabelVisibility(View.GONE);
        assertEquals(View.GONE, view.findViewById(Id.labelCard).getVisibility());
        assertEquals(0, content.getStrokeWidth());
    }
}
