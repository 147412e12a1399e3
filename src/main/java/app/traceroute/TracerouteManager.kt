/*
 * Coordinates traceroute runs over a map of algorithm runners, sharing its state, continuous flag
 * and listener map between callers and runner callbacks. ensureLoaded has every runner execute
 * once before the manager leaves NOT_LOADED, and runTraceroute goes through it first when loading
 * is incomplete. Listener triples registered by tag in startTraceroute receive status, hop and
 * error notifications. runTraceroute checks parameters, state and network, then starts the chosen
 * runner with callbacks that turn status codes into state and forward hops on the main dispatcher.
 */
package app.traceroute

import app.network2.AccessibilityHelper
import app.traceroute.TracerouteErrorType.NETWORK_UNAVAILABLE
import app.traceroute.TracerouteErrorType.PARAMETER_ERROR
import app.traceroute.TracerouteErrorType.TRACEROUTE_IN_PROGRESS
import app.traceroute.TracerouteLibrary.TracerouteAlgorithm
import app.traceroute.TracerouteLibrary.TracerouteErrorListener
import app.traceroute.TracerouteLibrary.TracerouteHop
import app.traceroute.TracerouteLibrary.TracerouteHopListener
import app.traceroute.TracerouteLibrary.TracerouteStatusListener
import app.traceroute.TracerouteRunner.ErrorCallback
import app.traceroute.TracerouteRunner.HopCallback
import app.traceroute.TracerouteState.ERROR
import app.traceroute.TracerouteState.FINISHED
import app.traceroute.TracerouteState.IDLE
import app.traceroute.TracerouteState.NOT_LOADED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * TracerouteLibrary implementation
 */
class TracerouteManager @JvmOverloads constructor(
    private val libraries: Map<TracerouteAlgorithm, TracerouteRunner>,
    private val accessibilityHelper: AccessibilityHelper,
    private val libraryScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : TracerouteLibrary {

    /**
     * currently selected algorithm
     */
    private var currentMethod: TracerouteAlgorithm? = null

    /**
     * is traceroute process continuous
     */
    private var continuous = false

    /**
     * current state of traceroute process
     */
    private var state = NOT_LOADED

    /**
     * listeners
     */
    private val callbacks = HashMap<String, Triple<TracerouteStatusListener, TracerouteHopListener, TracerouteErrorListener>>()

    /**
     * internal states of library (algorithms)
     */
    private val loadState = AtomicInteger(LoadState.NOT_LOADED.code)

    /**
     * The codes are what loadState holds; isLoaded compares only against LOADED, so both
     * NOT_LOADED and LOADING count as not loaded.
     */
    enum class LoadState(val code: Int) {
        NOT_LOADED(1),
        LOADING(2),
        LOADED(3)
    }

    override fun getName(): String = "0.9.2"

    /**
     * Arguments are passed by position; the last one is the negation of
     * isEnableHopReverseDnsLookup, so enabling the lookup passes false.
     */
    private fun toLibraryParameters(parameters: TracerouteParameters): TracerouteRunner.RequestParameters {
        return TracerouteRunner.RequestParameters(
            parameters.address,
            parameters.isIpV6,
            parameters.maxTtl,
            parameters.timeoutSeconds,
            parameters.hopTimeoutSeconds,
            !parameters.isEnableHopReverseDnsLookup
        )
    }

    /**
     * Only the third element of each triple, the error listener, is called; with no registered
     * tags nothing is reported.
     */
    private fun notifyError(errorType: TracerouteErrorType, error: Exception? = null, errorMessage: String? = null) {
        callbacks.forEach {
            it.value.third.onError(errorType, error, errorMessage)
        }
    }

    /**
     * Sends the current state field, so callers assign state before calling this.
     */
    private fun notifyStateListeners() {
        callbacks.forEach {
            it.value.first.onStatus(state)
        }
    }

    /**
     * run traceroute
     *
     * @param parameters: traceroute parameters
     * @param method: algorithm
     * @param continuous: if process is continuous
     * @param startedCallback: if traceroute has started
     */
    override fun runTraceroute(
        parameters: TracerouteParameters, method: TracerouteAlgorithm, continuous: Boolean, startedCallback: (Boolean) -> Unit
    ) {
        /**
         * load the libraries first, then run again
         */
        if (!isLoaded()) {
            // After loading, the callback reruns this call with the same arguments; isLoaded is
            // then true, so startedCallback is answered only by that second pass.
            ensureLoaded { runTraceroute(parameters, method, continuous, startedCallback) }
            return
        }

        /**
         * if address is blank
         */
        if (parameters.address.isBlank()) {
            // Each validation failure reports PARAMETER_ERROR and answers false without changing
            // state; for example maxTtl 0 passes this check but stops at the next one.
            notifyError(PARAMETER_ERROR, IllegalArgumentException("address must not be empty"))
            startedCallback(false)
            return
        }

        /**
         * if max ttl input not correct
         */
        if (parameters.maxTtl <= 0) {
            notifyError(PARAMETER_ERROR, IllegalArgumentException("maxTTL must be greater 0"))
            startedCallback(false)
            return
        }

        /**
         * check for timeout parameter
         */
        if (parameters.timeoutSeconds <= 0) {
            notifyError(PARAMETER_ERROR, IllegalArgumentException("timeout must be greater 0"))
            startedCallback(false)
            return
        }

        /**
         * check if there is an opened traceroute process
         */
        if (state != IDLE && state != FINISHED) {
            // Only IDLE or FINISHED allow a new run, so after a run ends in ERROR, runs are
            // refused until state is set back to one of those two.
            notifyError(TRACEROUTE_IN_PROGRESS, errorMessage = "Traceroute not ready")
            startedCallback(false)
            return
        }

        /**
         * a non-continuous run without listeners is not started
         */
        if (!continuous && callbacks.isEmpty()) {
            // No error is sent here because there are no listeners to receive it.
            startedCallback(false)
            return
        }

        // Stored before the network check, so the flag changes even when the run then stops for
        // lack of network.
        this.continuous = continuous

        /**
         * notify about no network available
         */
        if (!accessibilityHelper.isNetworkAvailable()) {
            notifyError(NETWORK_UNAVAILABLE)
            startedCallback(false)
            return
        }

        currentMethod = method
        // The map must hold an entry for method; otherwise !! throws before startedCallback is
        // called.
        val library = this.libraries[method]!!
        library.start(toLibraryParameters(parameters),
            { status ->
                this@TracerouteManager.state = TracerouteState.Companion.fromCode(status)
                notifyStateListeners()
            }, object : ErrorCallback {
                override fun onError(code: TracerouteErrorType, details: String) {
                    callbacks.forEach {
                        it.value.third.onError(code, null, details)
                    }
                }
            }, object : HopCallback {
                override fun onHop(idx: Int, time: Double, hostIP: String, hostName: String?, mac: String?) {
                    // A positive time is forwarded as a hop; with time 0 or less, isReachable
                    // decides whether the hop is still forwarded or the run is treated as a
                    // network loss.
                    if (time > 0 || accessibilityHelper.isReachable()) {
                        libraryScope.launch(Dispatchers.Main) {
                            callbacks.forEach {
                                it.value.second.onHop(TracerouteHop(idx, time, hostIP, hostName, mac))
                            }
                        }
                    } else {
                        libraryScope.launch(Dispatchers.Main) {
                            // Guards the state notification so repeated failing hops do not
                            // re-notify state listeners, though each one still reports
                            // NETWORK_UNAVAILABLE.
                            if (this@TracerouteManager.state != ERROR) {
                                this@TracerouteManager.state = ERROR
                                notifyStateListeners()
                            }
                            notifyError(NETWORK_UNAVAILABLE)
                            this@TracerouteManager.libraries[method]?.cancel { }
                        }
                    }
                }
            })
        // True means start was called on the runner; it is reported right after start returns.
        startedCallback(true)
    }

    /**
     * register listeners
     *
     * @param tag: key of the listener set
     * @param stateCallback: state listener
     * @param dataCallback: hop listener
     * @param errorCallback: error listener
     */
    override fun startTraceroute(
        tag: String, stateCallback: TracerouteStatusListener, dataCallback: TracerouteHopListener, errorCallback: TracerouteErrorListener
    ) {
        // An existing tag has its triple replaced; any entry here also lets non-continuous runs
        // start.
        callbacks[tag] = Triple(stateCallback, dataCallback, errorCallback)
    }

    /**
     * ensure library is loaded
     *
     * @param returnCallback: called when finished
     */
    fun ensureLoaded(returnCallback: () -> Unit) {
        if (!isLoaded()) {
            // Set before launching, so isLoaded stays false until every runner has reported.
            loadState.set(LoadState.LOADING.code)
            libraryScope.launch {
                // count compares runner completions against size; with 3 runners the third
                // callback reaches 3 and completes, then count becomes 4, so a later callback
                // reaches 5 rather than 3. With an empty map no callback ever runs, so LOADED and
                // returnCallback are never reached.
                var count = 0
                val size = libraries.size
                libraries.values.forEach { library ->
                    library.execute(libraryScope) {
                        ++count
                        if (count == size) {
                            // State is set to IDLE only from NOT_LOADED; a state already set by a
                            // runner callback is kept.
                            if (state == NOT_LOADED) {
                                state = IDLE
                                notifyStateListeners()
                            }
                            // move past the total so later callbacks do not trigger this again
                            count++
                            loadState.set(LoadState.LOADED.code)
                            // Runs on the thread of the last execute callback, not necessarily the
                            // caller's.
                            returnCallback()
                        }
                    }
                }
            }
        } else {
            // Already loaded, so the callback runs at once on the calling thread.
            returnCallback()
        }
    }

    /**
     * check if library is loaded
     */
    fun isLoaded(): Boolean = loadState.get() == LoadState.LOADED.code
}
