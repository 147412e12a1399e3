/*
 * Runs a two-step delete-account screen: a welcome step with a send action, then a six-digit
 * one-time code step. onSubmitClick asks the view model to send a code to UserModel.email and
 * swaps the header for the footer. The six inputs pass focus forward and back, and the last one
 * joins the digits and calls verifyOtp. Two view-model flows drive the UI: the request flow
 * focuses the first input or shows a coloured message, while the verify flow toggles a loading
 * flag on AppEventBus, clears the inputs on failure, or on success posts a confirmation deep link
 * and leaves. Most methods use binding and bgTransition, so they need the view to exist.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.invoices.AccountViewModelFactory
import analytics.AnalyticsTracker
import app.viewmodel3.BrivaNorViewModelFactory
import companymanagement.detail.CompanyDetailViewModelFactory
import app.core.AutoAdvanceWatcher
import app.core.BackspaceFocusListener
import app.core.DateFormatter
import app.core.KeyboardHelper
import app.core.ViewAnimations
import account.DeleteAccountViewModel
import account.OtpState as DeleteAccountState
import app.databinding.FragmentDeleteAccountBinding
import app.di.AppServiceLocator
import events.AppEventBus
import extensions.setGone
import extensions.setInvisible
import extensions.setOnDebouncedClickListener
import extensions.setVisible
import app.factory.RepositoryViewModelFactory
import fingerprint.FingerprintViewModelFactory
import app.zenrabex.BrivaNorViewModel as RechargeViewModel
import app.home.bottomcards.DashboardViewModel as SettingsViewModel
import invoices.InvoicesViewModel as InvoiceViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModel
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import app.landline.detail.LandlineViewModelFactory
import resources.DrawableLoader
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import app.menu.factory.RepositoryViewModelFactory as MenuRepositoryViewModelFactory
import app.model.NavigationModel
import network.SpeedTestNetworkViewModel
import app.news.NewsViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModel
import app.onboarding.ProfileViewModel
import app.speedtest.ui.SpeedTestViewModelFactory

class DeleteAccountFragment : Fragment() {

    /**
     * Set in onCreateView; touching it before then throws UninitializedPropertyAccessException,
     * which also applies to the public dismiss().
     */
    private lateinit var binding: FragmentDeleteAccountBinding
    /**
     * Background of detailLayout, shared by showCard in onViewCreated and hideCard in dismiss so
     * both animate the same drawable.
     */
    private lateinit var bgTransition: TransitionDrawable
    private val viewModel: DeleteAccountViewModel by viewModels {
        // Picks the factory registered for the requested type, falling back to the default Android factory
        val factoryClass: KClass<*> = DeleteAccountViewModelFactory::class
        // factoryClass is fixed just above, so this when always takes the
        // DeleteAccountViewModelFactory branch and returns serviceRepository(); the other branches
        // are never reached from this fragment.
        val factory = when (factoryClass) {
            LoginViewModelFactory::class           -> AppServiceLocator.getFactories().loginViewModelFactory()
            ChangePasswordViewModelFactory::class  -> AppServiceLocator.getFactories().changePasswordViewModelFactory()
            FingerprintViewModelFactory::class     -> AppServiceLocator.getFactories().fingerprintViewModelFactory()
            UsageViewModel::class                  -> AppServiceLocator.getFactories().usageViewModel()
            ProfileViewModel::class                -> AppServiceLocator.getFactories().profileViewModel()
            SpeedTestNetworkViewModel::class       -> AppServiceLocator.getFactories().speedTestNetworkViewModel()
            InvoiceViewModel::class                -> AppServiceLocator.getFactories().invoiceViewModel()
            OffersViewModel::class                 -> AppServiceLocator.getFactories().offersViewModel()
            RechargeViewModel::class               -> AppServiceLocator.getFactories().rechargeViewModel()
            BrivaNorViewModelFactory::class -> AppServiceLocator.getFactories().brivaNorViewModelFactory()
            SpeedTestViewModelFactory::class       -> AppServiceLocator.getFactories().speedTestViewModelFactory()
            SettingsViewModel::class               -> AppServiceLocator.getFactories().settingsViewModel()
            NewsViewModelFactory::class            -> AppServiceLocator.getFactories().newsViewModelFactory()
            LandlineViewModelFactory::class        -> AppServiceLocator.getFactories().landlineViewModelFactory()
            MenuRepositoryViewModelFactory::class  -> AppServiceLocator.getFactories().menuRepositoryViewModelFactory()
            CompanyDetailViewModelFactory::class   -> AppServiceLocator.getFactories().companyDetailViewModelFactory()
            RepositoryViewModelFactory::class      -> AppServiceLocator.getFactories().repositoryViewModelFactory()
            DeleteAccountViewModelFactory::class   -> AppServiceLocator.getFactories().serviceRepository()
            AccountViewModelFactory::class         -> AppServiceLocator.getFactories().accountViewModelFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(AppServiceLocator.appComponent().application())
        }
        // Whatever the chosen branch returns must be a DeleteAccountViewModelFactory, or this cast
        // throws ClassCastException the first time viewModel is read.
        factory as DeleteAccountViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        // Ties data-binding observation to the view lifecycle rather than the fragment's, so it
        // stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout's background must be a TransitionDrawable, otherwise this cast throws and the
        // view is never created.
        bgTransition = binding.detailLayout.background as TransitionDrawable
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the show-card animation over 200 ms, the same duration used by onCreateAnimation
        // and dismiss.
        ViewAnimations.showCard(activity, bgTransition, binding.buttonLayout, 200)
        setupClickListeners()
        setupOtpInputs()
        observeStates()
        // Called last so the screen always starts on the welcome step, with the header visible and
        // the footer hidden, even when the view is recreated.
        showWelcomeScreen()
    }

    /**
     * Returns an alpha animation from 1 to 1, so the view stays fully opaque for 200 ms whatever
     * transit, enter or nextAnim say.
     */
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation = AlphaAnimation(1.0f, 1.0f).apply { duration = 200 }

    /**
     * Reverses the opening animation with the same drawable, view and 200 ms, then hides the
     * keyboard for whichever view of the activity holds focus.
     */
    fun dismiss() {
        ViewAnimations.hideCard(activity, bgTransition, binding.buttonLayout, 200)
        KeyboardHelper.hideKeyboardIfActive(activity?.currentFocus)
    }

    /**
     * Each AutoAdvanceWatcher gets the next and previous input; the first has no previous and the
     * sixth has no next.
     */
    private fun setupOtpInputs() = with(binding) {
        firstInput.addTextChangedListener(AutoAdvanceWatcher(secondInput, null))
        secondInput.addTextChangedListener(AutoAdvanceWatcher(thirdInput, firstInput))
        thirdInput.addTextChangedListener(AutoAdvanceWatcher(fourthInput, secondInput))
        fourthInput.addTextChangedListener(AutoAdvanceWatcher(fifthInput, thirdInput))
        fifthInput.addTextChangedListener(AutoAdvanceWatcher(sixthInput, fourthInput))
        // Only the sixth input's watcher carries the callback that starts verification.
        sixthInput.addTextChangedListener(
            AutoAdvanceWatcher(null, fifthInput) {
                // Joins the six fields in order, so digits 1, 2, 3, 4, 5, 6 give the code
                // "123456".
                val otp = "${firstInput.text}${secondInput.text}${thirdInput.text}" +
                        "${fourthInput.text}${fifthInput.text}${sixthInput.text}"
                viewModel.verifyOtp(UserModel.email, otp)
            }
        )
        // Backspace listeners go on inputs two to six only, each pointing at the input before it;
        // the first input has nowhere to go back to.
        secondInput.setOnKeyListener(BackspaceFocusListener(secondInput, firstInput))
        thirdInput.setOnKeyListener(BackspaceFocusListener(thirdInput, secondInput))
        fourthInput.setOnKeyListener(BackspaceFocusListener(fourthInput, thirdInput))
        fifthInput.setOnKeyListener(BackspaceFocusListener(fifthInput, fourthInput))
        sixthInput.setOnKeyListener(BackspaceFocusListener(sixthInput, fifthInput))
    }

    private fun setupClickListeners() = with(binding) {
        // Back and cancel both call undoLastCommand; only cancel also records an analytics event.
        leftIcon.setOnClickListener { onBackClick() }
        titleText.setOnClickListener { onCancelClick() }
        submitText.setOnClickListener { onSubmitClick() }
        // The resend link passes a 30000 ms (30 s) interval to setOnDebouncedClickListener.
        setOnDebouncedClickListener(textFive, 30000L) {
            AnalyticsTracker.trackCheckoutNewCode()
            viewModel.requestOtp(UserModel.email)
            // The green message shows straight away, before the request finishes; a later failure
            // state from otpRequestStateFlow replaces it with a red one.
            showMessage(MessageType.GREEN, getString(R.string.delete_account_message_otp_sent))
        }
    }

    private fun observeStates() {

        // Both flows are collected only while the view is at least STARTED
        val activeState = Lifecycle.State.STARTED

        val otpRequestStateFlow = viewModel.otpRequestStateFlow
        val otpRequestOwner = viewLifecycleOwner
        // Launched on the view lifecycle's scope, so the coroutine ends when the view is
        // destroyed, not when the fragment is.
        otpRequestOwner.lifecycleScope.launch {
            otpRequestOwner.repeatOnLifecycle(activeState) {
                otpRequestStateFlow.collect {
                    when (it) {
                        is DeleteAccountState.Success -> { focusFirstInput() }
                        is DeleteAccountState.SendFailed -> {
                            showMessage(MessageType.RED, getString(R.string.delete_account_message_send_otp_error))
                        }
                        is DeleteAccountState.InvalidOtp -> {
                            showMessage(MessageType.YELLOW, getString(R.string.delete_account_message_otp_invalid))
                        }
                        is DeleteAccountState.GenericError -> {
                            showMessage(MessageType.RED, getString(R.string.delete_account_message_otp_generic))
                        }
                        else -> {}
                    }
                }
            }
        }

        val verifyStateFlow = viewModel.verifyStateFlow
        val verifyOwner = viewLifecycleOwner
        verifyOwner.lifecycleScope.launch {
            verifyOwner.repeatOnLifecycle(activeState) {
                verifyStateFlow.collect {
                    when (it) {

                        is DeleteAccountState.Loading -> AppEventBus.getDefault().post(true)

                        is DeleteAccountState.Success -> {
                            AppEventBus.getDefault().post(false)
                            // Runs only after false has been posted, so the loading flag is
                            // cleared before the screen leaves.
                            navigateToConfirmation()
                        }

                        is DeleteAccountState.SendFailed -> {
                            AppEventBus.getDefault().post(false)
                            // Each failure empties all six inputs so a new code can be typed from
                            // the first box.
                            clearInputs()
                            showMessage(MessageType.RED, getString(R.string.delete_account_message_send_otp_error))
                        }

                        is DeleteAccountState.InvalidOtp -> {
                            AppEventBus.getDefault().post(false)
                            clearInputs()
                            showMessage(MessageType.YELLOW, getString(R.string.delete_account_message_otp_invalid))
                        }

                        is DeleteAccountState.GenericError -> {
                            AppEventBus.getDefault().post(false)
                            clearInputs()
                            showMessage(MessageType.RED, getString(R.string.delete_account_message_otp_generic))
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun navigateToConfirmation() {
        // The keyboard is hidden before leaving so it does not stay open over the next screen.
        KeyboardHelper.hideKeyboardIfActive(view)
        // This post uses getInstance(), while the loading flags above use getDefault(); the deep
        // link is built first and the "forced" query parameter is added to it.
        AppEventBus.getInstance().post(
            DateFormatter.parseDeepLink("exampleapp://view/native/delete_account_confirmation?block=true")
                .addQueryParam("forced")
        )
        // Runs after the post, removing this screen once the confirmation screen has been
        // requested.
        NavigationModel.getInstance().undoLastCommand(activity)
    }

    private fun clearInputs() = with(binding) {
        // Text is cleared before focus is dropped from every field, so no input keeps the cursor
        // after a failure.
        firstInput.text?.clear(); secondInput.text?.clear()
        thirdInput.text?.clear(); fourthInput.text?.clear()
        fifthInput.text?.clear(); sixthInput.text?.clear()
        firstInput.clearFocus(); secondInput.clearFocus()
        thirdInput.clearFocus(); fourthInput.clearFocus()
        fifthInput.clearFocus(); sixthInput.clearFocus()
    }

    private fun focusFirstInput() = with(binding) {
        // Focus is requested first so the keyboard opens for firstInput.
        firstInput.requestFocus()
        KeyboardHelper.showKeyboard(firstInput)
    }

    private fun onCancelClick() {
        AnalyticsTracker.trackDeleteAccountCheckoutCancel()
        NavigationModel.getInstance().undoLastCommand(activity)
    }

    private fun onSubmitClick() {
        AnalyticsTracker.trackDeleteAccountCheckoutSend()
        // Swaps to the OTP step right after the request starts; whether sending worked is shown
        // later by otpRequestStateFlow.
        viewModel.requestOtp(UserModel.email)
        showOtpScreen()
    }

    private fun onBackClick() = NavigationModel.getInstance().undoLastCommand(activity)

    private fun showMessage(type: MessageType, message: String) {
        // Every message type, HIDE included, hides the keyboard first so it does not cover the
        // message.
        KeyboardHelper.hideKeyboardIfActive(view)
        with(binding) {
            when (type) {
                // GREEN, YELLOW and RED run the same steps: show formLayout, set the text, and
                // pick matching stroke and rounded backgrounds for textTen and rightIcon.
                MessageType.GREEN -> {
                    formLayout.setVisible()
                    textTen.text = message
                    textTen.background = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_rectangle_stroke_green)
                    rightIcon.background = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_rectangle_rounded_corner_green)
                }
                MessageType.YELLOW -> {
                    formLayout.setVisible()
                    textTen.text = message
                    textTen.background = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_rectangle_stroke_yellow)
                    rightIcon.background = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_rectangle_rounded_corner_yellow)
                }
                MessageType.RED -> {
                    formLayout.setVisible()
                    textTen.text = message
                    textTen.background = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_rectangle_stroke_red)
                    rightIcon.background = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_rectangle_rounded_corner_red)
                }
                // HIDE removes formLayout from layout with setGone and leaves textTen's last text
                // and colours as they were.
                MessageType.HIDE -> formLayout.setGone()
            }
        }
    }

    private fun showOtpScreen() {
        AnalyticsTracker.trackDeleteAccountOtp()
        with(binding) {
            // The header is made invisible, not gone, so it still takes up its layout space.
            footerLayout.setVisible()
            headerLayout.setInvisible()
            // Shows the address the code was sent to, the same UserModel.email passed to
            // requestOtp and verifyOtp.
            textThree.text = UserModel.email
        }
    }

    private fun showWelcomeScreen() {
        AnalyticsTracker.trackDeleteAccountCheckout()
        with(binding) {
            // The reverse of showOtpScreen; it also records a checkout analytics event each time
            // the view is created.
            headerLayout.setVisible()
            footerLayout.setInvisible()
        }
    }

    @Keep
    enum class MessageType { GREEN, YELLOW, RED, HIDE }
}
