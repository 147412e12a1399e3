/*
 * Runs a traceroute by pinging the target with TTL values from 1 up to maxTtl through PingService,
 * and sends each hop to the HopCallback on the main dispatcher. State codes and errors go to the
 * callbacks passed to start. A run moves from IDLE to TRACEROUTING and then reports FINISHED and
 * IDLE, or ERROR before that pair, or ERROR then IDLE on a total timeout. The hop loop is a child
 * of the shared job, so cancel can stop it. Hop deliveries are separate launches kept in a list,
 * and most end paths poll that list so queued hops reach the callback before the final state.
 */
package app.ping

import android.util.Log
import app.traceroute.TracerouteErrorType
import app.traceroute.TracerouteLibrary
import app.traceroute.TracerouteRunner.ErrorCallback
import app.traceroute.TracerouteRunner.HopCallback
import app.traceroute.TracerouteRunner.RequestParameters
import app.traceroute.TracerouteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IcmpTracerouteRunner @JvmOverloads constructor(
    private val pingController: PingService,
    private val libraryScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : app.traceroute.TracerouteRunner {

    private var stepsCallback: HopCallback? = null
    private var stateCallback: ((state: Int) -> Unit)? =
        null
    private var errorCallback: ErrorCallback? = null
    /**
     * start and cancel both check this field, and only IDLE lets a new run begin.
     */
    private var state: TracerouteState = TracerouteState.IDLE
    /**
     * Set when each run's coroutine starts; isTimedOut measures elapsed time from it.
     */
    private var lastStartTime: Long = -1L
    /**
     * Parent of each run's loop coroutine. Hop deliveries and the max-hops report are launched
     * straight on libraryScope, so they are not its children.
     */
    private var job: Job = SupervisorJob()

    /**
     * Posts function to the main dispatcher in the given scope and returns without waiting for it
     * to run.
     */
    override suspend fun execute(scope: CoroutineScope, function: () -> Unit) {
        scope.launch(Dispatchers.Main) {
            function()
        }
    }


    /**
     * Does nothing when IDLE. Otherwise, on Main, it cancels the loop, then in a separate launch
     * reports FINISHED and IDLE and clears the callbacks.
     */
    override fun cancel(returnDelegate: () -> Unit){
        if(state != TracerouteState.IDLE){
            libraryScope.launch(Dispatchers.Main) {

                job.cancel()
                // A cancelled parent would cancel every later run immediately
                job = SupervisorJob()

                libraryScope.launch(Dispatchers.Main) {
                    updateState(TracerouteState.FINISHED)
                    updateState(TracerouteState.IDLE)
                    stateCallback = null
                    stepsCallback = null
                    errorCallback = null
                }
            }
        }
    }

    /**
     * Runs traceroute logic with the given request parameters.
     */
    override fun start(
        parameters: RequestParameters,
        stateCallback: (state: Int) -> Unit,
        errorCallback: ErrorCallback,
        stepsCallback: HopCallback
    ) {
        //Disallow running new traceroute if old one is still running
        if (state != TracerouteState.IDLE) {
            // The rejected caller's errorCallback is used directly, and the running trace's
            // callbacks are left as they are because this returns before reassigning them.
            libraryScope.launch(Dispatchers.Main) {
                errorCallback.onError(
                    TracerouteErrorType.TRACEROUTE_IN_PROGRESS,
                    "Traceroute not ready"
                )
            }
            return
        }

        //Update all of the callbacks
        this.stepsCallback = stepsCallback
        this.stateCallback = stateCallback
        this.errorCallback = errorCallback
        // Set at once, not inside the coroutine, so a second start call made immediately
        // afterwards is already rejected.
        state = TracerouteState.TRACEROUTING

        // Holds the delivery jobs of this run only; the completion paths poll it.
        val hopJobList: MutableList<Job> = mutableListOf()

        libraryScope.launch(Dispatchers.IO + job) {
            updateState(TracerouteState.TRACEROUTING)

            lastStartTime = System.currentTimeMillis()

            //Loop initial hop discovery
            for (hopNumber in 1..parameters.maxTtl) {
                // If maxTtl is below 1 the loop never runs and the run goes straight to the
                // max-hops error.
                val hop = pingController.pingDestination(
                    parameters.target,
                    hopNumber,
                    parameters.isIpV6,
                    parameters.hopTimeoutSeconds
                )
                // A run cancelled during the ping reports nothing more; cancel() delivers its end.
                if (!isActive) {
                    return@launch
                }

                // A null hop ends the run: queued hops are delivered first, then ERROR,
                // NETWORK_ISSUE with an empty message, then FINISHED and IDLE.
                if (hop == null) {
                    Log.w("RESULT", "ERROR")
                    // Polls every 10 ms, and a job counts as pending until it is completed or
                    // cancelled.
                    while (hopJobList.any { job -> !job.isCompleted && !job.isCancelled }) {
                        delay(10)
                    }
                    libraryScope.launch(Dispatchers.Main) {
                        updateState(TracerouteState.ERROR)
                        this@IcmpTracerouteRunner.errorCallback?.onError(
                            TracerouteErrorType.NETWORK_ISSUE,
                            ""
                        )

                        resetState(false)
                    }
                    return@launch
                }
                // Index -1 marks an unparsed reply; the loop moves on to the next TTL after the
                // timeout check.
                if (hop.index != -1) {
                    //Check the job for validity
                    if (!isActive) {
                        // cancel() already delivers FINISHED and IDLE for this run.
                        return@launch
                    }

                    // No time in the reply, so the host is pinged directly; no answer (null, -1.0,
                    // or 0.0 for a hop without address) is reported as 0.0 with "100% packet loss".
                    if (hop.responseTimeInMs < 0)
                    {
                        //Response time not read out, check it with ping
                        val response = pingController.getResponseTime(
                            hop.hostIp,
                            parameters.isIpV6,
                            parameters.hopTimeoutSeconds

                        )?.takeIf { it > 0 }
                        // Example: a hop with -1.0 whose direct ping returns 12.5 is sent as 12.5
                        // with no extra info, while a returned 0.0 is dropped by takeIf and sent
                        // as 0.0 with the packet-loss text.
                        val updatedHop = hop.copy(
                            hop.index, response ?: 0.0, hop.hostIp, hop.hostUrl,
                            if (response == null) "100% packet loss" else null
                        )

                        if (!isActive) {
                            return@launch
                        }

                        //Submit hop with the pinged response time
                        addHopResult(hopJobList, updatedHop)
                        Log.w("RESULT", updatedHop.toString())
                        Log.d("NATIVE_PING_RESULT", "PARSED")
                    }
                    else {
                        //Hop is successfully parsed all of the data, so we can just safely proceed without ping check
                        //Submit hop immediately with arrived data
                        addHopResult(hopJobList,hop)

                        // Any hop that arrives with a non-negative response time is treated as the
                        // destination and ends the run.
                        Log.w("RESULT", hop.toString())

                        Log.w("RESULT", "DESTINATION REACHED")
                        while (hopJobList.any { job -> !job.isCompleted && !job.isCancelled }) {
                            delay(10)
                        }
                        // Passing true posts FINISHED and IDLE without waiting, once every queued
                        // hop delivery is done.
                        resetState(true)
                        return@launch
                    }
                }
                else {
                    //Hop could not be parsed
                    Log.d("NATIVE_PING_RESULT", "EMPTY STRING")
                }

                // Checked after each TTL, so a run can overshoot the limit by one hop's ping time.
                // This path does not wait for queued hops, skips FINISHED and keeps the callbacks
                // assigned.
                if (isTimedOut(parameters.totalTimeoutSeconds)) {
                    updateState(TracerouteState.ERROR)
                    withContext(Dispatchers.Main) {
                        this@IcmpTracerouteRunner.errorCallback?.onError(
                            TracerouteErrorType.TRACEROUTE_TIMEOUT,
                            "Exceeded total timeout"
                        )
                    }
                    updateState(TracerouteState.IDLE)
                    return@launch
                }

            }

            // Reached only after every TTL up to maxTtl passes with no hop that ends the run.
            libraryScope.launch(Dispatchers.IO) {
                //Wait for any leftover hop jobs to finish
                while (hopJobList.any { job -> !job.isCompleted && !job.isCancelled }) {
                    delay(10)
                }

                libraryScope.launch(Dispatchers.Main) {
                    updateState(TracerouteState.ERROR)
                    this@IcmpTracerouteRunner.errorCallback?.onError(
                        TracerouteErrorType.TRACEROUTE_MAX_HOPS,
                        "Exceeded max hops"
                    )

                    resetState(false)
                }
            }
        }
    }

    /**
     * The field is written on the calling thread, and the call suspends until the callback has run
     * on Main with the numeric code.
     */
    private suspend fun updateState(newState: TracerouteState) {
        state = newState
        withContext(Dispatchers.Main) {
            stateCallback?.invoke(state.code)
        }
    }

    /**
     * With async true the two states are posted and this returns at once; with false it waits
     * until both callbacks have run.
     */
    private suspend fun resetState(async: Boolean) {
        if (async) {
            libraryScope.launch(Dispatchers.Main) {
                updateState(TracerouteState.FINISHED)
                updateState(TracerouteState.IDLE)
            }
        } else {
            withContext(Dispatchers.Main) {
                updateState(TracerouteState.FINISHED)
                updateState(TracerouteState.IDLE)
            }
        }
    }

    private fun addHopResult(
        hopJobList: MutableList<Job>,
        hop: TracerouteLibrary.TracerouteHop,
    ) {
        // Each hop gets its own Main coroutine, and stepsCallback is read only when that coroutine
        // runs.
        val job = libraryScope.launch(Dispatchers.Main) {
            stepsCallback?.onHop(
                hop.index,
                hop.responseTimeInMs,
                hop.hostIp,
                hop.hostUrl,
                hop.additionalInfo

            )
        }
        hopJobList.add(job)
    }

    /**
     * @return true if total execution time is larger than given [timeoutSeconds], false otherwise.
     */
    private fun isTimedOut(timeoutSeconds: Int): Boolean {
        // Example: timeoutSeconds 30 gives 30000 ms, so the run times out once more than 30000 ms
        // have passed since lastStartTime; the 1000L keeps the product from overflowing Int.
        return ((System.currentTimeMillis()) - lastStartTime) > (timeoutSeconds * 1000L)
    }
}
