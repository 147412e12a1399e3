package it.vodafone.myVodafoneBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import app.di.AppServiceLocator;
import app.localization.LocalizedStrings;
import app.preferences.AppPreferences;

import org.junit.Test;
import resources.AddonConstants;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessApplicationTest {
    @Test
    public void startUpRunsEveryOnCreateStep() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BusinessApplication);
        assertSame(app, BusinessApplication.getAppContext());
        assertTrue(BusinessApplication.initialized);
        assertTrue(BusinessApplication.isAppLaunch);
        assertNotNull(AppPreferences.getInstance());
        assertNotNull(AppServiceLocator.appComponent);
        assertNotNull(BusinessApplication.getRegularTypeface());
        assertNotNull(BusinessApplication.getBoldTypeface());
        assertEquals(app.getString(R.string.RETRY_ID), LocalizedStrings.getStringById(AddonConstants.RETRY_ID));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.channel_name), notifications.getNotificationChannel("My Vodafone Business").getName());
    }
}
