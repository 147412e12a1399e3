/*
 * Drives a device upgrade plan picker: it fetches upgrade options, derives a plan list and a
 * selected plan from them, tracks which expandable plan row is open and reports plan taps as
 * one-time events. init stores the currency config on UpgradeDeviceState and starts the fetch,
 * whose result goes into planSelectionTrigger. Both planList and selectedPlanLive switch to a new
 * liveData block for each trigger value. onUpgradeStateChanged reads and clears the retry flag on
 * the interface, then either refetches or lets an expanded row take focus.
 */
package app.upgrade

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.bindings.DeviceInfo as UpgradeDeviceRepository
import app.bindings.UpgradeDeviceViewModelInterface
import com.lorrania.foundation.ui.widget.GenericExpandableLayout
import kotlinx.coroutines.launch
import overlay.CurrencyConfig
import resources.ViewIds
import app.viewmodel2.OneTimeEvent

class UpgradeDeviceViewModel(
    private val upgradeDeviceRepository: UpgradeDeviceRepository,
    currencyConfig: CurrencyConfig,
    private val upgradeDeviceViewModelInterface: UpgradeDeviceViewModelInterface
) : ViewModel() {

    private val planSelectionTrigger = MutableLiveData<Any?>()
    private val planChangeEvent = MutableLiveData<OneTimeEvent<Any?>>()
    /**
     * Read-only view of planChangeEvent, so only this class can post events.
     */
    val planChangeEvents: LiveData<OneTimeEvent<Any?>> get() = planChangeEvent
    private val expandedLayout = MutableLiveData<GenericExpandableLayout?>()
    /**
     * Each new trigger value drops the previous liveData block; the block runs only while planList
     * is observed, so its value stays null until then.
     */
    val planList: LiveData<Any?> = planSelectionTrigger.switchMap { response ->
        liveData {
            emit(UpgradeDeviceState.toPlanList(response))
        }
    }
    val selectedPlanLive: LiveData<Any?> = planSelectionTrigger.switchMap { response ->
        liveData {
            emit(UpgradeDeviceState.toSelectedPlan(response))
        }
    }

    /**
     * markSelectedPlan reads planList.value, so rows change only when planList has been observed
     * and has emitted.
     */
    val planSelectListener: (UpgradeDeviceState) -> Unit = { selectedPlan ->
        val planId = selectedPlan.getPlanId()
        if (planId == null) {
            val oneTime = OneTimeEvent<Any?>(null)
            planChangeEvent.value = oneTime
        } else {
            val oneTime = OneTimeEvent<Any?>(null)
            planChangeEvent.value = oneTime
        }
        markSelectedPlan(selectedPlan.getPlanId())
    }

    val expandableListener: GenericExpandableLayout.ExpandingListener = object : GenericExpandableLayout.ExpandingListener {
        override fun onCollapsed(view: GenericExpandableLayout) {
            updateExpandedLayout(view, false)
        }

        override fun onExpanded(view: GenericExpandableLayout) {
            updateExpandedLayout(view, true)
            if (canChoosePlan) {
                // Moves focus to the choose-plan button of the expanded item.
                val contentDescView = view.findViewById<View>(ViewIds.btnChoosePlan)
                // A view that is not focusable in touch mode cannot take focus while the device is
                // in touch mode, so the flag is set just for this request and then cleared.
                contentDescView.isFocusableInTouchMode = true
                contentDescView.requestFocus()
                contentDescView.isFocusableInTouchMode = false
            }
        }
    }

    /**
     * Starts false and becomes true only when onUpgradeStateChanged finds retryPending false.
     */
    private var canChoosePlan = false

    init {
        UpgradeDeviceState.Companion.setCurrentConfig(currencyConfig)
        observeUpgradeState()
    }

    private fun observeUpgradeState() {
        viewModelScope.launch {
            planSelectionTrigger.value = upgradeDeviceRepository.fetchUpgradeOptions()
        }
    }

    private fun updateExpandedLayout(layout: GenericExpandableLayout, expanded: Boolean) {
        // Only expanding a layout other than the stored one changes state; a collapse through onCollapsed()
        // leaves it stored. The previous layout is collapsed before it is replaced.
        if (expanded && layout != expandedLayout.value) {
            if (expandedLayout.value != null) {
                expandedLayout.value?.collapse()
            }
            // Expanding row A, then row B, collapses A and stores B; A's own onCollapsed call then
            // changes nothing.
            expandedLayout.value = layout
        }
    }

    private fun markSelectedPlan(plan: String?) {
        val existing = selectedPlanLive.value as UpgradeDeviceState?
        val items = planList.value as List<UpgradeDeviceState>?
        if (items != null) {
            // With rows "p1" and "p2" and plan "p2", p1 is disabled and p2 enabled; a null plan
            // enables only rows whose id is null.
            for (i in items.indices) {
                val state = items[i]
                state.setEnabled(state.getPlanId() == plan)
            }
        }
    }

    fun onUpgradeStateChanged() {
        // null leaves canChoosePlan unchanged, true refetches and blocks focus on the choose-plan
        // button, false allows it.
        val upgradeState = upgradeDeviceViewModelInterface.retryPending
        if (upgradeState != null) {
            if (upgradeState) {
                canChoosePlan = false
                observeUpgradeState()
            } else {
                canChoosePlan = true
            }
        }
        // Cleared after each call, so a second call with no new retry request finds false and sets
        // canChoosePlan to true.
        upgradeDeviceViewModelInterface.retryPending = false
    }

}
