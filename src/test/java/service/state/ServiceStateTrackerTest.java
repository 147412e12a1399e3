package service.state;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.AccessNetworkConstants;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityNrBuilder;
import org.robolectric.shadows.CellInfoNrBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import com.ixnebex.util.LinePackedStore;
import ixnebex.SdkProcess;

/**
 * The started SDK's service-state trace records the service state that the
 * telephony service reports (its operator, and its registrations' radio technology) and writes it to its report within its 4-minute flush; each change
 * of service gets its ticket; its call trace records a call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceStateTrackerTest {

    @Test
    public void theSessionRecordsTheServiceStateTheTelephonyServiceReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        state.setOperatorName("Local Net", "Local", "22299");
        // Its data registration, on the radio technology LTE (13).
        state.addNetworkRegistrationInfo(new NetworkRegistrationInfo.Builder().setDomain(NetworkRegistrationInfo.DOMAIN_PS)
                .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN).setRegistrationState(NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
                .setAccessNetworkTechnology(TelephonyManager.NETWORK_TYPE_LTE).build());
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setServiceState(state);

        String trace = null;
        for (int i = 0; i < 500 && trace == null; i++) {
            trace = entryAfter(Duration.ofSeconds(5), "ServiceStateTrace");
        }
        assertNotNull(trace);
        assertTrue(trace, trace.contains("\"on\":\"22299\"") && trace.contains("\"oa\":\"Local Net\"") && trace.contains("\"accessNetworkTechnology\":13,"));

        // Within the next flush the service is lost, and back 20 s later: both records go into
        // one flush, and each transition gets its ticket (a regain only after 15 s without).
        // (The platform hands each change on in a ServiceState of its own.)
        ServiceState lost = new ServiceState(state);
        lost.setState(ServiceState.STATE_OUT_OF_SERVICE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setServiceState(lost);
        entryAfter(Duration.ofSeconds(20), "ServiceStateTrace");
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setServiceState(new ServiceState(state));
        String flush = "";
        for (int i = 0; i < 500 && !flush.contains("\"sval\":1"); i++) {
            String all = entryAfter(Duration.ofSeconds(5), "ServiceStateTrace");
            flush = all.substring(all.lastIndexOf("{\"records\""));
        }
        assertTrue(flush, flush.contains("\"sval\":1") && flush.indexOf("\"sval\":1") < flush.lastIndexOf("\"sval\":0"));
        String tickets = entryAfter(Duration.ZERO, "ServiceStateTickets");
        assertTrue(tickets, tickets != null && tickets.startsWith("{\"FSL\":") && tickets.contains("}{\"FS\":"));
    }

    /** On a dual-SIM device the trace follows each active SIM: one inserted while the SDK runs is recorded too. */
    @Test
    public void aSimThatBecomesActiveWhileTheSessionRunsIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager first = app.getSystemService(TelephonyManager.class);
        Shadows.shadowOf(first).setActiveModemCount(2);
        TelephonyManager second = ReflectionHelpers.callConstructor(TelephonyManager.class,
                ReflectionHelpers.ClassParameter.from(Context.class, app), ReflectionHelpers.ClassParameter.from(int.class, 2));
        Shadows.shadowOf(first).setTelephonyManagerForSubscriptionId(1, first);
        Shadows.shadowOf(first).setTelephonyManagerForSubscriptionId(2, second);
        SubscriptionInfo sim1 = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo();
        SubscriptionManager subscriptions = app.getSystemService(SubscriptionManager.class);
        Shadows.shadowOf(subscriptions).setActiveSubscriptionInfos(sim1);
        SdkProcess.startOptedIn(app);

        Shadows.shadowOf(subscriptions).setActiveSubscriptionInfos(sim1, SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        state.setOperatorName("Second Net", "Second", "22288");
        Shadows.shadowOf(second).setServiceState(state);
        String trace = "";
        for (int i = 0; i < 500 && !trace.contains("\"subId\":2"); i++) {
            String all = entryAfter(Duration.ofSeconds(5), "ServiceStateTrace");
            trace = all == null ? "" : all;
        }
        assertTrue(trace, trace.contains("\"on\":\"22288\"") && trace.contains("\"subId\":2"));
    }

    /** The session's call trace (CaTv2) records a call that the telephony service reports, with the Wi-Fi state and the roaming status (RoS) read at its start. */
    @Test
    public void aCallThatRingsAndEndsGoesIntoTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SdkProcess.startOptedIn(app);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        Shadows.shadowOf(telephony).setIsNetworkRoaming(true);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        entryAfter(Duration.ZERO, "CaTv2");
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        String trace = null;
        for (int i = 0; i < 500 && trace == null; i++) {
            trace = entryAfter(Duration.ZERO, "CaTv2");
        }
        assertTrue(String.valueOf(trace), trace != null && trace.contains("{\"Pre\":{") && trace.contains("\"WS\":") && trace.contains("RoS{1}"));
    }

    /** From Android 12 the cells come through the cell-info callback (CellLocationMonitor): a 5G cell seen during a call is its handover. */
    @Test
    public void aCellSeenInTheCellInfoDuringACallIsAHandover() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        SdkProcess.startOptedIn(app);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        entryAfter(Duration.ofSeconds(1), "CaTv2");
        Shadows.shadowOf(telephony).setAllCellInfo(Collections.singletonList(CellInfoNrBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityNrBuilder.newBuilder().setMcc("222").setMnc("10").setNci(4711L).setTac(300).build()).build()));
        entryAfter(Duration.ofSeconds(1), "CaTv2");
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        String trace = null;
        for (int i = 0; i < 500 && trace == null; i++) {
            trace = entryAfter(Duration.ZERO, "CaTv2");
        }
        assertTrue(String.valueOf(trace), trace != null && trace.contains("\"cell\":\"300#4711\""));
    }

    /** Lets what is posted run, advances the SDK's clock, runs what is due and reads the named entry of its report. */
    private static String entryAfter(Duration time, String name) throws InterruptedException {
        // The telephony service's callbacks reach the tracker on the SDK's event thread, which handles them before the clock moves.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(scheduling.Schedulers.event().getHandler().getLooper()).idle();
        ShadowSystemClock.advanceBy(time);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        byte[] file = LinePackedStore.readDefault("ro_metadata.dat");
        Map<?, ?> entries = file == null ? null : LinePackedStore.parseEntries(file);
        Object entry = entries == null ? null : entries.get(name);
        return entry == null ? null : entry.toString();
    }
}
