/*
 * Runs one traceroute at a time through a TracerouteLibrary and reports the outcome. runTraceroute
 * fills the shared config and creates a fresh result. It schedules DNS resolution of the target,
 * captures a pre-run network envelope and asks the library to run. Hop and error events are
 * written into the current result. An ERROR or FINISHED status triggers finishTraceroute, which
 * stamps the end time, uploads everything, resets the shared state and notifies the callback. Only
 * one config, result and callback exist, so a second start before the first finishes replaces
 * them.
 */
package app.traceroute2;

import android.net.ConnectivityManager;
import android.util.Log;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.monitor.EnvelopeBuilder;
import app.monitor.Monitor;
import app.traceroute.TracerouteErrorType;
import app.traceroute.TracerouteLibrary;
import app.traceroute.TracerouteState;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scheduling.Scheduler;

public final class TraceRouteManager implements TraceRouter {
    public static final Companion Companion = new Companion(null);

    @NotNull
    private final Monitor serverMessageStore;

    @NotNull
    private final Scheduler bgScheduler;

    /**
     * Callback of the current run; it becomes null after removeCallback, so every use checks for
     * null first.
     */
    @Nullable
    private TraceCallback callback;

    @NotNull
    private final TracerouteLibrary traceRouteLib;

    @NotNull
    private final TracerouteLibrary.TracerouteStatusListener networkStateListener;

    @NotNull
    private final TracerouteLibrary.TracerouteHopListener dataListener;

    @NotNull
    private final TracerouteLibrary.TracerouteErrorListener errorListener;

    @NotNull
    private TraceRouteConfig traceRouteConfig;

    /**
     * Has no initializer and stays null until the first runTraceroute; each access checks it, so a
     * hop, error or status event arriving earlier throws an uninitialized-property exception.
     */
    @NotNull
    private TraceRouteResult traceResult;

    /**
     * Network envelope taken before the run; uploadResult pairs it with a post-run envelope.
     */
    @NotNull
    private JsonBuilder environmentPre;

    public TraceRouteManager(@NotNull ConnectivityManager connectivityManager, @NotNull Monitor serverMessageStore, @NotNull Scheduler bgScheduler) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(serverMessageStore, "serverMessageStore");
        Intrinsics.checkNotNullParameter(bgScheduler, "bgScheduler");
        this.serverMessageStore = serverMessageStore;
        this.bgScheduler = bgScheduler;
        // Only ERROR and FINISHED end the run; any other state is logged and ignored.
        this.networkStateListener = new TracerouteLibrary.TracerouteStatusListener() {
            @Override
            // app.traceroute.TracerouteLibrary.TracerouteStatusListener
            public void onStatus(@NotNull TracerouteState newState) {
                Intrinsics.checkNotNullParameter(newState, "newState");
                Log.d("TraceRouteManager", "onStateChanged: state=" + newState);
                switch ( newState) {
                    case ERROR:
                    case FINISHED:
                        TraceRouteManager.this.finishTraceroute(newState);
                        break;
                    default:
                        return;
                }
            }
        };
        this.dataListener = new TracerouteLibrary.TracerouteHopListener() {
            @Override
            // app.traceroute.TracerouteLibrary.TracerouteHopListener
            public void onHop(@NotNull TracerouteLibrary.TracerouteHop data) {
                Intrinsics.checkNotNullParameter(data, "data");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // Formats the hop for the debug log. For example, index 3 at 12.5 ms becomes " 3:
                // 12.500 ms", followed by the host name with its IP in parentheses padded to 70
                // characters, then any extra info.
                Object[] objArrCopyOf = {Integer.valueOf(data.getIndex()), Double.valueOf(data.getResponseTimeInMs()), data.getHostUrl() + " (" + data.getHostIp() + ")", data.getAdditionalInfo()};
                String str = String.format("onNext: %2d: %8.3f ms\t%-70s\t%s", Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
                Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                Log.d("TraceRouteManager", str);
                TraceRouteResult traceRouteResult = TraceRouteManager.this.traceResult;
                if (traceRouteResult == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("traceResult");
                    traceRouteResult = null;
                }
                traceRouteResult.addHop(TracerouteHop.companion.fromResult(data));
            }
        };
        this.errorListener = new TracerouteLibrary.TracerouteErrorListener() {
            @Override
            // app.traceroute.TracerouteLibrary.TracerouteErrorListener
            public void onError(@NotNull TracerouteErrorType type, @Nullable Exception exception, @Nullable String cause) {
                Intrinsics.checkNotNullParameter(type, "type");
                TraceRouteResult traceRouteResult = TraceRouteManager.this.traceResult;
                if (traceRouteResult == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("traceResult");
                    traceRouteResult = null;
                }
                // Records the error on the current result, replacing any earlier one; the run
                // itself is ended only by the status listener.
                traceRouteResult.setError(type, exception, cause);
                String str = "Traceroute Error: type=" + type;
                if (exception != null) {
                    str = str + ", exception='" + exception.getMessage() + "'";
                    // Only errors that carry an exception go to Monitor.logError; a cause string
                    // alone is logged locally only.
                    Monitor.logError(exception);
                }
                if (cause != null) {
                    str = str + ", cause='" + cause + "'";
                }
                Log.e("TraceRouteManager", str, exception);
            }
        };
        // The three listeners are passed to the library only here, under the TraceRouteManager
        // tag; runTraceroute hands it just a start callback.
        TracerouteLibrary tracerouteLibraryA = TracerouteLibrary.DEFAULT.getLibrary(connectivityManager);
        tracerouteLibraryA.startTraceroute("TraceRouteManager", this.networkStateListener, this.dataListener, this.errorListener);
        this.traceRouteLib = tracerouteLibraryA;
        // Mask 254 applies every TraceRouteConfig default except libVersion, which is the
        // library's name: empty target, no IPs, 30 s timeout, 3 s hop timeout, 30 hops, DNS and
        // IPv6 off.
        this.traceRouteConfig = new TraceRouteConfig(this.traceRouteLib.getName(), null, null, 0, 0, 0, false, false, 254, null);
    }

    @Override
    // app.traceroute2.TraceRouter
    public void startTraceroute(@NotNull String destinationUrl, boolean ipv6Enabled, @NotNull TraceRouter.TraceMethod traceMethod, @NotNull TraceRouter.TraceTrigger traceTrigger, int timeoutSeconds, @Nullable TraceRouter.TraceCallback traceRouteListener) {
        Intrinsics.checkNotNullParameter(destinationUrl, "destination");
        Intrinsics.checkNotNullParameter(traceMethod, "method");
        Intrinsics.checkNotNullParameter(traceTrigger, "trigger");
        // A null listener is replaced with DefaultTraceCallback, so each started run has a
        // callback until removeCallback clears it.
        this.callback = traceRouteListener == null ? createDefaultCallback() : traceRouteListener;
        runTraceroute(destinationUrl, ipv6Enabled, traceMethod, traceTrigger, timeoutSeconds);
    }

    @Override
    // app.traceroute2.TraceRouter
    public void removeCallback(@NotNull TraceRouter.TraceCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Clears only when the given callback is the current one; removing a callback from an
        // earlier run leaves the current one in place.
        if (Intrinsics.areEqual(this.callback, callback)) {
            this.callback = null;
        }
    }

    /**
     * Only target, IPv6 flag and timeout are set per run; max hops, hop timeout and DNS lookup
     * keep what the config holds, which after reset are the defaults. For example, timeoutSeconds
     * 3 fails validation because the hop timeout stays 3.
     */
    public final void runTraceroute(String destinationUrl, boolean ipv6Enabled, TraceMethod traceMethod, TraceTrigger traceTrigger, int timeoutSeconds) {
        this.traceRouteConfig.setTarget(destinationUrl);
        this.traceRouteConfig.setIpv6Enabled(ipv6Enabled);
        this.traceRouteConfig.setTimeoutSeconds(timeoutSeconds);
        // Mask 248 leaves endTs at -1 rather than the 0 passed, with an empty ArrayList of hops
        // and no error; the result is replaced before validation, so even a rejected run discards
        // the previous result.
        this.traceResult = new TraceRouteResult(traceTrigger, traceMethod, StorageUtils.getCurrentTime(), 0L, null, null, null, null, 248, null);
        Log.d("TraceRouteManager", "startTraceroute: method=" + traceMethod.name() + ", trigger=" + traceTrigger.name() + ", target=" + destinationUrl);
        // An invalid config reports onStarted(false) and returns before scheduling resolution,
        // capturing the envelope or calling the library, so this path ends without onFinished.
        if (!this.traceRouteConfig.isValid()) {
            Log.e("TraceRouteManager", "startTraceroute: TraceRoute config is invalid.");
            TraceCallback traceCallback = this.callback;
            if (traceCallback != null) {
                traceCallback.onStarted(false);
                return;
            }
            return;
        }
        // Resolution is handed to bgScheduler rather than awaited; the library call below does not
        // wait for the IPs.
        Function0<Unit> resolveTask = resolveTargetIps();
        this.bgScheduler.schedule( () -> runTraceroute$lambda$0(resolveTask));
        // Taken after validation and just before the library call; uploadResult throws if this was
        // never set.
        JsonBuilder environment = EnvelopeBuilder.build(EnvelopeBuilder.Phase.PRE);
        Intrinsics.checkNotNullExpressionValue(environment, "getNetworkEnvironment(EnvironmentType.PRE)");
        this.environmentPre = environment;
        // The library reports through this function whether the run started, and the flag is
        // forwarded to whichever callback is current at that moment.
        this.traceRouteLib.runTraceroute(TraceRouteConfigMapper.toTraceRouteParams(this.traceRouteConfig), toAlgorithm(traceMethod), false, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean z) {
                TraceRouter.TraceCallback traceCallback2 = TraceRouteManager.this.callback;
                if (traceCallback2 != null) {
                    traceCallback2.onStarted(z);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private static final void runTraceroute$lambda$0(Function0 tmp0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke();
    }

    // Resolves the configured target to its IP addresses and stores them in the config.
    private final Function0<Unit> resolveTargetIps() {
        // Building the task does no lookup; when invoked, it reads the target as it is then and
        // stores the addresses on the shared config.
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                List<String> unmodifiableList;
                TraceRouteConfig traceRouteConfig = TraceRouteManager.this.traceRouteConfig;
                try {
                    InetAddress[] addresses = InetAddress.getAllByName(TraceRouteManager.this.traceRouteConfig.getTarget());
                    Intrinsics.checkNotNullExpressionValue(addresses, "getAllByName(traceRouteConfig.target)");
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Addresses whose getHostAddress is null are skipped. For example, a target
                    // resolving to one IPv4 and one IPv6 address yields a two-item list in the
                    // order getAllByName returned them.
                    for (InetAddress inetAddress : addresses) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (hostAddress != null) {
                            arrayList.add(hostAddress);
                        }
                    }
                    unmodifiableList = arrayList;
                } catch (UnknownHostException e) {
                    Monitor.logError(e);
                    unmodifiableList = CollectionsKt.emptyList();
                }
                traceRouteConfig.setTargetIps(unmodifiableList);
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Sends the config, the result, the pre-run envelope and a freshly built post-run envelope to
     * TracerouteReporter; this must happen before reset replaces all three of the stored ones.
     */
    private final void uploadResult() {
        TracerouteReporter callEnums = TracerouteReporter.instance;
        Monitor monitor = this.serverMessageStore;
        TraceRouteConfig traceRouteConfig = this.traceRouteConfig;
        TraceRouteResult traceRouteResult = this.traceResult;
        if (traceRouteResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("traceResult");
            traceRouteResult = null;
        }
        JsonBuilder builder = this.environmentPre;
        if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("environmentPre");
            builder = null;
        }
        JsonBuilder environment = EnvelopeBuilder.build(EnvelopeBuilder.Phase.POST);
        Intrinsics.checkNotNullExpressionValue(environment, "getNetworkEnvironment(EnvironmentType.POST)");
        callEnums.sendReport(monitor, traceRouteConfig, traceRouteResult, builder, environment);
    }

    /**
     * The order matters. The end time is stamped first so the upload carries it, and the upload
     * reads the state before reset wipes it. The callback is notified last; success means any
     * state other than ERROR.
     */
    private final void finishTraceroute(TracerouteState state) {
        TraceRouteResult traceRouteResult = this.traceResult;
        if (traceRouteResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("traceResult");
            traceRouteResult = null;
        }
        traceRouteResult.setEndTs(StorageUtils.getCurrentTime());
        uploadResult();
        reset();
        TraceCallback traceCallback = this.callback;
        if (traceCallback != null) {
            traceCallback.onFinished(state != TracerouteState.ERROR);
        }
    }

    /**
     * Leaves a blank envelope, the default config and the createEmpty placeholder result, so
     * events arriving after a finish land on the placeholder rather than on the uploaded result.
     */
    private final void reset() {
        this.environmentPre = new JsonBuilder();
        this.traceRouteConfig.reset();
        this.traceResult = TraceRouteResult.Companion.createEmpty();
    }

    /**
     * Maps ICMP to the runtime ICMP algorithm and UDP to the native UDP one; the default branch
     * cannot be reached while TraceMethod has only these two values.
     */
    @NotNull
    private TracerouteLibrary.TracerouteAlgorithm toAlgorithm(@NotNull TraceRouter.TraceMethod traceMethod) {
        switch (traceMethod) {
            case ICMP:
                return TracerouteLibrary.TracerouteAlgorithm.RUNTIME_ICMP;
            case UDP:
                return TracerouteLibrary.TracerouteAlgorithm.NATIVE_UDP;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final TraceRouter.TraceCallback createDefaultCallback() {
        return new DefaultTraceCallback();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
