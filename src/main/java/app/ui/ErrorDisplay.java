package app.ui;

import java.util.ArrayList;

import app.action.DialogAction;
import app.events.EventBus;
import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

/**
 * Shows a screen's error message (BaseFragment.setErrorMessage) in an error popup, which goes to
 * the command channel that the activity runs. A blocking error shows as a blocking popup; one with
 * a button gets the default popup button.
 */
public final class ErrorDisplay {
    private ErrorDisplay() {
    }

    public static void show(String sessionId, String message, boolean withButton, Boolean blocking, boolean cancelable) {
        ArrayList<Button> buttons = new ArrayList<>();
        if (withButton) {
            buttons.add(new Button(BusinessApplication.getStringResource(R.string.vf_default_popup_button)));
        }
        EventBus.commandEvents().p(new DialogAction().setDialogMessage(message).setDialogButtonList(buttons)
                .setType(Boolean.TRUE.equals(blocking) ? VodafoneDialog.Type.BLOCKING : VodafoneDialog.Type.ERROR));
    }
}
