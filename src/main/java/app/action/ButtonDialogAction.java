/*
 * Builds a VodafoneDialog from either the command uri's title and description with one default
 * button, or from the configured title, message and button list, and shows it through the
 * activity's fragment manager. show attaches one click observer that calls onButtonClicked. That
 * method runs the chosen button's action uri, dismisses the dialog, takes the command off
 * NavigationModel, and then notifies the dismiss and click listeners in that order. A shared
 * EventBus flag is raised just before the dialog shows and lowered after a click or a failed show.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import logging.Logger2;

/**
 * Shows a dialog with up to three buttons. A non-empty command uri overrides the configured title,
 * message and buttons. The command is registered with NavigationModel every time show runs, unless
 * the dialog fails to show.
 */
public class ButtonDialogAction extends NavigationCommand {

    private View anchorView;
    private String title = "";
    /**
     * Entry i supplies the caption of dialog button i, and a click with index i runs entry i.
     */
    private ArrayList<Button> buttons = new ArrayList<>();
    private String message = "";
    /**
     * Defaults to INFO; a null type makes show skip the dialog, tracking and flag entirely.
     */
    private VodafoneDialog.Type type = VodafoneDialog.Type.INFO;
    private ButtonClickListener listener;
    private DismissListener dismissListener;
    private boolean pending = false;

    public interface ButtonClickListener {
        void onClick(ButtonDialogAction action, int whichButton);
    }

    /** Told when a button has dismissed the dialog. */
    public interface DismissListener {
        void onDismiss(ButtonDialogAction action);
    }

    /**
     * which is the index of the clicked dialog button and is used directly as an index into
     * buttons. Both listeners run only after the dialog has been dismissed.
     */
    private void onButtonClicked(FragmentActivity activity, VodafoneDialog dialog, Integer which) {
        Button button = buttons.get(which);
        // An empty or null action only closes the dialog; otherwise the action string is parsed as
        // a uri and launched.
        if (!TextUtils.isEmpty(button.getAction())) {
            SafeIntentLauncher.launchUri(activity, Uri.parse(button.getAction()));
        }

        dialog.dismiss();
        NavigationModel.getInstance().removeCommands(Collections.singletonList(this)); // off the stack, as often as it was put there
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }

        if (listener != null) {
            listener.onClick(ButtonDialogAction.this, which);
        }

        // Lowers the flag raised in show, after every listener has run.
        EventBus.getBrivaNor().setValue(false);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are seen by show and by
     * clicks.
     */
    public ButtonDialogAction setButtonList(ArrayList<Button> buttonList) {
        buttons = buttonList;
        return this;
    }

    public ButtonDialogAction setButtons(Button... buttons) {
        // Copies the arguments into a new mutable list, so the array passed in is not shared.
        this.buttons = new ArrayList<>(Arrays.asList(buttons));
        return this;
    }

    public ButtonDialogAction setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ButtonDialogAction setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public ButtonDialogAction setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public ButtonDialogAction setMessage(String message) {
        this.message = message;
        return this;
    }

    public ButtonDialogAction setTitle(String title) {
        this.title = title;
        return this;
    }

    public ButtonDialogAction setType(VodafoneDialog.Type type) {
        this.type = type;
        return this;
    }

    @Override
    public boolean show(final FragmentActivity activity) {
        if (type != null) {
            String titleToShow = null;
            String messageToShow = null;
            // Three fixed slots, one per dialog button; slots without a button stay null and are
            // passed to the dialog as null.
            List<String> buttonsTitle = Arrays.asList(null, null, null);

            if (uri != null && uri != Uri.EMPTY) {
                titleToShow = uri.getQueryParameter("title");
                messageToShow = uri.getQueryParameter("description");
                // Replaces the configured buttons permanently, so clicks index this single default
                // button and a later show without a uri still uses it.
                this.buttons = new ArrayList<>();
                this.buttons.add(new Button(BusinessApplication.getStringResource(R.string.vf_default_popup_button)));
                buttonsTitle.set(0, this.buttons.get(0).getCaption());
            } else {
                titleToShow = title;
                messageToShow = message;

                for (int i = 0; i < this.buttons.size(); i++) {
                    buttonsTitle.set(i, this.buttons.get(i).getCaption());
                }
            }

            final VodafoneDialog dialog = VodafoneDialog.newInstance(titleToShow, messageToShow, buttonsTitle.get(0), buttonsTitle.get(1), buttonsTitle.get(2), type);

            if (!this.buttons.isEmpty()) { // one observer: each click runs its button once
                dialog.getButtonClick().observe(activity, which -> onButtonClicked(activity, dialog, (Integer) which));
            }

            if (anchorView != null) {
                dialog.setCustomView(anchorView);
            }

            try {
                // The flag is raised before showing and lowered in onButtonClicked, or in the catch
                // if show throws; a failing show is logged and neither tracked nor registered.
                EventBus.getBrivaNor().setValue(true);
                dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
            } catch (Throwable t) {
                EventBus.getBrivaNor().setValue(false);
                Logger2.log(t.getLocalizedMessage());
                return false;
            }

            // For example, ERROR is tracked as WARNING and BLOCKING as ERROR; any type not listed
            // leaves the popup type empty.
            String popupType = "";
            switch (type) {
                case ERROR:
                    popupType = "WARNING";
                    break;
                case BLOCKING:
                    popupType = "ERROR";
                    break;
                case INFO:
                    popupType = "INFO";
                    break;
            }

            AnalyticsTracker.trackPopup(popupType, messageToShow, false);
        }
        // Also reached when type is null, so the command is registered and true is returned
        // although nothing was shown.
        NavigationModel.getInstance().addCommand(this);
        return true;
    }

    @Override
    public boolean hide(FragmentActivity activity) {
        // Returns true without closing the dialog; dismissal happens in onButtonClicked.
        return true;
    }
}
