package it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.faq.FaqAdapter
import app.account.faq.ReferentAdapter
import app.databinding.FragmentManageAccountBinding
import app.model.NavigationModel
import app.navigation.UrlCommandParser
import fragments.BaseFragment

/**
 * The account management screen (ManageAccountCommand): the user's account data, the referents
 * and the FAQ that ManageAccountViewModel loads, and the way to delete the account. The binding's
 * fields carry generated names; each use below says which view of fragment_manage_account it is.
 */
class ManageAccountFragment : BaseFragment() {

    private lateinit var binding: FragmentManageAccountBinding

    private val viewModel by viewModels<ManageAccountViewModel>()

    private val referentAdapter = ReferentAdapter()
    private val faqAdapter = FaqAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManageAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerSecondary.adapter = referentAdapter // rv_manage_account_referent
        binding.recyclerPrimary.adapter = faqAdapter // rv_manage_account_faq
        // manage_account_deleteaccount_btn opens the delete account screen.
        binding.textBillingSdi.setOnClickListener {
            NavigationModel.getInstance().addAndExecuteCommand(
                UrlCommandParser.resolveFragment(Uri.parse("myvfitbiz://view/native/delete_account")), activity
            )
        }
        viewModel.accountState.observe(viewLifecycleOwner) { state ->
            state.userInfo?.let {
                binding.textBillingEmail.text = it.customerCode // manage_account_client_code_value
                binding.textFooterTwo.text = it.username // manage_account_username_value
                binding.textNotifyEmail.text = it.numbers // manage_account_numbers_value
                binding.textPaymentNumber.text = it.email // manage_account_email_value
                binding.textNotifyPush.text = it.paymentMethod // manage_account_payment_method_value
            }
            val referents = state.referentsCard?.referentsList.orEmpty()
            // cl_manage_account_referent_container shows only when there are referents.
            binding.layoutDetails.visibility = if (referents.isEmpty()) View.GONE else View.VISIBLE
            referentAdapter.updateItems(referents)
            faqAdapter.setFaqs(state.faqs)
        }
        viewModel.requestAccountManagement()
        return binding.root
    }
}
