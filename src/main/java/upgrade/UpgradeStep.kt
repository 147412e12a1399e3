package upgrade

/** The steps of the upgrade-device flow; UpgradeDeviceFragment opens the screen of the host's current one. */
enum class UpgradeStep {
    PLAN,
    DEVICE,
    CHOOSE,
    SUMMARY
}
