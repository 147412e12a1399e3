package app.brireno

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.BaseObservable

/**
 * A row of the connected apps list (item_connected_apps): the app's icon and name, "get" while the
 * app is not installed and "open" once it is. The divider is hidden under the last row.
 */
class ActionCardViewModel(
    private val context: Context,
    private val item: ConnectedAppItem?,
    val isDividerHidden: Boolean
) : BaseObservable() {

    val title: String? get() = item?.title

    val iconUrl: String? get() = item?.iconUrl

    private val launchIntent: Intent?
        get() = item?.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }

    val isOpenActionVisible: Boolean get() = launchIntent != null

    val isGetActionVisible: Boolean get() = !isOpenActionVisible

    val isActionEnabled: Boolean get() = item?.packageName != null

    /** Opens the installed app, or its store page while it is not installed. */
    fun onActionClick(view: View) {
        val packageName = item?.packageName ?: return
        view.context.startActivity(
            launchIntent ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        )
    }
}
