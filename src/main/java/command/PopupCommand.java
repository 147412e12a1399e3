package command;

import app.action.ButtonDialogAction;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

/**
 * A popup from a "popup" link (title and description), shown in the dialog style given.
 */
public class PopupCommand extends ButtonDialogAction {
    public PopupCommand setDialogType(VodafoneDialog.Type type) {
        setType(type);
        return this;
    }
}
