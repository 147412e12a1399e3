/*
 * Drives a multi-tab refresh screen whose tabs, selected tab and UI model come from
 * MelriVelHolder.INSTANCE. refreshAll sets loading false and a localized refreshing message on the
 * calling thread. It then starts one async refresh per tab on coroutineDispatcher, awaits them all
 * and posts loading true. Only if no tab returned false does it post a new timestamp. The
 * dispatcher is injectable and defaults to Dispatchers.Default, which is why results are published
 * with postValue.
 */
package app.melrivel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.localization.LocalizedStrings
import resources.AddonConstants
import theme.MelriVelUiModel

open class RefreshViewModel(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {
    private val melriVel =
        MelriVelHolder.INSTANCE.melriVelUiModel
    val currentTabIndex = MelriVelHolder.INSTANCE.selectedTab
    val tabsList = MelriVelHolder.INSTANCE.fixedTabsList

    lateinit var pendingAction: MediatorLiveData<Any>
        private set
    lateinit var tabListener: TabLayout.OnTabSelectedListener
        private set
    /**
     * Starts at construction time in milliseconds since the epoch.
     */
    val lastRefreshTimestamp: MutableLiveData<Long> = MutableLiveData(readClock())
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    private val pullToRefreshInProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    val statusText: MutableLiveData<String> = MutableLiveData()
    val greetingText: MutableLiveData<String> = MutableLiveData()
    val headerText: MutableLiveData<String> = MutableLiveData()
    /**
     * Computed once at construction, so a single tab gives false.
     */
    val isMultiTabContent = tabsList.size > 1
    lateinit var refreshing: MutableLiveData<Boolean>
        private set
    lateinit var hasItems: MutableLiveData<Boolean>
        private set
    lateinit var loadingFinished: MutableLiveData<Boolean>
        private set
    lateinit var errorMessage: MutableLiveData<String>
        private set

    fun getChargesRequestTabSnapshot(): MelriVelUiModel? {
        return null
    }

    private fun readClock(): Long {
        return System.currentTimeMillis()
    }

    fun refreshAll() {
        // setValue must run on the main thread, so refreshAll must be called from it.
        loading.setValue(false)
        statusText.setValue(
            LocalizedStrings.resolve(AddonConstants.refreshingMessage)
        )

        viewModelScope.launch(coroutineDispatcher) {
            // Refresh all tabs in parallel
            val refreshBlocks = ArrayList<Deferred<Boolean>>()
            tabsList.iterator().forEach {
                // Each tab must be a MelriVelTab, and its refresh returns whether it succeeded.
                refreshBlocks.add(async { (it as MelriVelTab).refresh() })
            }

            val results = ArrayList<Boolean?>()
            // Awaiting in order keeps results in tab order, and an exception from a tab is
            // rethrown at its await.
            refreshBlocks.iterator().forEach {
                val result = it.await()
                results.add(result)
            }

            // Posted whatever the results. For example, [true, false] still posts loading true but
            // keeps the old timestamp.
            loading.postValue(true)

            // Only a fully successful refresh updates the timestamp
            if (!results.contains(false)) {
                lastRefreshTimestamp.postValue(readClock())
            }
        }
    }
}
