package shared

/**
 * The tray's status as its messages carry it; TrayViewModel is the tray that can be reset.
 */
interface TrayStatus {
    fun resetTray()
}
