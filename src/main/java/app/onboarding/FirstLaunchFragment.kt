/*
 * Hosts the first-launch onboarding flow in one child container whose current step is always
 * committed under the same tag, so it can be found again and replaced. Taps on the bottom button
 * move through Welcome, Terms, Privacy, Consent and Permissions in that order, and each step also
 * updates the view model and the app bar height. EventBus events let child steps jump to the
 * permission or net performance screen and toggle the bottom bar and the next button. The last
 * step requests location, phone and, depending on the Android version, notification or
 * background-location permissions. The result callback then opens the app or asks for background
 * location.
 */
package app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.access.AccessPresenter
import app.core.FilePermissionHelper
import app.core.PermissionUtils
import app.databinding.FirstLaunchBinding
import app.events.EventBus
import app.logging.Logger2
import app.model.AccessModel
import app.model.NavigationModel
import app.model.IxneBexModel
import app.settings.ui.NetPerformanceFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.FirstLaunchViewModel

class FirstLaunchFragment : Fragment() {
    companion object {
        /**
         * This code and the next one share the value 100; onRequestPermissionsResult compares
         * requestCode only against REQUEST_BACKGROUND_LOCATION.
         */
        private const val PERMISSION_REQUEST_BACKGROUND_LOCATION_GRANT_LOCATION = 100
        private const val PERMISSION_REQUEST_BACKGROUND_LOCATION_GRANT_PHONE_GRANT_LOCATION = 100
        private const val REQUEST_BACKGROUND_LOCATION = 101
        private const val MANAGER_ON_BOARDING_TAG = "onBoardingTag"
        private const val TAG = "FirstLaunchFragment"
    }

    private lateinit var binding: FirstLaunchBinding

    private val viewModel: FirstLaunchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_launch, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Welcome screen is always shown on first lauch
        if (childFragmentManager.findFragmentByTag(MANAGER_ON_BOARDING_TAG) == null) {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.on_boarding_body_container, WelcomeFragment(), MANAGER_ON_BOARDING_TAG)
                .commit()
        }
        binding.declineButton.setOnClickListener(this::onNextClicked)

        observeViewModel()

        return binding.root
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again in the next onCreateView.
        EventBus.netPerformanceEvent().observe(viewLifecycleOwner, this::onNavigateToMain)
        EventBus.permissionStepEvent().observe(viewLifecycleOwner, this::onPermissionStep)
        EventBus.bottomContainerVisibilityEvent().observe(viewLifecycleOwner) { binding.bottomContainer.visibility = if (it) View.VISIBLE else View.GONE }
        EventBus.nextEnabledEvent().observe(viewLifecycleOwner) { viewModel.setNextEnabled(it) }
    }

    private fun onNavigateToMain(ignore: Any?) {
       showNetPerformanceScreen()
    }

    private fun onPermissionStep(ignore: Any?) {
        showPermissionScreen()
    }

    /**
     * Request the permissions that are still missing.
     * @return true if the permissions are already granted, otherwise the negated result of the permission request.
     */
    private fun requestPermissions(): Boolean {
        // The Tiramisu branch checks notifications instead of background location, the Q branch
        // adds background location, and the last branch checks only fine location and phone state.
        // The request below uses the same sets.
        val missingPermissions = if (FilePermissionHelper.isAtLeastTiramisu()) {
            !PermissionUtils.hasPermissions(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else if (FilePermissionHelper.isAtLeastQ()) {
            !PermissionUtils.hasPermissions(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            !PermissionUtils.hasPermissions(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
            )
        }
        if (missingPermissions) {
            // The permission is not granted
            val requested = if (FilePermissionHelper.isAtLeastTiramisu()) {
                // The notification prompt is recorded in UserModel before the request is made, and
                // only on this branch.
                UserModel.markNotificationPermissionPrompted()
                PermissionUtils.requestPermissions(
                    this,
                    PERMISSION_REQUEST_BACKGROUND_LOCATION_GRANT_PHONE_GRANT_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            } else if (FilePermissionHelper.isAtLeastQ()) {
                PermissionUtils.requestPermissions(
                    this,
                    PERMISSION_REQUEST_BACKGROUND_LOCATION_GRANT_PHONE_GRANT_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                )
            } else {
                PermissionUtils.requestPermissions(
                    this,
                    PERMISSION_REQUEST_BACKGROUND_LOCATION_GRANT_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
            // A true result from the request call becomes false here, which makes
            // checkPermissionsAndOpen skip openApp2 and set the remote flag instead.
            return !requested
        }
        // Permissions are already granted
        return true
    }

    /**
     * Reached both from the Consent step and from permissionStepEvent; it records location consent
     * as accepted before showing the Permissions step.
     */
    private fun showPermissionScreen() {
        binding.appBar.setExpanded(true)
        viewModel.acceptLocationConsent()
        setAppBarExpanded(true)
        replaceBodyFragment(PermissionsFragment())
    }

    private fun checkPermissionsAndOpen() {
        // While the remote flag is unset, a tap that starts a permission request sets it, and
        // later taps go straight to openApp2 as long as isRemoteEnabled reports that flag.
        if (!IxneBexModel.getInstance().isRemoteEnabled()) {
            val havePermissions = requestPermissions()
            if (havePermissions) openApp2() else IxneBexModel.getInstance().setRemoteFlag(true)
        } else {
            openApp2()
        }
    }


    private fun onNextClicked(view: View) {

        // Check  the visible fragment, move forward or open the app

        val fragment = childFragmentManager.findFragmentByTag(MANAGER_ON_BOARDING_TAG)

        // Each branch shows the step after the matched one: Welcome leads to TermsFragment through
        // showWelcomeScreen, Terms to PrivacyFragment, Privacy to ConsentFragment, and Consent to
        // PermissionsFragment.
        if (fragment is WelcomeFragment) {
            showWelcomeScreen()
        }
        else if (fragment is TermsFragment) {
            showLegalScreen()
        }
        else if (fragment is PrivacyFragment) {
            showConsentScreen()
        }
        else if (fragment is ConsentFragment) {
            showPermissionScreen()
        }
        else if (fragment is PermissionsFragment) {
            checkPermissionsAndOpen()
        }
    }

    /**
     * Reached through netPerformanceEvent; it records declined location consent and collapses the
     * app bar to its fixed minimum height.
     */
    private fun showNetPerformanceScreen() {
        viewModel.declineLocationConsent()
        setAppBarExpanded(false)
        replaceBodyFragment(NetPerformanceFragment())
    }

    private fun showConsentScreen() {
        binding.appBar.setExpanded(true)
        viewModel.showGeneralConsents()
        setAppBarExpanded(true)
        replaceBodyFragment(ConsentFragment())
    }

    private fun showLegalScreen() {
        binding.appBar.setExpanded(true)
        viewModel.showPrivacyPolicy()
        replaceBodyFragment(PrivacyFragment())
    }

    private fun showWelcomeScreen() {
        viewModel.showTerms()
        replaceBodyFragment(TermsFragment())
    }

    /**
     * Navigation happens first, then the session is marked valid, the popup flag is cleared, and
     * AccessPresenter is told to open the app with a null argument.
     */
    private fun openApp2() {
        NavigationModel.getInstance().openApp(activity)
        AccessModel.getInstance().setSessionValid(true)

        Logger2.error("%s FirstLaunchFragment - openApp() DO OPEN APP", "App Flow : ")
        AccessModel.getInstance().setPopupShown(false)
        AccessPresenter.getInstance().doOpenApp2(null)
    }

    /**
     * The replacement keeps the shared tag that onNextClicked looks up; no back stack entry is
     * added, so Back does not return to the previous step.
     */
    private fun replaceBodyFragment(f :Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.on_boarding_body_container, f, MANAGER_ON_BOARDING_TAG)
            .commit()
    }

    private fun setAppBarExpanded(expanded: Boolean) {
        val params = binding.appBar.layoutParams
        // When expanded, the app bar sizes itself to its content; when collapsed, the pixel
        // dimension is truncated to an int, so 56.7 becomes 56.
        params.height = if (expanded) LinearLayout.LayoutParams.WRAP_CONTENT
            else resources.getDimension(R.dimen.collapsing_min_height_title_not_visible).toInt()
        // Assigning layoutParams again makes the view apply the new height.
        binding.appBar.layoutParams = params
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        Logger2.log(TAG, "onRequestPermissionsResult");

        // No background location step: open the app unless this was the background location request
        if (!FilePermissionHelper.isAtLeastQ() || !PermissionUtils.hasFineLocationPermission(this)) {

            if (requestCode == REQUEST_BACKGROUND_LOCATION) {
                return;
            }
            openApp2();
            return;
        }

        // Fine location granted; background location granted too -> open app
        if (PermissionUtils.hasBackgroundLocationPermission(this)) {
            openApp2();
            return;
        }

        // if position fine granted -> ok request background
        val idx = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // The size check keeps indexing from throwing when grantResults is shorter than
        // permissions, for example when it is empty.
        if (idx > -1 && grantResults.size > idx && grantResults[idx] == PackageManager.PERMISSION_GRANTED) {
            // The session is marked valid before the background location popup, and the app is not
            // opened on this path.
            AccessModel.getInstance().setSessionValid(true);
            PermissionUtils.showBackgroundLocationPopup(this);
        } else {
            // open app
            openApp2();
        }
    }
}
