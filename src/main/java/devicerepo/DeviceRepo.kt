package devicerepo

import models.DeviceData

/**
 * The device repository the host hands the device screen (DeviceRepoProvider gives it out);
 * DeviceStatusViewModel names it DeviceRepository and loads the device's data through it.
 */
interface DeviceRepo {
    suspend fun fetchDeviceData(): DeviceData
}
