package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.model.NavigationModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

/**
 * Removes itself from the navigation model on execute and always consumes back; with a message
 * (a link that no route opens) it shows that message in an error popup.
 */
public final class ObserverCommand extends NavigationCommand {
    private String message;

    public ObserverCommand setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        NavigationModel.getInstance().removeCommand(this);
        if (message != null) {
            ArrayList<Button> buttons = new ArrayList<>();
            buttons.add(new Button(activity.getString(R.string.vf_default_popup_button)));
            new DialogAction().setDialogMessage(message).setDialogButtonList(buttons)
                    .setType(VodafoneDialog.Type.ERROR).show(activity);
        }
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        return true;
    }

}
