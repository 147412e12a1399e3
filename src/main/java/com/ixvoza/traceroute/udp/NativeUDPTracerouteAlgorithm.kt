/*
 * Runs a UDP traceroute through a native library behind the TracerouteRunner interface. The first
 * call to execute loads the library, start stores the callbacks and runs the native trace on an IO
 * coroutine, and cancel raises a shared flag and asks the native side to stop. Any later execute
 * call waits on that flag, so only cancel lets it finish.
 */
package com.ixvoza.traceroute.udp

import app.traceroute.TracerouteErrorType
import app.traceroute.TracerouteRunner
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * UDP traceroute
 */
internal class NativeUDPTracerouteAlgorithm : TracerouteRunner {

    private var stepsCallback: TracerouteRunner.HopCallback? = null
    private lateinit var errorCallback: TracerouteRunner.ErrorCallback
    private var stateCallback: ((Int) -> Unit)? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    private external fun nativeTraceroute(target: String,
                                          totalTimeoutSeconds: Int,
                                          hopTimeoutSeconds: Int,
                                          maxTtl: Int,
                                          disableDnsLookup: Boolean,
                                          ipV6: Boolean)

    private external fun nativeCancelTraceroute(returnDelegate: () -> Unit)

    /**
     * Only cancel sets this. It ends the polling loop in execute, and any execute call made after
     * it skips straight to finishCallback.
     */
    private val cancelled = AtomicBoolean(false)
    private val started = AtomicBoolean(false)

    override fun start(parameters: TracerouteRunner.RequestParameters,
                       stateCallback: ((Int) -> Unit),
                       errorCallback: TracerouteRunner.ErrorCallback,
                       stepsCallback: TracerouteRunner.HopCallback) {

        this.stateCallback = stateCallback
        this.errorCallback = errorCallback
        this.stepsCallback = stepsCallback

        // The native call lasts as long as the trace, so it runs off the caller's thread. An
        // external function only links after System.loadLibrary has run in execute.
        scope.launch(Dispatchers.IO) {
            nativeTraceroute(parameters.target,
                             parameters.totalTimeoutSeconds,
                             parameters.hopTimeoutSeconds,
                             parameters.maxTtl,
                             parameters.isDisableDnsLookup,
                             parameters.isIpV6)
        }
    }

    override suspend fun execute(callbackScope: CoroutineScope, finishCallback: () -> Unit) {
        if (!cancelled.get()) {
            // getAndSet returns the old value. The first call sees false and loads the library.
            // Each later call sees true and polls every 100 ms until cancel sets the flag.
            if (started.getAndSet(true)) {
                while (!cancelled.get()) {
                    delay(100)
                }
            } else {
                try {
                    System.loadLibrary("traceroute")
                } catch (e: Throwable) {
                    // A missing native library is reported as UnsatisfiedLinkError
                    if (e !is Exception && e !is UnsatisfiedLinkError) throw e
                    // errorCallback is only assigned in start. If start has not run yet, the error
                    // is dropped and only finishCallback fires.
                    if (this::errorCallback.isInitialized) {
                        callbackScope.launch(Dispatchers.Main) {
                            errorCallback.onError(TracerouteErrorType.LIBRARY_LOADING_ERROR,
                                                  e.toString())
                        }
                    }
                }
            }
        }

        callbackScope.launch(Dispatchers.Main) {
            finishCallback()
        }
    }

    override fun cancel(returnDelegate: () -> Unit) {
        cancelled.set(true)
        nativeCancelTraceroute(returnDelegate)
    }

}
