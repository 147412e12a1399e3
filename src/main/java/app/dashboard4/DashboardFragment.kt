/*
 * Shows a collapsing dashboard list whose layout is data-bound to a DashboardViewModel, and turns
 * the view model's LiveData into view changes through the companion helpers, which take the
 * fragment as a parameter. App bar scroll offsets go to the view model through onScroll and come
 * back as alpha values for the app bar and the toolbar row. Status bar styling depends on the
 * refreshing state and the empty-state visibility. The binding exists only from onCreateView to
 * onDestroyView, so the helpers null-check it, and the list adapter is started and stopped from
 * onResume and onPause.
 */
package app.dashboard4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ext.ActivityExtKt
import app.ext.makeStatusBarTransparent
import app.ui.animation.BackgroundStyle
import app.ui.binding.CollapsingListBinding
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import com.google.android.material.appbar.AppBarLayout
import resources.Dimens
import resources.LayoutIds
import resources.ViewIds

class DashboardFragment : Fragment() {

    companion object {
        private val LAYOUT_ID = ViewIds.dashboard

        @JvmStatic
        private fun setTopAlpha(
            fragment: DashboardFragment,
            alpha: Float
        ) {
            // Returns without effect once the view is destroyed and the binding cleared.
            fragment.binding?.appBar?.alpha = alpha
        }

        @JvmStatic
        private fun setBottomAlpha(
            fragment: DashboardFragment,
            alpha: Float
        ) {
            // The toolbar row gets the complement of the emitted value, so 0.25 gives it 0.75 and
            // it fades in as the value falls.
            fragment.binding?.toolbarRow?.alpha = 1f - alpha
        }

        @JvmStatic
        private fun applyFullscreen(
            fragment: DashboardFragment,
            fullscreen: Boolean
        ) {
            // Status bar changes need a host activity, so a detached fragment skips them.
            val act = fragment.activity ?: return

            if (fullscreen) {
                fragment.applyStatusBar()
            } else {
                ActivityExtKt.applyDefaultStatusBar(act)
            }
        }

        @JvmStatic
        private fun bindPanel(
            fragment: DashboardFragment,
            event: app.viewmodel2.OneTimeEvent<NavigationProperties>?
        ) {
            val root = fragment.binding?.root ?: return
            // Navigation runs only when the event is non-null and yields content.
            event?.getContentIfNotHandled()?.let {
                NavigationHelper.navigateWithProperties(root, it)
            }
        }

        @JvmStatic
        private fun onNavigate(
            fragment: DashboardFragment,
            animation: BackgroundStyle
        ) {
            val act = fragment.activity ?: return
        }

        @JvmStatic
        private fun applyStatusBarIfVisible(
            fragment: DashboardFragment,
            refreshing: Boolean
        ) {
            // The refreshing flag is not read here, and applyStatusBar reads the current value
            // itself.
            if (!fragment.viewModel.rowVisibleCheck()) return
            fragment.applyStatusBar()
        }

        @JvmStatic
        private fun onOffsetChanged(
            fragment: DashboardFragment,
            layout: AppBarLayout,
            offset: Int
        ) {
            // AppBarLayout reports 0 when fully expanded and down to minus totalScrollRange when
            // fully collapsed, so the view model gets both numbers to scale the offset.
            fragment.viewModel.onScroll(
                offset,
                layout.totalScrollRange
            )
        }

        @JvmStatic
        private fun attachOffsetListener(
            binding: CollapsingListBinding,
            fragment: DashboardFragment,
            headerState: app.viewmodel2.OneTimeEvent<Boolean>
        ) {
            val observerActive = headerState.peekContent()
            // The listener is added only when the header state's content is true.
            if (!observerActive) return
            binding.appBar.addOnOffsetChangedListener(
                fragment.createOffsetListener()
            )
        }
    }

    /**
     * Lazy, so the fragment-scoped view model is first fetched inside onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DashboardViewModel::class.java]
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep views past
     * their lifecycle.
     */
    private var binding: CollapsingListBinding? = null
    var listRef: MutableMap<Any, Any> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<CollapsingListBinding>(
            inflater,
            LayoutIds.fragmentDashboard,
            container,
            false
        ).apply {
            setListModel(viewModel)
            setFragmentManager(childFragmentManager)
            // Uses the view's lifecycle so bound LiveData stops updating when the view is
            // destroyed, even while the fragment lives on.
            setLifecycleOwner(this@DashboardFragment.viewLifecycleOwner)
            setViewLifecycleOwner(this@DashboardFragment.viewLifecycleOwner)
        }
        this.binding = binding

        binding.refreshLayout?.setColorSchemeResources(Dimens.refreshIndicator)
        this.binding?.refreshLayout?.setProgressBackgroundColorSchemeResource(Dimens.refreshBackground)

        // Each observer is tied to viewLifecycleOwner, which removes it when the view is
        // destroyed, so a re-created view starts with a fresh set.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            bindPanel(this, event)
        }

        viewModel.gradient.observe(viewLifecycleOwner) { animation ->
            onNavigate(this, animation)
        }

        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            applyStatusBarIfVisible(this, refreshing)
        }

        viewModel.scrollAlpha.observe(viewLifecycleOwner) { alpha ->
            setTopAlpha(this, alpha)
        }

        viewModel.scrollController.offsetData
            .observe(viewLifecycleOwner) { alpha ->
                setBottomAlpha(this, alpha)
            }

        viewModel.emptyStateVisible.observe(viewLifecycleOwner) { fullscreen ->
            applyFullscreen(this, fullscreen)
        }

        viewModel.headerState.observe(viewLifecycleOwner) { event ->
            attachOffsetListener(binding, this, event)
        }

        return binding.root
    }

    private fun applyStatusBar() {
        val act = activity ?: return
        // Comparing with true treats a value not yet set as not refreshing.
        if (viewModel.refreshing.value == true) {
            act.makeStatusBarTransparent(isFullscreen = true)
        } else {
            act.makeStatusBarTransparent()
        }
    }

    private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener {
        return AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(this, appBarLayout, offset)
        }
    }

    fun clearItems() {
        this.listRef.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears listRef before dropping the binding.
        clearItems()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Only a DashboardAdapter is paused, and nothing happens if the view is gone.
        binding?.let { binding ->
            val adapter = binding.recyclerView.adapter
            if (adapter is DashboardAdapter) {
                adapter.onStop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { binding ->
            val adapter = binding.recyclerView.adapter
            if (adapter is DashboardAdapter) {
                adapter.onStart()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the view is being restored, and only then is the view model's
        // scroll state reset.
        if (savedInstanceState != null) {
            viewModel.resetScroll()
        }
    }
}
