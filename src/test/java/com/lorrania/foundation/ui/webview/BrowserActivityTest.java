package com.lorrania.foundation.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import browser.BrowserFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.Id;
import runner.StartedApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserActivityTest {
    @BeforeClass
    public static void backend() {
        StartedApp.startBackend();
    }

    @Test
    public void loadsTheUrlItIsStartedWithAndBackClosesIt() {
        String page = System.getProperty("backend.url") + "/content/menu_anonymous";
        // as the background location overlay starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url_key", page);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        BrowserFragment shown = (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(Id.container);
        assertEquals(page, shadowOf(shown.webView).getLastLoadedUrl());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
