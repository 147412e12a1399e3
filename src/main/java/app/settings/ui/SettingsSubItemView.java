/*
 * Builds the view for one settings row and handles taps on it. The constructor stores the title
 * and id and fetches the activity-scoped SettingsViewModel. createView inflates the row binding,
 * attaches the lifecycle owner and the view model as item listener, and then bindView sets the
 * label and a click listener. A tap runs onItemClick, which switches on the id to log an analytics
 * event and then opens an in-app deep link or the app's store page.
 */
package app.settings.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.core.DateFormatter;
import app.databinding.SettingsItemBinding;
import app.di.AppServiceLocator;
import app.navigation.Navigator;

import analytics.AnalyticsTracker;

import it.vodafone.myVodafoneBusiness.R;

import kotlin.jvm.internal.Intrinsics;

import settings.SubItemViewFactory;

public final class SettingsSubItemView implements SubItemViewFactory {
    private final SettingsViewModel viewModel;
    private final String title;
    private final String subItemId;

    public SettingsSubItemView(FragmentActivity activity, String title, String subItemId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subItemId, "subItemId");
        this.title = title;
        this.subItemId = subItemId;
        // ViewModelProvider keyed on the activity returns the same SettingsViewModel to every row
        // created for that activity.
        this.viewModel = (SettingsViewModel)(new ViewModelProvider(activity)).get(
                SettingsViewModel.class);
    }

    private final void bindView(Context context, SettingsItemBinding binding) {
        binding.label.setText(this.title);
        // Captured together with context so the anonymous listener can pass both to the static
        // handler.
        SettingsSubItemView selfRef = this;
        binding.getRoot().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                SettingsSubItemView.onItemClick(selfRef, context, it);
            }
        }));
    }

    private static final void onItemClick(
            SettingsSubItemView this$0,
            Context $context,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($context, "$context");
        String deepLink;
        String externalLink;
        // A String switch compares with equals, and subItemId is non-null from the constructor. An
        // id that matches no case does nothing.
        switch (this$0.subItemId) {
            case "settings_account_sub_item_id":
                AnalyticsTracker.trackSettingsMenu($context.getString(R.string.settings_label_manage_account));
                deepLink = "exampleapp://view/native/manage_account?title=Gestione%20account";
                // Each in-app link is passed through DateFormatter.withQueryFlag with "full"
                // before Navigator navigates to it.
                Navigator.getInstance().navigate(DateFormatter.withQueryFlag(Uri.parse(deepLink), "full"));
                return;
            case "settings_terms_conds_sub_item_id":
                AnalyticsTracker.trackSettingsMenu($context.getString(R.string.settings_label_terms_and_cond));
                deepLink = "exampleapp://view/native/terms_and_conditions?title=Termini%20e%20Condizioni";
                Navigator.getInstance().navigate(DateFormatter.withQueryFlag(Uri.parse(deepLink), "full"));
                return;
            case "settings_vote_app_sub_item_id":
                AnalyticsTracker.trackSettingsMenu($context.getString(R.string.settings_label_app_vote));
                String appId = AppServiceLocator.locator.applicationContext().getPackageName();
                // Falls back to the web store page when no store app can handle the link
                try {
                    Navigator.getInstance().openUri(Uri.parse("market://details?id=" + appId));
                } catch (ActivityNotFoundException e) {
                    Navigator.getInstance().openUri(
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                }
                return;
            // Unlike the other cases, this case logs no analytics event before navigating.
            case "settings_net_perform_sub_item_id":
                externalLink = "exampleapp://view/native/speedtest";
                Navigator.getInstance().navigate(DateFormatter.withQueryFlag(Uri.parse(externalLink), "full"));
                return;
            case "settings_consents_privacy_sub_item_id":
                AnalyticsTracker.trackSettingsMenu($context.getString(R.string.settings_label_consents_privacy));
                externalLink = "exampleapp://view/native/consents_privacy?title=Consensi%20Privacy";
                Navigator.getInstance().navigate(DateFormatter.withQueryFlag(Uri.parse(externalLink), "full"));
                return;
            case "settings_app_settings_sub_item_id":
                AnalyticsTracker.trackSettingsMenu($context.getString(R.string.settings_label_app_settings));
                Navigator.getInstance().navigate(
                        DateFormatter.withQueryFlag(
                                Uri.parse("exampleapp://view/native/consents?title=Impostazioni%20app"),
                                "full"
                        )
                );
        }

    }

    @Override
    public View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the code that adds the returned view supplies its layout
        // params.
        SettingsItemBinding binding = SettingsItemBinding.inflate(LayoutInflater.from(context), null, false);
        // The context must be a LifecycleOwner, such as a FragmentActivity; any other context
        // makes this cast throw ClassCastException.
        binding.setLifecycleOwner((LifecycleOwner)context);
        binding.setItemListener(this.viewModel);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        this.bindView(context, binding);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, …          }\n            }");
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
