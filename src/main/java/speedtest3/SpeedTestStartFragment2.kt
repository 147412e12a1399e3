package speedtest3

import analytics.AnalyticsTracker
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.action.ButtonDialogAction
import app.core.NetworkUtils
import app.core.PermissionUtils
import app.databinding.SpeedTestStartBinding7
import app.model.IxneBexModel
import com.google.android.material.snackbar.Snackbar
import app.di.AppServiceLocator as AppInjector
import events.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel
import ixnebex.IxneBexContext

/**
 * Launcher fragment for SpeedTest module
 * <p>
 * It manages fragment flow for user's permission, network state, module configurations
 * and shows module fragments
 *
 * @see BaseFragment
 */
class SpeedTestStartFragment2 : BaseFragment() {

    //region companions
    companion object {

        fun newInstance(screenName: String) = SpeedTestStartFragment2().apply {
            setScreenName(screenName)
        }
    }
    //endregion

    //region private properties
    private lateinit var binding: SpeedTestStartBinding7

    private var snackbar: Snackbar? = null

    /**
     * view model associated with the fragment, intended for DataBinding
     */
    private val viewModel by viewModels<SpeedTestStartViewModel> {
        AppInjector.viewModelFactories().speedTestStartViewModelFactory()
    }
    //endregion

    //region private methods
    /**
     * translate user to a new section to start speed test measurement
     */
    private fun checkConnectionAndStart() {
        // if there is no connection show popup
        if (!NetworkUtils.isConnected()) {
            // The connection check comes first, so the roaming warning is only reached with a live
            // connection, and only when mobile data is the active network.
            showPopup(R.string.speedtest_popup_title_info, R.string.speedtest_popup_nodataconnection_text)
        }
        // if connected to mobile data roaming warn the user
        else if (NetworkUtils.isMobileDataActive() && NetworkUtils.isRoaming()) {
            showRoamingDialog()
        } else {
            showStartTab()
        }
    }

    /**
     * ensures location and phone permissions are granted
     *
     * @see Manifest.permission
     */
    private fun hasLocationAndPhonePermissions(): Boolean {
        // request permissions if they are not granted yet
        if (!PermissionUtils.hasPermissions(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            // A true result from requestPermissions makes this return false, so onDisabledEvent
            // does nothing for now and the flow is left to onRequestPermissionsResult. Request
            // code 100 is not checked there.
            return !PermissionUtils.requestPermissions(
                this, 100,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        return true
    }

    /**
     * checks if speedTest is disabled
     *
     * @see IxneBexContext
     * @see IxneBexModel
     */
    private fun isSpeedTestDisabled(): Boolean {
        // Either condition alone disables the test: an active heartbeat, or a model that is not
        // enabled.
        val disabled = IxneBexContext.isHeartbeat() || !IxneBexModel.getInstance().isEnabled
        return disabled
    }

    /**
     * register observers for disable and start speedTest messages
     */
    private fun observeEvents() {
        // identifies speed test disabled event
        EventBus.speedTestDisabled<Any>().observe(
            viewLifecycleOwner,
            Observer { _ -> onDisabledEvent() })
        // identifies speed test start event
        EventBus.speedTestStart<Any>().observe(viewLifecycleOwner, Observer { _ -> onStartEvent() })
    }

    /**
     * handles the speed test disabled event message
     */
    private fun onDisabledEvent() {
        // Order matters: a disabled speed test shows the popup and never asks for permissions.
        // When neither branch matches, for example while permissions are being requested, nothing
        // happens here.
        when {
            // if speedtest is disabled show a popup
            isSpeedTestDisabled() -> showPopup(
                R.string.speedtest_popup_title_info,
                R.string.speedtest_popup_disabled_text
            )
            // if location permissions are granted we can check connection and show start tab
            // if not we will try to check and enable location from permission call back
            hasLocationAndPhonePermissions() -> checkConnectionAndStart()
        }
    }

    /**
     * handles the speed test start event message
     */
    private fun onStartEvent() {
        // A start event always shows results, with no permission or connection check.
        showResultsTab()
    }
    //endregion

    //region fragment flow
    /**
     * replaces the fragment already showed with the fragment responsible of speedTest results
     *
     * @see SpeedTestResultFragment
     * @see EventBus
     */
    private fun showResultsTab() {
        // set new fragment as first tab fragment
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.first_tab_container, SpeedTestResultFragment())
            .commit()
        // show results tab
        dm.EventBus.brivaNorState.value = false
    }

    /**
     * replaces the fragment already showed with the fragment responsible of speedTest starting info
     *
     * @see SpeedTestStartFragment
     * @see EventBus
     */
    private fun showStartTab() {
        // set new fragment as first tab fragment
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.first_tab_container, SpeedTestStartFragment())
            .commit()
        // show start tab
        dm.EventBus.brivaNorState.value = true
    }
    //endregion

    //region popup
    /**
     * shows a popup with a specific message
     *
     * @param title title resource Id
     * @param message message resource Id
     *
     * @see ButtonDialogAction
     */
    private fun showPopup(@StringRes title: Int, @StringRes message: Int) {
        // create dialog
        val action = ButtonDialogAction()
        // %1$s takes the title text and %2$s the message text, in that order.
        val uri =
            String.format("exampleapp://popup?title=%1\$s&description=%2\$s", getString(title), getString(message))
        // run action
        action.setUri(Uri.parse(uri)).show(activity)
    }

    /**
     * shows a dialog that warns the user if the network is roaming
     *
     * @see ButtonDialogAction
     */
    private fun showRoamingDialog() {
        val action = ButtonDialogAction().setListener { dialog, which ->
            onRoamingConfirm(
                dialog,
                which
            )
        }
        val buttonList = ArrayList<Button>()
        // confirm button
        val ok = Button()
        ok.caption = getString(R.string.speedtest_popup_ok)
        buttonList.add(ok)
        // cancel button
        val cancel = Button()
        cancel.caption = getString(R.string.speedtest_popup_cancel)
        buttonList.add(cancel)
        // show popup
        action.setUri(null)
        action.setTitle(getString(R.string.speedtest_popup_title_info))
        action.setMessage(getString(R.string.speedtest_popup_roaming_text))
        action.setButtonList(buttonList)
        action.show(activity)
    }

    private fun onRoamingConfirm(dialog: ButtonDialogAction, which: Int) {
        // if user confirmed (the confirm button is the first one)
        if (which == 0) {
            showStartTab()
        }
    }
    //endregion

    //region fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initialize binding and set view model for data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_test_start, container, false)
        // The view model must be set before the binding is returned. Setting the lifecycle owner
        // lets LiveData bound in the layout update while the view is alive.
        binding.viewModel = viewModel
        // set lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner
        // set fragment as first tab fragment
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.first_tab_container,
                SpeedTestLaunchFragment()
            )
            .commit()
        // observe disabled and start events
        observeEvents()
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again each time it is created.
        return binding.root
    }

    /**
     * This dismisses any permission snackbar so it does not stay visible after the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        // if there is a snackbar being displayed dismiss it
        snackbar?.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // if we don't have location and phone permission create a snackbar
        if (PermissionUtils.onPermissionsResult(this, permissions, grantResults) == 0) {
            // Only a result of 0 goes on to the connection check. Every other value shows the
            // permissions snackbar instead.
            checkConnectionAndStart()
        } else {
            // The snackbar is kept so onPause can dismiss it. It stays null if
            // createPermissionSnackbar returns null, which the safe call below allows for.
            snackbar = PermissionUtils.createPermissionSnackbar(
                activity,
                binding.root,
                getString(R.string.speedtest_popup_ixnebex_permissions_text)
            )
                // show snackbar
                ?.apply { show() }
        }
    }

    override fun onResume() {
        // This runs on every resume, so each return to the screen is tracked again.
        super.onResume()
        // track screen
        AnalyticsTracker.trackSpeedTest()
    }
    //endregion
}
