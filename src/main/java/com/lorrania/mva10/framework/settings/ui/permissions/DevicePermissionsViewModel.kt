package com.lorrania.mva10.framework.settings.ui.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import settings2.SettingsItem

/**
 * View model of the device permissions screen (fragment_device_permissions): the permission rows
 * it lists and its link to the app's page in the system settings.
 */
class DevicePermissionsViewModel : ViewModel() {

    val permissionStates = MutableLiveData<List<SettingsItem>>()

    fun openAppSettings(view: View) {
        val context = view.context
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
