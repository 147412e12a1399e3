/*
 * Shows an overlay card that lists the user's billing objects and reports the one picked. onCreate
 * reads the "uri" argument and its selectorType query parameter, and setupList uses that type to
 * choose which UserModel list the horizontal adapter shows. Tapping an item resolves the uri
 * against that billing object through BillingUriResolver and posts the result to the EventBus
 * selection events. Taps on the container or the close button ask NavigationModel to close the
 * overlay, and dismiss plays the hide animation and hides the keyboard.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.product_selector

import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.faq.BillingObjectAdapter
import app.core.KeyboardHelper
import app.core.ViewAnimations
import app.databinding.ProductSelectorBinding
import app.extensions.getQueryParam
import app.extensions.setOnDebouncedClickListener
import app.model.NavigationModel
import app.ui.util.BillingUriResolver
import app.ui.util.SpacingItemDecoration
import app.events.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel

class ProductSelectorFragment : Fragment() {
    private val viewModel: BillingUriResolver by viewModels()
    private var uri: Uri = Uri.EMPTY
    private var selectorType: SelectorType = SelectorType.UNKNOWN
    private lateinit var binding: ProductSelectorBinding
    private lateinit var bgTransition: TransitionDrawable

    companion object {
        /**
         * The "uri" key must match the one read in onCreate.
         */
        fun newInstance(uri: Uri) = ProductSelectorFragment().apply {
            arguments = Bundle().apply { putParcelable("uri", uri) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // From API 33 the typed getParcelable is used. Older versions use the untyped call with a
        // safe cast, so a non-Uri value reads as null.
        val argUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("uri", Uri::class.java)
        } else {
            args.getParcelable<Parcelable>("uri") as? Uri
        }
        // Without a Uri, uri stays Uri.EMPTY and the type stays UNKNOWN, which shows an empty
        // list.
        if (argUri != null) {
            uri = argUri
            selectorType = SelectorType.parse(getQueryParam(argUri, "selectorType"))
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // An alpha from 1 to 1 shows no visible fade but lasts 200 ms, the same length as the card
        // show and hide animations.
        return AlphaAnimation(1f, 1f).apply { duration = 200L }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductSelectorBinding.inflate(inflater, container, false).apply { lifecycleOwner = viewLifecycleOwner }
        // The layout background must be a TransitionDrawable, or this cast throws. showCard and
        // hideCard then animate it.
        bgTransition = binding.productSelectorContainer.background as TransitionDrawable
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewAnimations.showCard(activity, bgTransition, binding.productSelectorBody, 200)
        setupList()
        setupCloseListeners()
    }

    private fun setupCloseListeners() {
        binding.productSelectorContainer.setOnDebouncedClickListener { NavigationModel.getInstance().closeOverlay(activity) }
        binding.productSelectorClose.setOnDebouncedClickListener { NavigationModel.getInstance().closeOverlay(activity) }
    }

    private fun setupList() {
        with(binding.productList) {
            adapter = BillingObjectAdapter(
                items = when (selectorType) {
                    SelectorType.FIXED -> UserModel.billingObjectsWithCli
                    SelectorType.MOBILE -> UserModel.billingObjectsWithMsisdn
                    SelectorType.ALL -> UserModel.getBillingObjects()
                    SelectorType.UNKNOWN -> emptyList()
                },
                onItemClick = ::publishSelection
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.product_selector_inner_space),
                    resources.getDimensionPixelSize(R.dimen.product_selector_external_space)
                )
            )
        }
    }

    private fun publishSelection(billingObject: ProfileResponse.BillingObject) {
        EventBus.getSelectionEvents().value = viewModel.resolveUri(uri, billingObject)
    }

    /**
     * Uses binding and bgTransition, so it must not be called before onCreateView has run.
     */
    fun dismiss() {
        ViewAnimations.hideCard(activity, bgTransition, binding.productSelectorBody, 200)
        KeyboardHelper.hideKeyboardIfActive(activity?.currentFocus)
    }
}
