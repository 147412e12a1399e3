/*
 * Shows a VodafoneDialog whose title, message and captions come from the command uri or from the
 * configured fields, and routes each button click to that button's action uri and to a
 * DialogButtonListener. Unlike ButtonDialogAction, a click here does not remove the command from
 * NavigationModel, and there is no dismiss listener. The title has no setter, so outside the uri
 * branch it stays empty. The EventBus flag is raised before showing and lowered on a click or a
 * failed show; a successful show is tracked and then registered.
 */
package app.action;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import analytics.AnalyticsTracker;
import androidx.fragment.app.FragmentActivity;
import app.model.NavigationModel;
import events.EventBus;
import app.credentials.SafeIntentLauncher;
import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import logging.Logger2;

public final class DialogAction extends NavigationCommand {

    public static final Companion Companion = new Companion();
    private DialogButtonListener listener;
    private View anchorView;
    private String title = "";
    private String message = "";
    private VodafoneDialog.Type type = VodafoneDialog.Type.INFO;
    /**
     * Entry i supplies the caption of dialog slot i and is looked up by the clicked index.
     */
    private ArrayList<Button> buttons = new ArrayList<>();

    /**
     * Stores the caller's list rather than a copy.
     */
    public final DialogAction setDialogButtonList(ArrayList<Button> buttons) {
        this.buttons = buttons;
        return this;
    }

    public final DialogAction setDialogButtonListener(DialogButtonListener dialogButtonListener) {
        this.listener = dialogButtonListener;
        return this;
    }

    /** A view shown in the dialog's body; null shows none. */
    public final DialogAction setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public final DialogAction setDialogMessage(String message) {
        this.message = message;
        return this;
    }

    public final DialogAction setType(VodafoneDialog.Type type) {
        this.type = type;
        return this;
    }

    @Override
    public boolean show(final FragmentActivity activity) {
        VodafoneDialog.Type dialogType = this.type;
        // Three slots, one per dialog button; unused slots stay null.
        List<String> buttonsTitle = CollectionsKt.mutableListOf(null, null, null);
        Uri uri = this.uri;
        String titleToShow;
        String messageToShow;
        if (uri != null && uri != Uri.EMPTY) {
            titleToShow = uri.getQueryParameter("title");
            messageToShow = this.uri.getQueryParameter("description");
            // Overwrites the configured buttons with one default button, so clicks index that
            // button and later shows keep it.
            this.buttons = new ArrayList<>();
            this.buttons.add(new Button(BusinessApplication.getStringResource(R.string.vf_default_popup_button)));
            buttonsTitle.set(0, this.buttons.get(0).getCaption());
        } else {
            titleToShow = this.title;
            messageToShow = this.message;
            int size = this.buttons.size();
            for (int i = 0; i < size; i++) {
                buttonsTitle.set(i, this.buttons.get(i).getCaption());
            }
        }
        final VodafoneDialog dialog = VodafoneDialog.newInstance(titleToShow, messageToShow, buttonsTitle.get(0), buttonsTitle.get(1), buttonsTitle.get(2), dialogType);
        int size = this.buttons.size();
        if (size > 0) { // one observer: each click runs its button once
            dialog.getButtonClick().observe(activity, which -> {
                // The observed value arrives as an Object and is read as a Number holding the
                // button index.
                int whichButton = ((Number) which).intValue();
                Button button = buttons.get(whichButton);
                // An empty or null action only dismisses the dialog and notifies the listener.
                if (!TextUtils.isEmpty(button.getAction())) {
                    Uri actionUri = Uri.parse(button.getAction());
                    // Kotlin default-arguments bridge: the two trailing parameters take their defaults
                    SafeIntentLauncher.launchUri$default(activity, actionUri, null, null, 12, null);
                }
                // The listener runs after the dismiss, and the flag is lowered last.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(DialogAction.this, whichButton);
                }
                EventBus.getBrivaNor().setValue(false);
            });
        }
        View view = this.anchorView;
        if (view != null) {
            dialog.setCustomView(view);
        }
        try {
            // The flag is raised before the dialog shows and lowered in the click handler. A
            // failing show is logged, lowers the flag again and is neither tracked nor registered.
            EventBus.getBrivaNor().setValue(true);
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        } catch (Throwable th) {
            Logger2.INSTANCE.debug(th.getLocalizedMessage());
            EventBus.getBrivaNor().setValue(false);
            return false;
        }
        String str;
        // For example, BLOCKING is tracked as ERROR and ERROR as WARNING; any other type is
        // tracked with an empty string.
        switch (this.type) {
            case BLOCKING:
                str = "ERROR";
                break;
            case ERROR:
                str = "WARNING";
                break;
            case INFO:
                str = "INFO";
                break;
            default:
                str = "";
                break;
        }
        AnalyticsTracker.trackPopup(str, messageToShow, false);
        // Registered only after a successful show, since the failing path has already returned.
        NavigationModel.getInstance().addCommand(this);
        return true;
    }

    @Override
    public boolean hide(FragmentActivity fragmentActivity) {
        // Returns true without closing the dialog; the click handler dismisses it.
        return true;
    }

    public interface DialogButtonListener {
        void onClick(DialogAction dialogAction, int whichButton);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
