/*
 * Builds the home screen by inflating the data-bound layout, adding the header, the optional news
 * and the bottom-card child fragments once, and attaching an AppBarOffsetListener with a -85 dp
 * slop. It may then prompt for background location and notification permission. Once the view
 * exists, it opens the biometric activation screen when the access state calls for it.
 */
package ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import config.AppConfig
import app.core.DateFormatter
import app.core.FilePermissionHelper
import app.core.PermissionUtils
import app.events.EventBus
import app.home.bottomcards.BottomCardsFragment
import app.model.AccessModel
import app.model.IxneBexModel
import app.news.HomeNewsFragment
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import app.databinding.HomeBinding as FragmentHomeBinding
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HomeHeaderFragment

class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding

    // Follows the scroll position of the AppBarLayout
    private fun addOffsetListener(binding: FragmentHomeBinding) {
        // The value is negative because AppBarLayout offsets go from zero down to minus the scroll
        // range as it collapses, and the listener fades alpha only when the offset in dp is at or
        // below this value.
        val offsetSlopDp = -85
        val listener = AppBarOffsetListener(offsetSlopDp)
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    // initializes binding and fragments and adds a listener to the app bar layout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Lets bound LiveData in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        val isNewsEnabled = AppConfig.isNewsEnabled()
        // The tag check stops a recreated view from adding the children again when the fragment
        // manager has already restored them, and news is added only when it is enabled.
        if (childFragmentManager.findFragmentByTag(HomeHeaderFragment::class.simpleName) == null) childFragmentManager.beginTransaction().apply {
            add(R.id.headerContainer, HomeHeaderFragment(), HomeHeaderFragment::class.simpleName)
            if (isNewsEnabled) {
                add(R.id.news_stories_container, HomeNewsFragment(), HomeNewsFragment::class.simpleName)
            }
            add(R.id.dashboard_items_container, BottomCardsFragment(), BottomCardsFragment::class.simpleName)
        }.commit()

        addOffsetListener(binding)

        // Asks for background location when the test interval is 0 and only fine location is granted
        if (IxneBexModel.getInstance().testInterval == 0
            && PermissionUtils.hasFineLocationPermission(this)
            && FilePermissionHelper.isAtLeastQ()
            && !PermissionUtils.hasBackgroundLocationPermission(this)
        ) {
            PermissionUtils.showBackgroundLocationPopup(this)
        }

        FilePermissionHelper.INSTANCE.requestNotificationPermission(this)

        return binding.root
    }


    // opens the biometric activation screen when the access state allows it
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val accessModel = AccessModel.getInstance()
        // Navigation needs a non-anonymous user with tenant info and a stored session but no
        // stored id; otherwise nothing happens.
        if (!UserModel.isAnonymous && accessModel.hasTenantInfo() && accessModel.isSessionStored() && !accessModel.hasStoredId()) {
            events.EventBus.getNavigator().open(DateFormatter.toUri("myvfitbiz://view/native/biometric_activation"))
        }
    }
}
