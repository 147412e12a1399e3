/*
 * Shows a vertical list of notifications in one of three modes, chosen from the "type" argument
 * that newInstance stores. The view model belongs to the parent fragment, so the flags written
 * here can be seen by the parent and by other fragments that use it. In the "Rtm" and "Resilience"
 * modes the list comes from LiveData, and a new adapter is set on each non-empty emission. In any
 * other mode the sorted list is read once from NotificationStore. In the last two modes,
 * commandChannel events redraw the adapter.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx
import app.model.NotificationStore
import app.model.ShoppingCartStore
import events.LiveEventManager
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import app.databinding.NotificationsBinding as FragmentNotificationsListLayoutBinding
import ui.binding.BindingListAdapter
import decoration.HighlightsDecoration

private val TAG = NotificationsListFragment::class.simpleName

class NotificationsListFragment : BaseFragment() {

    private lateinit var binding: FragmentNotificationsListLayoutBinding

    /**
     * The owner lambda ties the view model to the parent fragment, so this fragment must be nested
     * in one; otherwise requireParentFragment throws when the property is first read.
     */
    private val viewModel by viewModels<NotificationViewModel>({ requireParentFragment() })

    private var rtmMode = false
    private var resilienceMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The match is exact and case-sensitive. Any other value, or no arguments at all, leaves
        // both flags false and selects the list read from the store.
        arguments?.let {
            val mode = it.getString("type")
            if (mode == "Rtm")
                rtmMode = true
            else if(mode == "Resilience")
                resilienceMode = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications_list_layout, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val context = requireContext()
        // 16 dp is converted to pixels and truncated, and it is the only non-zero inset given to
        // any decoration below.
        val margin16 = dpToPx(16f).toInt()
        if (rtmMode) {
            binding.notificationsRecyclerView.apply {
                addItemDecoration(HighlightsDecoration(0, margin16, 0, 0))
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                setHasFixedSize(false)
            }

            // navigationCommandsB is written on every emission. An empty list keeps the previous
            // adapter, so rows that were shown earlier stay on screen.
            viewModel.rtmNotifications.observe(viewLifecycleOwner, Observer { rtmNotifications ->
                viewModel.navigationCommandsB.value = rtmNotifications.isNotEmpty()
                if (rtmNotifications.isNotEmpty()) {
                    binding.notificationsRecyclerView.adapter =
                        BindingListAdapter(
                            rtmNotifications,
                            R.layout.view_notification_item,
                            75,
                            viewLifecycleOwner,
                            mapOf(137 to viewModel), -1, false
                        )
                }
            })

            // Observed with the view lifecycle as owner; a reset event zeroes
            // the cached cart timestamp.
            LiveEventManager.getReloadEvent().observe(viewLifecycleOwner, Observer {
                ShoppingCartStore.INSTANCE.resetTimeStamp()
            })
        } else if (resilienceMode) {
            binding.notificationsRecyclerView.apply {
                addItemDecoration(HighlightsDecoration(0, margin16, 0, 0))
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                setHasFixedSize(false)
            }
            // This works like the Rtm observer, but the non-empty flag goes to toastMessages
            // instead.
            viewModel.resilienceNotifications.observe(viewLifecycleOwner, Observer { notifications ->
                viewModel.toastMessages.value = notifications.isNotEmpty()
                if (notifications.isNotEmpty()) {
                    binding.notificationsRecyclerView.adapter =
                        BindingListAdapter(
                            notifications,
                            R.layout.view_notification_item,
                            75,
                            viewLifecycleOwner,
                            mapOf(137 to viewModel), -1, false
                        )
                }
            })
            // The reload is requested after the observer is attached, so its result arrives
            // through resilienceNotifications.
            viewModel.refreshNotifications()

            // The null-safe call skips the redraw until an adapter has been set by a non-empty
            // emission.
            viewModel.commandChannel.observe(viewLifecycleOwner, {
                binding.notificationsRecyclerView.adapter?.notifyDataSetChanged()
            })
        } else {
            // The list is read only when the view is created. Later, commandChannel only redraws
            // the adapter and does not replace it.
            val notifications = NotificationStore.getInstance().sortedNotifications
            viewModel.navigationCommandsA.value = notifications.isNotEmpty()
            if (notifications.isNotEmpty()) {
                binding.notificationsRecyclerView.apply {
                    // When pageIndex is above 1, margin16 is the second decoration argument;
                    // otherwise it is the fourth. For example, pageIndex 1 gives (0, 0, 0,
                    // margin16).
                    if (viewModel.pageIndex > 1)
                        addItemDecoration(HighlightsDecoration(0, margin16, 0, 0))
                    else
                        addItemDecoration(HighlightsDecoration(0, 0, 0, margin16))

                    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    setHasFixedSize(false)
                    adapter = BindingListAdapter(
                        notifications,
                        R.layout.view_notification_item,
                        75,
                        viewLifecycleOwner,
                        mapOf(137 to viewModel), -1, false
                    )
                }
                // A refresh is requested only when the store already held notifications.
                viewModel.refreshNotifications()
            }

            viewModel.commandChannel.observe(viewLifecycleOwner, {
                binding.notificationsRecyclerView.adapter?.notifyDataSetChanged()
            })
        }

        return binding.root
    }

    companion object {
        /**
         * The string is read back in onCreate. Pass "Rtm" or "Resilience" to select those modes.
         */
        fun newInstance(type: String): NotificationsListFragment {
            return NotificationsListFragment().apply {
                arguments = Bundle().apply { putString("type", type) }
            }
        }
    }
}
