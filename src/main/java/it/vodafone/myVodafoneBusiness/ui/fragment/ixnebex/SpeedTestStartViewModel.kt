/*
 * Drives the speed test screen. Run callbacks arrive through onTaskStarted, onTaskProgress and
 * onTaskFinished. These update the LiveData the layout observes and write each finished figure
 * into the shared SpeedTestState singleton. Each phase has an image state that moves from INIT to
 * ACTIVE to DONE, and download starts ACTIVE. When the run is over, updateSpeedResults reads the
 * stored strings back from SpeedTestState, turns them into result texts and picks quality items
 * from the download speed. Run control goes through the primary and secondary EventBus tasks.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex

import android.app.Application

import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.core.NetworkUtils
import app.core.SpeedFormatter
import extensions.getCharSequenceRes
import extensions.getStringRes
import app.model.SpeedTestState
import app.speedtest.SpeedTestRunner

import results.LatencyResult
import results.ThroughputResult
import results.TaskResult

import events.EventBus

import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestQualityItem

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.min

class SpeedTestStartViewModel(
    application: Application
) : AndroidViewModel(application) {

    val connectionType = MutableLiveData<CharSequence>()

    /**
     * Live gauge figure and its unit. Progress callbacks overwrite the figure, and each finished
     * phase resets it to a zero string for the next phase.
     */
    val speedValue = MutableLiveData("0.0")
    val speedUnit = MutableLiveData("Mbps")
    val statusMessage = MutableLiveData(getStringRes(R.string.speedtest_download_msg))

    /**
     * Download begins ACTIVE because onTaskStarted changes no image state for DOWNLOAD. Upload and
     * ping stay in INIT until their own start callback.
     */
    val downloadState = MutableLiveData(SpeedTestImgState.ACTIVE)
    val uploadState = MutableLiveData(SpeedTestImgState.INIT)
    val pingState = MutableLiveData(SpeedTestImgState.INIT)

    val downloadDone = MutableLiveData(false)
    val uploadDone = MutableLiveData(false)

    val uploadRunning = MutableLiveData(false)
    val pingRunning = MutableLiveData(false)

    val downloadSpeedText = MutableLiveData<String>()
    val uploadSpeedText = MutableLiveData<String>()
    val pingText = MutableLiveData<String>()

    /**
     * Stays true until updateQualityItems meets a download speed outside every band;
     * buildQualityItems sets it back to true.
     */
    val qualityAvailable = MutableLiveData(true)
    val qualityItems = MutableLiveData<ArrayList<SpeedTestQualityItem>>()

    @Keep
    enum class SpeedQuality {
        POOR, NORMAL, HIGH
    }

    @Keep
    enum class SpeedTestImgState {
        INIT, ACTIVE, DONE
    }

    fun updateConnectionType() {
        // The mobile-line text is chosen only while mobile data is active; any other connection is
        // shown as landline.
        connectionType.value = if (!NetworkUtils.isMobileDataActive())
            getCharSequenceRes(R.string.speedtest_landline_txt)
        else
            getCharSequenceRes(R.string.speedtest_mobileline_txt)
    }

    fun startSpeedTest() {
        runPrimaryTask()
    }

    fun runSecondaryTask() {
        EventBus.secondary().run()
    }

    fun runPrimaryTask() {
        EventBus.primary().run()
    }

    /** A cancelled or unstarted run ends as a finished one does: on the results page, "-" where nothing was measured. */
    fun onTestCancelled() {
        runPrimaryTask()
    }

    fun onTaskStarted(taskType: SpeedTestRunner.TestType) {
        // For DOWNLOAD only the status message changes, since its image already starts ACTIVE.
        // Test types not listed are ignored.
        when (taskType) {
            SpeedTestRunner.TestType.DOWNLOAD -> {
                statusMessage.value = getStringRes(R.string.speedtest_download_msg)
            }
            SpeedTestRunner.TestType.UPLOAD -> {
                statusMessage.value = getStringRes(R.string.speedtest_upload_msg)
                uploadState.value = SpeedTestImgState.ACTIVE
                uploadRunning.value = true
            }
            SpeedTestRunner.TestType.PING_ICMP,
            SpeedTestRunner.TestType.PING_HTTP -> {
                statusMessage.value = getStringRes(R.string.speedtest_ping_msg)
                pingState.value = SpeedTestImgState.ACTIVE
                pingRunning.value = true
            }
            else -> {}
        }
    }

    /**
     * Both throughput directions use the same gauge path: data is divided by 1000 and shown with
     * one decimal, so 23456.0 becomes "23.5". The percentage argument is not used.
     */
    fun onTaskProgress(taskType: SpeedTestRunner.TestType, percentage: Double, data: Double) {
        when (taskType) {
            SpeedTestRunner.TestType.DOWNLOAD -> {
                updateUploadText(data.toInt())
            }
            SpeedTestRunner.TestType.UPLOAD -> {
                updateUploadText(data.toInt())
            }
            else -> {}
        }
    }

    fun onTaskFinished(rostType: SpeedTestRunner.TestType, rostTaskResult: TaskResult) {
        // The safe cast drops a result of an unexpected type. The phase is still marked DONE and
        // the gauge is reset, so the screen moves on with no stored figure.
        when (rostType) {
            SpeedTestRunner.TestType.DOWNLOAD -> {
                val result = rostTaskResult as? ThroughputResult
                result?.run {
                    applyDownloadResult(result.value)
                }
                speedUnit.value = "Mbps"
                updateSpeedValue("0.0")
                downloadState.value = SpeedTestImgState.DONE
                downloadDone.value = true
            }
            SpeedTestRunner.TestType.UPLOAD -> {
                val result = rostTaskResult as? ThroughputResult
                result?.run {
                    applyUploadResult(result.value)
                }
                // After upload the gauge switches to "ms" and "0" ahead of the ping phase.
                speedUnit.value = "ms"
                updateSpeedValue("0")
                uploadState.value = SpeedTestImgState.DONE
                uploadDone.value = true
            }
            SpeedTestRunner.TestType.PING_HTTP,
            SpeedTestRunner.TestType.PING_ICMP -> {
                val result = rostTaskResult as? LatencyResult
                result?.run {
                    applyPingResult(result.value)
                }
                // Ping sets no done flag; only its image moves to DONE.
                pingState.value = SpeedTestImgState.DONE
            }
            else -> {}
        }
    }

    private fun updateQualityItems(mbps: String) {
        // Stored speeds are formatted with Locale.ITALY and carry a decimal comma, so "5,3" parses
        // as 5.3 and lands in NORMAL. The bands share their edges and the first match wins: 2.0 is
        // POOR and 10.0 is NORMAL. A speed above 10000 gets an empty list and turns
        // qualityAvailable off.
        qualityItems.value = when (mbps.replace(",", ".").toFloat().toDouble()) {
            in 0.0..2.0 -> buildQualityItems(SpeedQuality.POOR)
            in 2.0..10.0 -> buildQualityItems(SpeedQuality.NORMAL)
            in 10.0..10000.0 -> buildQualityItems(SpeedQuality.HIGH)
            else -> ArrayList<SpeedTestQualityItem>().also { qualityAvailable.value = false }
        }
    }

    private fun buildQualityItems(quality: SpeedQuality): ArrayList<SpeedTestQualityItem> {
        val result = arrayListOf<SpeedTestQualityItem>()
        // Each list holds four items in display order, with codes resolved by createQualityItem.
        // POOR ends with -1, which yields the placeholder item.
        when (quality) {
            SpeedQuality.POOR -> {
                result.add(createQualityItem(2))
                result.add(createQualityItem(3))
                result.add(createQualityItem(1))
                result.add(createQualityItem(-1))
            }
            SpeedQuality.NORMAL -> {
                result.add(createQualityItem(4))
                result.add(createQualityItem(2))
                result.add(createQualityItem(3))
                result.add(createQualityItem(1))
            }
            SpeedQuality.HIGH -> {
                result.add(createQualityItem(5))
                result.add(createQualityItem(2))
                result.add(createQualityItem(3))
                result.add(createQualityItem(1))
            }
        }
        qualityAvailable.value = true
        return result
    }

    /**
     * Codes 1 to 5 select mail, social, music, HD and ultra HD. Codes 4 and 5 share one drawable
     * and differ only in text. Any other code gives the empty-item drawable with blank text.
     */
    private fun createQualityItem(service: Int) = when (service) {
        1 -> SpeedTestQualityItem(
            R.drawable.ic_speed_test_mail_image,
            getCharSequenceRes(R.string.speedtest_result_quality_item_mail)
        )
        2 -> SpeedTestQualityItem(
            R.drawable.ic_speed_test_social_image,
            getCharSequenceRes(R.string.speedtest_result_quality_item_social)
        )
        3 -> SpeedTestQualityItem(
            R.drawable.ic_speed_test_music_image,
            getCharSequenceRes(R.string.speedtest_result_quality_item_music)
        )
        4 -> SpeedTestQualityItem(
            R.drawable.ic_speed_test_ultra_hd_image,
            getCharSequenceRes(R.string.speedtest_result_quality_item_hd)
        )
        5 -> SpeedTestQualityItem(
            R.drawable.ic_speed_test_ultra_hd_image,
            getCharSequenceRes(R.string.speedtest_result_quality_item_ultra_hd)
        )
        else -> SpeedTestQualityItem(
            R.drawable.ic_speed_test_result_item_empty,
            ""
        )
    }

    private fun updateSpeedValue(value: String) {
        speedValue.value = value
    }

    private fun updateUploadText(value: Int) {
        val upload = value.toFloat() / 1000
        // Locale.US keeps a dot separator for the live gauge, unlike the comma-formatted figures
        // stored for the results.
        val uploadSpeed = DecimalFormat(
            "#0.0",
            DecimalFormatSymbols(Locale.US)
        ).format(upload)
        updateSpeedValue(
            uploadSpeed.replace(".", ".")
        )
    }

    private fun applyDownloadResult(value: Double?) {
        value?.run {
            // The raw value goes to the download speed. The one-decimal Mbps text, such as "12,3"
            // for 12.34 Mbps, goes to serverName and the formatter's unit goes to serverCity.
            // updateSpeedResults later reads serverName as the download figure.
            val mbps = String.format(
                Locale.ITALY,
                "%.1f", SpeedFormatter.INSTANCE.convertToMbps(toFloat())
            )
            val msSpeed = SpeedFormatter.INSTANCE.unit
            SpeedTestState.INSTANCE.apply {
                setDownloadSpeed(this@run)
                setServerName(mbps)
                setServerCity("$msSpeed")
            }
        }
    }

    private fun applyUploadResult(value: Double?) {
        value?.run {
            // Same formatting as the download path. The Mbps text goes to resultUrl, which
            // updateSpeedResults reads as the upload figure, and the unit goes to the share URL
            // field.
            val mbps = String.format(
                Locale.ITALY,
                "%.1f", SpeedFormatter.INSTANCE.convertToMbps(toFloat())
            )
            val msSpeed = SpeedFormatter.INSTANCE.unit
            SpeedTestState.INSTANCE.apply {
                setUploadSpeed(this@run)
                resultUrl = mbps
                setShareUrl("$msSpeed")
            }
        }
    }

    private fun applyPingResult(value: Double?) {
        // A null value leaves both the stored ping and the gauge untouched.
        val speedTestState = SpeedTestState.INSTANCE
        val currentPing = speedTestState.ping
        value?.run {
            // A positive new value replaces a positive stored ping only if it is lower, so stored
            // 40 and new 35.7 give 35. A non-positive new value keeps a positive stored ping, and
            // otherwise the result is 0.
            val finalPing = when {
                currentPing != null && currentPing > 0 && value > 0 -> min(currentPing, value.toInt())
                value > 0.0 -> value.toInt()
                currentPing != null && currentPing > 0 -> currentPing
                else -> 0
            }
            speedTestState.apply {
                ping = finalPing
                // status keeps the ping as text; updateSpeedResults parses it back with toInt and
                // shows "-" for 0.
                status = "${finalPing}"
                setStatusMessage("ms")
            }
            speedUnit.value = "ms"
            updateSpeedValue("$finalPing")
        }
    }

    /**
     * Empty, zero or negative figures show "-". Quality items are built only for a positive
     * download speed; a run without one clears the last run's.
     */
    fun updateSpeedResults() {
        with(SpeedTestState.INSTANCE) {
            // updateQualityItems picks the band before the text gets its suffix, so "12,3" yields
            // HIGH items and "12,3Mbps".
            val downloadSpeedString = serverName
            downloadSpeedText.value =
                if (downloadSpeedString.isEmpty() ||
                    downloadSpeedString.replace(",", ".").toFloat() <= 0
                ) "-".also { qualityItems.value = null } else {
                    updateQualityItems(downloadSpeedString)
                    "${downloadSpeedString}Mbps"
                }

            val uploadSpeedString = resultUrl
            uploadSpeedText.value =
                if (uploadSpeedString.isEmpty() ||
                    uploadSpeedString.replace(",", ".").toFloat() <= 0
                ) "-" else "${uploadSpeedString}Mbps"

            val pingString = status
            pingText.value =
                if (pingString.isEmpty() || pingString.toInt() == 0) "-" else "${pingString}ms"
        }
    }
}
