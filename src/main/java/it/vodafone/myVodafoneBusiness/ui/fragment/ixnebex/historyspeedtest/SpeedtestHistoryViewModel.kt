/*
 * Turns the stored speed test history into display rows. loadHistory raises the shared EventBus
 * status flag, reads the repository, lowers the flag, then fills items and hasHistory. The private
 * helpers format each entry's timestamp, speeds and ping before a SpeedTestHistoryItemData is
 * built. LiveData values are assigned directly, so loadHistory must run on the main thread.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.historyspeedtest

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.speedtest.SpeedTestHistoryRepository
import dm.EventBus
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestHistoryItemData
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SpeedtestHistoryViewModel @Inject constructor() : ViewModel() {
    private val _items = MutableLiveData<List<SpeedTestHistoryItemData>>()
    val items: MutableLiveData<List<SpeedTestHistoryItemData>> get() = _items
    private val _hasHistory = MutableLiveData(true)
    val hasHistory: MutableLiveData<Boolean> get() = _hasHistory

    private fun formatSpeed(speed: Float): String {
        // Speeds are divided by 1000 and printed with one Italian-locale decimal, so 25400 becomes
        // "25,4 Mbps". Zero or a negative value yields "-".
        return if (speed <= 0) "-"
        else (String.format(Locale.ITALY, "%.1f", (speed / 1000).toDouble()) + " Mbps").trim()
    }

    private fun formatPing(rawPing: Double): String {
        val ping = normalizePing(rawPing)
        // The Double prints with its decimal part, so a normalized 45 shows as "45.0ms".
        return if (ping == 0.0) "-" else "$ping" + "ms"
    }

    // Splits the raw value into its multiple of 100000 and the remainder, falling back to the multiple
    // when the remainder is zero or larger than it.
    private fun normalizePing(entryMin: Double): Double {
        val intMicroSecs = (entryMin / 100000).toInt()
        var min = (entryMin - 100000 * intMicroSecs)
        // Example: 200030 gives a multiple of 2 and a remainder of 30. Since 30 > 2, the result is
        // 2.0. For 45 the multiple is 0 and 45 is returned as is. For 300000 the remainder is 0,
        // so the result is 3.0.
        if (min == 0.0 || intMicroSecs > 0 && min > intMicroSecs) min = intMicroSecs.toDouble()

        return min
    }

    private fun splitDateTime(longDate: Long): Pair<String, String> {
        val dateString: String = DateFormat.format("dd/MM/yyyy HH:mm", Date(longDate)).toString()
        val splitted = dateString.split(" ")
        // The pattern always holds a single space, so index 0 is the date and index 1 the time.
        return Pair(splitted[0], splitted[1])
    }

    fun loadHistory() {
        EventBus.getStatusFlag().value = true
        // A null history only clears the flag and leaves items and hasHistory as they were.
        val history = SpeedTestHistoryRepository.getHistory() ?: run {
            EventBus.getStatusFlag().value = false
            return
        }
        EventBus.getStatusFlag().value = false

        if (history.isEmpty()) {
            // An empty history keeps the previous items list.
            _hasHistory.value = false
        } else {
            _hasHistory.value = true
            val mappedData = history.map { entry ->
                val date = splitDateTime(entry.timestamp())
                SpeedTestHistoryItemData(
                    date.second,
                    date.first,
                    entry.id().toString(),
                    entry.serverId().toString(),
                    formatSpeed(entry.download()),
                    formatSpeed(entry.upload()),
                    formatPing(entry.ping()),
                    entry.active()
                ).apply {
                    this.networkType = entry.networkType()
                }
            }
            _items.value = mappedData
        }
    }
}
