/*
 * Hosts a stack of child fragments in the R.id.body container, adding them with slide animations
 * and popping them back. A shared view model holds the title, cancelable, close-button, overlay
 * and loading state that the bound layout reads. newInstance stores the first child, which is
 * added in onActivityCreated. Each BaseFragment child is wired to the view model's LiveData when
 * it attaches, and a resumed SettingsFragment sets the title from the back stack depth. Three
 * event objects and the global loading event write into the view model once the view exists.
 */
package ui.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.OverlayDialogBinding as DialogOverlayBinding
import app.extensions.SettingsFragmentKt.applyDialogBackground
import app.extensions.orFalse
import app.news.NewsStoryFragment
import com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment
import events.BusinessSelectorState
import events.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.overlay_dialog.OverlayDialogViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp.WebviewGlobalRewardPlatformFragment

class OverlayDialogFragment : Fragment() {

    /**
     * Each value observed after onCreateView is copied straight into viewModel.cancelable.
     */
    val backPressEvent = BusinessSelectorState()
    /**
     * Only a true value acts, setting cancelable to false; false is ignored.
     */
    val dismissEvent = BusinessSelectorState()
    /**
     * Only a true value acts, hiding the close button.
     */
    val resetEvent = BusinessSelectorState()

    lateinit var binding: DialogOverlayBinding
    private val viewModel: OverlayDialogViewModel by viewModels()
    /**
     * Holds the first child between newInstance and onActivityCreated, then is cleared so that
     * child is added only once.
     */
    private var pendingFragment: Fragment? = null

    /**
     * Creates the overlay; [fragment] is added to its child fragment manager
     * once the activity has been created.
     *
     * @param fragment the first child fragment to show
     */
    companion object {
        @JvmStatic
        fun newInstance(fragment: Fragment) =
            OverlayDialogFragment()
                .apply {
                    arguments = Bundle()
                    setPendingFragment(fragment)
                }
    }

    /**
     * Gives each BaseFragment child the view model's title, open and pending-action LiveData. The
     * close button shows unless the child's visibilityFlag is true, and orFalse treats null as
     * false.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is BaseFragment) {
            childFragment.setSubtitleLiveData(viewModel.dialogTitle)
            childFragment.setLoadingLiveData(viewModel.dialogOpen)
            childFragment.setToolbarLiveData(viewModel.pendingAction)
            viewModel.showCloseButton.value = !childFragment.visibilityFlag.orFalse()
            // The check reads the current last child through getTopFragment, which is not
            // necessarily childFragment itself.
            viewModel.setOverlayEnabled(
                getTopFragment() !is WebviewGlobalRewardPlatformFragment && getTopFragment() !is NewsStoryFragment
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.applyDialogFlags(1)
        // Registering here, before onActivityCreated adds the first child, means that child's
        // resume is already observed.
        registerChildFragmentCallbacks()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no activity the pending fragment is not added.
        activity ?: return
        // Adding to the back stack gives a count of 1 for the root, which popChildFragment and
        // updateToolbarTitle both rely on.
        pendingFragment?.let { pf ->
            childFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.body, pf, pf::class.simpleName)
                .addToBackStack(null)
                .commitAllowingStateLoss()
            pendingFragment = null
        }
    }

    private fun registerChildFragmentCallbacks() {
        childFragmentManager
            .registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // The callbacks are registered as recursive, so nested fragments are reported
                    // too, and fm is the manager that owns the resumed fragment.
                    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                        when (fragment) {
                            is SettingsFragment -> {
                                updateToolbarTitle(fragmentManager = fm)
                                applyDialogBackground(fragment)
                            }
                        }
                    }
                },
                true
            )
    }

    private fun observeEvents() {
        // Uses viewLifecycleOwner, so this must run from onCreateView, after the view lifecycle
        // exists.
        backPressEvent.observe(viewLifecycleOwner) { cancelable ->
            viewModel.cancelable.value = cancelable
        }
        dismissEvent.observe(viewLifecycleOwner) { dismiss ->
            if (dismiss) viewModel.cancelable.value = false
        }
        resetEvent.observe(viewLifecycleOwner) { onReset ->
            if (onReset) viewModel.showCloseButton.value = false
        }
    }

    fun resetViewModel() {
        viewModel.onConfirmClick()
    }

    fun getTopFragment(): Fragment {
        // last() throws when there are no child fragments, so at least one child is required.
        return childFragmentManager.fragments.last()
    }

    /**
     * Pops only when more than one entry exists, so the root child is never removed. From 3
     * entries a pop leaves 2 and cancelable stays true. From 2 entries a pop leaves 1 and
     * cancelable becomes false.
     */
    fun popChildFragment(): Boolean {
        val isPopped =
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager
                    .popBackStackImmediate()
                    .also {
                        // update the title for the fragment now on top
                        updateToolbarTitle(fragmentManager = childFragmentManager)
                    }
            } else
                false

        /**
         * Reset cancelable state.
         */
        viewModel.cancelable.value = childFragmentManager.backStackEntryCount > 1

        return isPopped
    }

    fun isToolbarVisible(): Boolean {
        // An unset value counts as false.
        return viewModel.cancelable.value ?: false
    }

    /**
     * Hides the current last child rather than replacing it, so popping restores it. Like
     * getTopFragment, this requires an existing child.
     */
    fun showFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.fragment_slide_in_from_right,
                R.anim.fragment_slide_out_to_left,
                R.anim.fragment_slide_in_from_left,
                R.anim.fragment_slide_out_to_right
            )
            .hide(childFragmentManager.fragments.last())
            .add(R.id.body, fragment, fragment::class.simpleName)
            .addToBackStack(null)
            .commit()
        // Pushing a child always makes the overlay cancelable and shows the close button.
        viewModel.apply {
            cancelable.value = true
            showCloseButton.value = true
        }
    }

    private fun setPendingFragment(fragment: Fragment) {
        pendingFragment = fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's variables are set next so its bindings read this fragment's view model.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_overlay,
            container,
            false
        )
        with(binding) {
            viewModel = this@OverlayDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Mirrors the app-wide loading state into the view model for as long as the view lives.
        EventBus.getLoading().observe(viewLifecycleOwner) { loading ->
            viewModel.isLoading.value = loading
        }

        observeEvents()

        return binding.root
    }

    /**
     * Picks the title from the depth. At depth 1 with a SettingsFragment at index 0 the title
     * becomes settings_toolbar_title. At depth 2 with a SettingsFragment at index 1 it becomes
     * settings_label_app_settings. At any other depth the title is left unchanged.
     */
    private fun updateToolbarTitle(fragmentManager: FragmentManager) {
        when (fragmentManager.backStackEntryCount) {
            1 -> {
                if (fragmentManager.fragments[0] is SettingsFragment)
                    viewModel.dialogTitle.value = getString(R.string.settings_toolbar_title)
            }
            2 -> {
                if (fragmentManager.fragments[1] is SettingsFragment)
                    viewModel.dialogTitle.value = getString(R.string.settings_label_app_settings)
            }
            else -> { /* noop */
            }
        }
    }
}
