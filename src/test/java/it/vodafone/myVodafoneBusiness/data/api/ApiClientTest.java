package it.vodafone.myVodafoneBusiness.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppServiceLocator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import server.BackendServer;

/** ApiClient against the backend stand-in: the app graph's repositories send the client's headers (a wrong login's error path: LoginFromStartTest). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.url", BackendServer.start(0));
    }

    static class Recorder implements ApiListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        public void onRequestStart(int id) { events.add("start " + id); }
        public void onRequestError(int id, String code, String message) { events.add("error " + id); }
        public void onRequestEnd(int id) { events.add("end " + id); }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static String header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
        }
        return null;
    }

    @Test
    public void theScreensRepositoriesSendTheClientHeadersToo() throws Exception {
        Recorder config = new Recorder();
        ApiClient.fetchConfiguration(config);
        await(() -> config.events.contains("end -1"));
        // the anonymous start page's dashboard, through the app graph's repository
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toList(AppServiceLocator.appComponent().settingsApi().getSettings(), new ArrayList<>(), cont));
        List<String> all = BackendServer.get().requests();
        assertTrue(all.toString(), all.get(all.size() - 1).contains("dashboard"));
        assertEquals("6002", header(BackendServer.get().lastHeaders(), "clientId"));
    }
}
