package app.traceroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TracerouteLibraryTest {
    private final List<TracerouteState> states = new ArrayList<>();
    private final List<TracerouteErrorType> errors = new ArrayList<>();

    private void runTo(TracerouteLibrary library, String address, int count) throws InterruptedException {
        library.runTraceroute(new TracerouteParameters(address, false, 3, 5, 1, false), TracerouteLibrary.TracerouteAlgorithm.RUNTIME_ICMP, false, started -> kotlin.Unit.INSTANCE);
        for (int i = 0; i < 500 && errors.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void icmpTracerouteReportsTheRunnerResultAndRefusesWithoutNetwork() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        TracerouteLibrary library = TracerouteLibrary.DEFAULT.getLibrary(cm);
        library.startTraceroute("test", states::add, hop -> { }, (type, e, extra) -> errors.add(type));

        // This host has no /system/bin/ping: the shell runner gives no output, which the runner reports as a network issue.
        runTo(library, "127.0.0.1", 1);
        assertTrue(states.contains(TracerouteState.ERROR));
        assertEquals(TracerouteErrorType.NETWORK_ISSUE, errors.get(0));

        runTo(library, " ", 2);
        assertEquals(TracerouteErrorType.PARAMETER_ERROR, errors.get(1));

        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        runTo(library, "127.0.0.1", 3);
        assertEquals(TracerouteErrorType.NETWORK_UNAVAILABLE, errors.get(2));
    }
}
