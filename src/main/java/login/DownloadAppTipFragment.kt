/*
 * Shows a full-screen tip with three tappable views. One opens a fixed in-app login deep link, one
 * opens the configured download-app URL with a forced parameter added, and one navigates back
 * through the EventBus. While the fragment is attached the toolbar and bottom menu are hidden; the
 * bottom menu is restored on detach and toggled when the fragment is hidden or shown. Each view
 * creation records an analytics event.
 */
package login

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import action.ToastMessage
import analytics.AnalyticsTracker
import config.AppConfig
import app.core.DateFormatter
import app.credentials.SafeIntentLauncher
import app.databinding.DetailRowsBindingBase
import events.EventBus
import app.model.MenuModel
import app.model.ToolbarState
import it.vodafone.myVodafoneBusiness.R

class DownloadAppTipFragment : Fragment() {

    private lateinit var binding: DetailRowsBindingBase

    /**
     * If the URI's string form is empty, a toast message is shown instead of launching anything.
     */
    private fun openUri(uri: Uri) {
        if (!TextUtils.isEmpty(uri.toString())) {
            SafeIntentLauncher.launchUri(activity, uri)
        } else {
            ToastMessage()
                .setMessage("non implementato")
                .show(activity)
        }
    }

    private fun bindClickListeners() {
        binding.valueOne.setOnClickListener(this::onLoginClick)
        binding.valueTwo.setOnClickListener(this::onForcedViewClick)
        binding.titleView.setOnClickListener(this::onTipClick)
    }

    private fun onLoginClick(view: View) {
        val uri = DateFormatter.parseUri("myvfitbiz://view/native/login")
        openUri(uri)
    }

    private fun onForcedViewClick(view: View) {
        // The download URL is read from AppConfig at tap time, so the current configured value is
        // used on each tap.
        val downloadAppLink = DateFormatter.parseUri(AppConfig.instance.getDownloadAppUrl());
        val uri = DateFormatter.addParameter(downloadAppLink, "forced")
        openUri(uri)
    }

    private fun onTipClick(view: View) = EventBus.getInstance().goBack()

    override fun onAttach(context: Context) {
        ToolbarState.getInstance().setVisible(false);
        MenuModel.getInstance().setBottomMenuVisible(false);
        super.onAttach(context);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_download_app_tip,
            container,
            false
        )
        bindClickListeners();
        // Runs on every view creation, so returning to this fragment from the back stack logs the
        // event again.
        AnalyticsTracker.trackLoginErrorSimple()
        return binding.root;
    }

    /**
     * Only the bottom menu is made visible again here; toolbar visibility is left as onAttach set
     * it.
     */
    override fun onDetach() {
        MenuModel.getInstance().setBottomMenuVisible(true);
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes hidden straight through: when the fragment is hidden the bottom menu is shown,
        // and when it reappears the menu is hidden again.
        MenuModel.getInstance().setBottomMenuVisible(hidden);
    }

}
