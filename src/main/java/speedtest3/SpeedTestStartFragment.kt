/*
 * Runs a speed test while its progress screen is shown and passes the runner's callbacks to a view
 * model. onCreateView binds the layout, prepares a screen wake lock and starts the test.
 * startSpeedTest writes this run's values into the shared SpeedTestState singleton, acquires the
 * lock, and builds and starts the runner with this fragment as its listener. Task start, progress,
 * finish and cancel callbacks go to the view model. onFinish also drops the runner, releases the
 * lock, stores the active network's type name and calls runPrimaryTask. onPause cancels any
 * running test and releases the lock, so pausing the screen stops the measurement.
 */
package speedtest3

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.appointments.AppointmentsPlaceholder
import app.di.AppServiceLocator
import app.speedtest.AvailabilityResult
import app.speedtest.SpeedTestRunner
import app.speedtest.SpeedTestRunnerBuilder
import results.TaskResult as SpeedTestResult
import app.databinding.SpeedTestStartBinding
import app.zenrabex.BrivaNorViewModel as RechargeViewModel
import app.home.bottomcards.DashboardViewModel as SettingsViewModel
import app.invoices.AccountViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import app.menu.factory.RepositoryViewModelFactory
import app.news.NewsViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModel
import app.onboarding.ProfileViewModel
import app.speedtest.ui.SpeedTestViewModelFactory
import app.viewmodel3.BrivaNorViewModelFactory
import app.model.SpeedTestState
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountViewModelFactory as ServiceRepository
import analytics.AnalyticsTracker
import companymanagement.detail.CompanyDetailViewModelFactory
import fingerprint.FingerprintViewModelFactory
import fragments.BaseFragment
import invoices.InvoicesViewModel as InvoiceViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModel
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel
import app.speedtest.ui.SpeedTestViewModelFactory as SpeedTestStartViewModelFactory
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KClass

/**
 * Implements AvailabilityResult so the runner built in startSpeedTest can report its events back
 * to this fragment.
 */
class SpeedTestStartFragment : BaseFragment(), AvailabilityResult {

    private val viewModel: SpeedTestStartViewModel by viewModels {
        // Picks the registered factory for the requested type, else the default Android factory
        val factoryClass: KClass<*> = SpeedTestStartViewModelFactory::class
        // factoryClass is a constant, so the when always takes the same branch.
        // SpeedTestStartViewModelFactory is an import alias of SpeedTestViewModelFactory, so the
        // earlier SpeedTestViewModelFactory branch matches first and speedTestViewModelFactory()
        // supplies the factory.
        when (factoryClass) {
            LoginViewModelFactory::class -> AppServiceLocator.factoryComponent().loginViewModelFactory()
            ChangePasswordViewModelFactory::class -> AppServiceLocator.factoryComponent().changePasswordViewModelFactory()
            AccountViewModelFactory::class -> AppServiceLocator.factoryComponent().accountViewModelFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.factoryComponent().landlineViewModelFactory()
            RepositoryViewModelFactory::class -> AppServiceLocator.factoryComponent().repositoryViewModelFactory()
            NewsViewModelFactory::class -> AppServiceLocator.factoryComponent().newsViewModelFactory()
            InvoiceViewModel::class -> AppServiceLocator.factoryComponent().invoiceViewModel()
            OffersViewModel::class -> AppServiceLocator.factoryComponent().offersViewModel()
            SpeedTestViewModelFactory::class -> AppServiceLocator.factoryComponent().speedTestViewModelFactory()
            BrivaNorViewModelFactory::class -> AppServiceLocator.factoryComponent().brivaNorViewModelFactory()
            SpeedTestStartViewModelFactory::class -> AppServiceLocator.factoryComponent().speedTestStartViewModelFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.factoryComponent().companyDetailViewModelFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.factoryComponent().fingerprintViewModelFactory()
            ProfileViewModel::class -> AppServiceLocator.factoryComponent().profileViewModel()
            UsageViewModel::class -> AppServiceLocator.factoryComponent().usageViewModel()
            SettingsViewModel::class -> AppServiceLocator.factoryComponent().settingsViewModel()
            RechargeViewModel::class -> AppServiceLocator.factoryComponent().rechargeViewModel()
            AppointmentsPlaceholder::class -> AppServiceLocator.factoryComponent().appointmentsPlaceholder()
            ServiceRepository::class -> AppServiceLocator.factoryComponent().serviceRepository()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(AppServiceLocator.appComponent().application())
        } as SpeedTestStartViewModelFactory
    }

    private lateinit var binding: SpeedTestStartBinding
    /**
     * Null until startSpeedTest builds the runner, and null again after onFinish, so the safe call
     * in onPause only cancels a runner that has not finished.
     */
    private var speedTest: SpeedTestRunner? = null
    /**
     * Stays null if the power service is not a PowerManager, and every use goes through a safe
     * call.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    //region LifeCycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_speed_test_in_progress, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        (requireActivity().applicationContext.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.apply {
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness during the test. A
            // new lock object is made each time the view is created.
            wakeLock = newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VF:SpeedTestFragment")
        }

        // The test starts as soon as the view exists, so each newly created view begins a fresh
        // run.
        startSpeedTest()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The isHeld check prevents a release call on a lock that was already released or has
        // timed out, which would throw.
        speedTest?.cancelSpeedtest()
        wakeLock?.let { if (it.isHeld) it.release() }
    }

    //endregion

    private fun startSpeedTest() {
        SpeedTestState.INSTANCE.reload()
        // The current time in milliseconds serves as this run's test id.
        SpeedTestState.INSTANCE.setTestId(System.currentTimeMillis())
        SpeedTestState.INSTANCE.setIpAddress(SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date()))
        // The lock is acquired only when it is not already held. The 120000 ms timeout, which is
        // two minutes, lets it lapse on its own if neither onFinish nor onPause releases it.
        if (wakeLock?.isHeld == false)
            wakeLock?.acquire(120000L)

        val runnerBuilder = SpeedTestRunnerBuilder(requireContext(), this)
        runnerBuilder.setLocationEnabled(false)
        runnerBuilder.setReportEnabled(true)

        // The runner is kept in speedTest so that onPause can cancel it.
        speedTest = runnerBuilder.build()
        speedTest?.startSpeedtest()
        AnalyticsTracker.trackSpeedTestStart()
    }

    //region AvailabilityResult
    override fun getWebView(): WebView? {
        return null
    }

    /**
     * Passes the raw progress values through unchanged, leaving their meaning for each test type
     * to the view model.
     */
    override fun onTaskProgress(testType: SpeedTestRunner.TestType, value1: Double, value2: Double) {
        viewModel.onTaskProgress(testType, value1, value2)
    }

    override fun onServerRequestStart() {
        //do nothing
    }

    override fun onFinish(status: String) {
        // Callbacks can arrive after the fragment is detached. Returning early avoids a throw from
        // requireContext, and in that case the runner and the lock are left untouched.
        if (activity == null) {
            return
        }
        // Clearing the runner means a later onPause does not cancel a test that has already ended.
        speedTest = null
        wakeLock?.let { if (it.isHeld) it.release() }
        (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.let {
            SpeedTestState.INSTANCE.setIspName(it.typeName)
        }
        // Called last, after the network type name has been written to the shared state.
        viewModel.runPrimaryTask()
    }

    override fun onServerRequestFinish() {
        //do nothing
    }

    override fun onTaskStart(testType: SpeedTestRunner.TestType) {
        viewModel.onTaskStarted(testType)
    }

    /**
     * A test that never starts is reported to the view model in the same way as a cancelled one.
     */
    override fun onNotStarted(status: AvailabilityResult.AvailabilityStatus) {
        viewModel.onTestCancelled()
    }

    override fun onTaskFinish(testType: SpeedTestRunner.TestType, result: SpeedTestResult) {
        viewModel.onTaskFinished(testType, result)
    }

    override fun onStart(message: String) {
        //do nothing
    }

    /**
     * The message and the reason are both ignored, so every cancellation leads to the same
     * onTestCancelled call.
     */
    override fun onCancel(
        message: String,
        reason: AvailabilityResult.CancelReason
    ) {
        viewModel.onTestCancelled()
    }
    //endregion

    companion object
}
