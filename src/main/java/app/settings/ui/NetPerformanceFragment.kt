/*
 * Shows a settings screen where two radio buttons choose whether IxneBexModel profiling is on,
 * plus an expandable info panel and a tappable description. onCreateView inflates the binding,
 * sets the radios from IxneBexModel.isProfiling and gives radioOne one of two change listeners,
 * chosen by isNetPerformanceBlocked. When blocked, a change is reverted and a popup is posted on
 * the navigation bus. Otherwise, unchecking radioOne posts an OK/Cancel dialog whose result may
 * re-check it. The choice is saved to IxneBexModel only in onPause, which reads the binding set in
 * onCreateView.
 */
package app.settings.ui

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import app.core.AssetReader
import app.databinding.ExpandableRadioBinding as FragmentNetPerformanceBinding
import app.events.EventBus
import app.model.AccessModel
import app.model.IxneBexModel
import app.action.ButtonDialogAction
import app.action.NavigationCommand
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.utils.view.ExpandableView
import ixnebex.IxneBexContext
import java.util.ArrayList

class NetPerformanceFragment : BaseFragment() {

    private lateinit var binding: FragmentNetPerformanceBinding

    /**
     * Heartbeat alone blocks the screen. With credentials available, a disabled IxneBexModel also
     * blocks it, so heartbeat false with model disabled gives true only when credentials exist.
     */
    private val isNetPerformanceBlocked: Boolean
        get() = if (!AccessModel.getInstance().isAvailable) {
            IxneBexContext.isHeartbeat()
        } else {
            IxneBexContext.isHeartbeat() || !IxneBexModel.getInstance().isEnabled
        }

    private fun onInfoIconClick(view: View) {
        EventBus.getAccessBus().requestAccess()
    }

    /**
     * Sets radioOne back to the opposite of the state it was just switched to, then explains why
     * with a popup.
     */
    private fun onBlockedToggle(button: CompoundButton, isChecked: Boolean) {
        binding.radioOne.isChecked = !isChecked
        showDisabledPopup()
    }

    /**
     * Only unchecking prompts; checking radioOne passes silently.
     */
    private fun onSwitchUnchecked(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            showStopServiceDialog()
        }
    }

    private fun showDisabledPopup() {
        val action: NavigationCommand = ButtonDialogAction()
        // The popup's title and text travel as positional query parameters of a custom-scheme URI
        // that the dialog action reads.
        val params = String.format(
            "myvfitbiz://popup?title=%1\$s&description=%2\$s",
            getString(R.string.speedtest_popup_title_info), getString(R.string.speedtest_popup_disabled_text)
        )
        action.setUri(Uri.parse(params))
        EventBus.getNavigationBus().post(action)
    }

    private fun showStopServiceDialog() {
        val action = ButtonDialogAction().setListener { dialog, eventType -> this.onStopServiceDialogResult(dialog, eventType) }
        // OK is added before Cancel, so the dialog lists them in that order.
        val data = ArrayList<Button>()
        val ok = Button()
        ok.caption = getString(R.string.speedtest_popup_ok)
        data.add(ok)
        val cancel = Button()
        cancel.caption = getString(R.string.speedtest_popup_cancel)
        data.add(cancel)

        // No URI here; the dialog is built from the title, message and buttons set next.
        action.setUri(null)
        action.setTitle(getString(R.string.speedtest_popup_title_info))
        action.setMessage(getString(R.string.settings_ixnebex_popup_stop_service_text))
        action.setButtonList(data)
        EventBus.getNavigationBus().post(action)
    }

    private fun onStopServiceDialogResult(action: ButtonDialogAction, eventType: Int) {
        // A result of 1 re-checks radioOne, undoing the uncheck that opened the dialog; any other
        // result leaves it unchecked.
        if (eventType == 1) {
            binding.radioOne.isChecked = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentNetPerformanceBinding>(inflater, R.layout.fragment_net_performance, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The description is shown only while credentials are unavailable; tapping it requests
        // access.
        val are_credentials_available = AccessModel.getInstance().isAvailable
        if (are_credentials_available) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
        }

        binding.descriptionText.setOnClickListener { view -> onInfoIconClick(view) }

        binding.expandableView.setExpandableViewListener(object : ExpandableView.ExpandableViewListener {
            override fun onExpandFinished(v: ExpandableView) {
                // The asset is read and parsed as HTML on every expansion; an empty result keeps
                // the current description.
                val t = SpannableString(Html.fromHtml(AssetReader.readAssetAsText("ixnebex_info.txt")))
                if (t.length != 0) {
                    binding.expandableView.setDescription(t)
                }
            }

            override fun onCollapseFinished(v: ExpandableView) {
            }

            override fun onToggle(v: ExpandableView, willExpand: Boolean) {
                if (willExpand) {
                    v.expand()
                } else {
                    v.collapse()
                }
            }
        })

        // The radios are set as complements, so exactly one starts checked.
        binding.radioOne.isChecked = IxneBexModel.getInstance().isProfiling
        binding.radioTwo.isChecked = !IxneBexModel.getInstance().isProfiling

        if (isNetPerformanceBlocked) {
            // Half opacity marks the blocked state; the controls still receive taps.
            binding.radioOne.alpha = 0.5f
            binding.radioTwo.alpha = 0.5f
            binding.radioOne.setOnCheckedChangeListener { button, isChecked -> onBlockedToggle(button, isChecked) }
        } else {
            binding.radioOne.alpha = 1f
            binding.radioTwo.alpha = 1f
            binding.radioOne.setOnCheckedChangeListener { button, isChecked -> onSwitchUnchecked(button, isChecked) }
        }

        AnalyticsTracker.trackSettingsModify()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Persists the choice when leaving, including any change reverted or confirmed through the
        // dialogs.
        IxneBexModel.getInstance().isProfiling = binding.radioOne.isChecked
    }
}
