/*
 * Shows the delete-account confirmation layout, sends a tracking event once its view exists, and
 * makes a tap on the message text clear the cache and reopen the app through the access presenter.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import app.access.AccessPresenter
import app.databinding.DeleteAccountConfirmationBinding
import fragments.BaseFragment

class AccountFragment : BaseFragment() {

    private lateinit var binding: DeleteAccountConfirmationBinding

    private fun bindClickListeners() {
        binding.messageText.setOnClickListener {
            onDeleteClick(it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteClick(view: View) {
        AccessPresenter.getInstance().clearCacheAndOpenApp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root, and binding
        // to viewLifecycleOwner ties the binding's observations to the view rather than the
        // fragment.
        binding = DeleteAccountConfirmationBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Tracking
        AnalyticsTracker.trackDeleteAccountTyp()

        // Runs after onCreateView has set the lateinit binding, so this is the first point where
        // the listener can be attached.
        bindClickListeners()
    }
}
