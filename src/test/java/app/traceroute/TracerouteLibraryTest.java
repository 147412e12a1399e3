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
import java.util.Map;

import app.network2.ConnectivityNetworkChecker;
import app.ping.DefaultHostnameResolver;
import app.ping.DefaultPingOutputFormatter;
import app.ping.IcmpTracerouteRunner;
import app.ping.PingController;
import app.ping.PingRunner;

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

    /** The active network, with internet that the platform has validated. */
    private static ConnectivityManager validatedNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return cm;
    }

    @Test
    public void icmpTracerouteReportsTheRunnerResultAndRefusesWithoutNetwork() throws InterruptedException {
        ConnectivityManager cm = validatedNetwork();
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

    /**
     * Where the system has ping (not this host), a first TTL that nothing answers is a lost hop, and
     * the second TTL to this machine gets the echo reply: its address and time make the last hop,
     * and the run ends FINISHED.
     */
    @Test
    public void icmpTracerouteReportsTheHopThatReachesTheTarget() throws InterruptedException {
        ConnectivityManager cm = validatedNetwork();
        List<String> asked = new ArrayList<>();
        PingRunner systemPing = new PingRunner() {
            @Override public String pingIpv6(String ip, int ttl, int count, int wait) { return null; }
            @Override public String pingIpv4(String ip, int ttl, int count, int wait) {
                asked.add(ip + " ttl=" + ttl);
                if (ttl == 1) return "PING " + ip + " (" + ip + ") 56(84) bytes of data.\n\n--- " + ip + " ping statistics ---\n1 packets transmitted, 0 received, 100% packet loss\n";
                return "PING " + ip + " (" + ip + ") 56(84) bytes of data.\n64 bytes from " + ip + ": icmp_seq=1 ttl=64 time=0.045 ms\n";
            }
        };
        TracerouteLibrary library = new TracerouteManager(Map.of(TracerouteLibrary.TracerouteAlgorithm.RUNTIME_ICMP,
                new IcmpTracerouteRunner(new PingController(new DefaultPingOutputFormatter(), systemPing, new DefaultHostnameResolver()))),
                new ConnectivityNetworkChecker(cm));
        List<TracerouteLibrary.TracerouteHop> hops = new ArrayList<>();
        library.startTraceroute("test", states::add, hops::add, (type, e, extra) -> errors.add(type));
        library.runTraceroute(new TracerouteParameters("127.0.0.1", false, 3, 5, 1, false), TracerouteLibrary.TracerouteAlgorithm.RUNTIME_ICMP, false, started -> kotlin.Unit.INSTANCE);
        for (int i = 0; i < 2000 && !states.contains(TracerouteState.FINISHED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("127.0.0.1 ttl=1", "127.0.0.1 ttl=2"), asked);
        assertEquals(2, hops.size());
        assertEquals("100% packet loss", hops.get(0).getAdditionalInfo());
        assertEquals(2, hops.get(1).getIndex());
        assertEquals("127.0.0.1", hops.get(1).getHostIp());
        assertEquals(0.045, hops.get(1).getResponseTimeInMs(), 1e-9);
        assertTrue(states.contains(TracerouteState.FINISHED));
        assertTrue(errors.isEmpty());
    }

    /** A run past its total timeout ends in TRACEROUTE_TIMEOUT, and leaves the runner to the next run (the hourly probe's). */
    @Test
    public void aRunPastItsTimeoutLeavesTheNextRunToStart() throws InterruptedException {
        ConnectivityManager cm = validatedNetwork();
        PingRunner slowOnce = new PingRunner() {
            private boolean slept;
            @Override public String pingIpv6(String ip, int ttl, int count, int wait) { return null; }
            @Override public String pingIpv4(String ip, int ttl, int count, int wait) {
                if (!slept) {
                    slept = true;
                    try { Thread.sleep(1100); } catch (InterruptedException e) { }
                    return "PING " + ip + " (" + ip + ") 56(84) bytes of data.\n1 packets transmitted, 0 received, 100% packet loss\n";
                }
                return "PING " + ip + " (" + ip + ") 56(84) bytes of data.\n64 bytes from " + ip + ": icmp_seq=1 ttl=64 time=0.045 ms\n";
            }
        };
        TracerouteLibrary library = new TracerouteManager(Map.of(TracerouteLibrary.TracerouteAlgorithm.RUNTIME_ICMP,
                new IcmpTracerouteRunner(new PingController(new DefaultPingOutputFormatter(), slowOnce, new DefaultHostnameResolver()))),
                new ConnectivityNetworkChecker(cm));
        library.startTraceroute("test", states::add, hop -> { }, (type, e, extra) -> errors.add(type));
        library.runTraceroute(new TracerouteParameters("127.0.0.1", false, 3, 1, 1, false), TracerouteLibrary.TracerouteAlgorithm.RUNTIME_ICMP, false, started -> kotlin.Unit.INSTANCE);
        for (int i = 0; i < 2000 && !(errors.size() == 1 && states.get(states.size() - 1) == TracerouteState.IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        runTo(library, "127.0.0.1", 2);   // the next run: reaches the target, or is refused
        for (int i = 0; i < 2000 && !states.contains(TracerouteState.FINISHED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of(TracerouteErrorType.TRACEROUTE_TIMEOUT), errors);
        assertTrue(states.contains(TracerouteState.FINISHED));
    }
}
