package it.vodafone.myVodafoneBusiness;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.localization.LocalizedStrings;

import org.junit.Test;
import resources.AddonConstants;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessApplicationTest {
    /** The start hands the application to LocalizedStrings, whose lookups by string id then answer. */
    @Test
    public void theStartHandsItselfToLocalizedStrings() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.RETRY_ID), LocalizedStrings.getStringById(AddonConstants.RETRY_ID));
    }
}
