package models

/** What the host's DeviceRepo loads for the device screen; DeviceStatusViewModel keeps it in its Connected state. */
class DeviceData
