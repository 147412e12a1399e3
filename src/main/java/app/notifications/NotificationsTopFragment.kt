/*
 * Inflates the notifications header and binds it to a NotificationViewModel made by the factory
 * from AppServiceLocator. This view model belongs to this fragment itself, not to a parent. Each
 * time the view is created, onUserUpdated is called after the binding has received its view model
 * and lifecycle owner.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di.AppServiceLocator
import it.vodafone.myVodafoneBusiness.R
import app.databinding.GuidelineTextImageBindingBase as NotificationsTopViewBinding

class NotificationsTopFragment : Fragment() {
    private lateinit var binding: NotificationsTopViewBinding

    /**
     * The factory lambda runs only when the property is first read, which happens in onCreateView.
     */
    private val viewModel by viewModels<NotificationViewModel> {
        AppServiceLocator.getFactories().notificationsViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.notifications_top_view, container, false
        )
        binding.slideViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.onUserUpdated()
        return binding.root
    }

}
