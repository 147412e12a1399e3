package app.speedtest

import app.monitor.Monitor
import app.sync.SyncHelper
import app.sync.SyncTask
import network.NetworkInfo

/**
 * The speed tests the user started, newest first, as the test engine stored them (SyncHelper's
 * Speedtest table). The history page reads each entry through the accessors below.
 */
object SpeedTestHistoryRepository {

    /** Null while the engine's database is not there yet. */
    fun getHistory(): List<Entry>? {
        if (Monitor.getDatabase() == null) return null
        return SyncHelper.getAll().map { Entry(it as SyncTask) }
    }

    class Entry(private val task: SyncTask) {
        fun timestamp(): Long = task.startTime
        /** The longitude the test ran at, 0.0 without a fresh location (the page's lon). */
        fun id(): Double = task.sum
        /** The latitude, likewise (the page's lat). */
        fun serverId(): Double = task.sumOfSquares
        /** Download and upload in kbps. */
        fun download(): Float = task.sampleCount.toFloat()
        fun upload(): Float = task.errorCount.toFloat()
        /** The two minimum pings packed as the table stores them: http * 100000 + icmp. */
        fun ping(): Double = 100000.0 * task.maxLatency + task.minLatency
        /** Whether the run has a location: the engine stores lon and lat only with a fresh one. */
        fun active(): Boolean = task.sum != 0.0 || task.sumOfSquares != 0.0
        /** The stored connection type: 0 mobile, 1 Wi-Fi. */
        fun networkType(): NetworkInfo.NetworkType? = when (task.errors) {
            0 -> NetworkInfo.NetworkType.MOBILE
            1 -> NetworkInfo.NetworkType.WIFI
            else -> null
        }
    }
}
