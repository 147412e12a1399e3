package it.vodafone.myVodafoneBusiness.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import app.model.UserDataModel;

import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserModelTest {
    private static ProfileResponse profile(String role, String delegation) {
        return profile(role, delegation, "[]");
    }

    private static ProfileResponse profile(String role, String delegation, String billingObjects) {
        return new Gson().fromJson("{\"profileData\":{\"username\":\"mario.rossi\",\"profile\":\"" + role
                + "\",\"delegationCustCode\":\"" + delegation + "\"},\"billingObjectDataList\":" + billingObjects + "}", ProfileResponse.class);
    }

    private static ProfileResponse.BillingObject billingObject(String json) {
        return new Gson().fromJson(json, ProfileResponse.BillingObject.class);
    }

    @Before
    public void start() {
        UserModel.INSTANCE.reload();
    }

    @Test
    public void rolesFollowTheProfileOnlyWhileLoggedAndTheMainReferentHasOneDelegationLevel() {
        UserModel user = UserModel.INSTANCE;
        user.setProfile(profile("BUSINESS_MASTER_REFERENT", "A.B"));
        assertFalse(user.isReferent());
        assertEquals("Prospect", user.getUserRole());

        user.setStatus(UserModel.Status.LOGGED);
        assertEquals("Chooser", user.getUserRole());
        assertTrue(user.isMainReferent());

        user.setProfile(profile("BUSINESS_OPERATIVE_REFERENT", "A.B.C"));
        assertTrue(user.isReferent());
        assertFalse(user.isMainReferent());

        user.setProfile(profile("BUSINESS_EMPLOYEE", "A.B"));
        assertEquals("EndUser", user.getUserRole());
    }

    @Test
    public void paymentCategoryPutsLandlineFirstAndKnowsOnlyPrepaidAndPostpaidMobiles() {
        UserModel user = UserModel.INSTANCE;
        assertEquals("FIXED", user.paymentCategory(billingObject("{\"cli\":\"0212345678\",\"msisdn\":\"333\",\"paymentType\":\"PREPAID\"}")));
        assertEquals("PAYG", user.paymentCategory(billingObject("{\"msisdn\":\"333\",\"paymentType\":\"prepaid\"}")));
        assertEquals("PAYM", user.paymentCategory(billingObject("{\"msisdn\":\"333\",\"paymentType\":\"POSTPAID\"}")));
        assertNull(user.paymentCategory(billingObject("{\"msisdn\":\"333\",\"paymentType\":\"HYBRID\"}")));
        assertNull(user.paymentCategory(billingObject("{\"msisdn\":\"333\"}")));
        assertNull(user.paymentCategory(null));
    }

    @Test
    public void onlyAReferentChoosingAnotherThanTheSelectedNumberLeavesAPendingChange() {
        UserModel user = UserModel.INSTANCE;
        UserDataModel selection = UserDataModel.INSTANCE;
        user.setStatus(UserModel.Status.LOGGED);
        user.setProfile(profile("BUSINESS_MASTER_REFERENT", "A.B", "[{\"msisdn\":\"3331\"},{\"msisdn\":\"3332\"}]"));

        selection.updatePendingChange("3332");
        assertTrue(selection.hasPendingChangeFlag());
        selection.updatePendingChange("3331");
        assertFalse(selection.hasPendingChangeFlag());
        selection.updatePendingChange("3332");
        selection.updatePendingChange("");
        assertFalse(selection.hasPendingChangeFlag());

        // An employee's choice leaves the flag as it was.
        selection.updatePendingChange("3332");
        user.setProfile(profile("BUSINESS_EMPLOYEE", "A.B", "[{\"msisdn\":\"3331\"},{\"msisdn\":\"3332\"}]"));
        selection.updatePendingChange("3331");
        assertTrue(selection.hasPendingChangeFlag());
    }
}
