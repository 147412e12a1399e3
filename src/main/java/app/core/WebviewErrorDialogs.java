/*
 * Shows an error popup for a failed web view load, picking a network message for the timeout,
 * connect and host-lookup codes and a generic one otherwise. When blocking is true the dialog has
 * BLOCKING type with Retry and Close buttons, and its listener either restarts the app opening
 * flow or hides the progress. A null or false blocking gives a plain ERROR dialog whose button
 * clicks do nothing.
 */
package app.core;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.action.DialogAction;
import app.action.NavigationCommand;
import app.extensions.BooleanKt;
import app.model.AccessModel;
import app.navigation.Command;

import logging.Logger2;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class WebviewErrorDialogs
{

    /**
     * Acts only on a DialogAction and leaves any other command as it was. Button order sets the
     * index the listener receives: Retry is 0 and Close is 1.
     */
    private static final void addRetryButtons(Command command, String message)
    {
        if (command != null && command instanceof DialogAction)
        {

            ArrayList arrayList = new ArrayList();
            Button b = new Button();

            b.setCaption(BusinessApplication.getResourceString(R.string.retry));
            arrayList.add(b);

            b = new Button();
            b.setCaption(BusinessApplication.getResourceString(R.string.close));

            arrayList.add(b);

            DialogAction dialogAction = (DialogAction) command;

            dialogAction.setAnchorView(null);
            dialogAction.setUri(null); // the popup shows these buttons, not the link's default one
            dialogAction.setDialogMessage(message);
            dialogAction.setDialogButtonList(arrayList);
        }
    }

    public static final void showWebviewError(int errorCode, FragmentActivity activity, Boolean blocking)
    {
        VodafoneDialog.Type dialogType = BooleanKt.orFalse(blocking) ? VodafoneDialog.Type.BLOCKING : VodafoneDialog.Type.ERROR;

        String titleErrorValue = BusinessApplication.getResourceString(R.string.webview_hybrid_popup_title_default);

        String messageErrorValue =
            ((-8 == errorCode) || // ERROR_TIMEOUT
                (-6 == errorCode) || // ERROR_CONNECT
                (-2 == errorCode) // ERROR_HOST_LOOKUP
            )
            ? BusinessApplication.getResourceString(R.string.api_error_network)
            : BusinessApplication.getResourceString(R.string.webview_hybrid_popup_message_default);

        NavigationCommand dialogCommand = new DialogAction().setDialogButtonListener(new DialogAction.DialogButtonListener()
        {

            @Override
            public void onClick(DialogAction dialog, int which)
            {
                if (BooleanKt.orFalse(blocking))
                {

                    // Index 0 is Retry: it clears the popup-shown flag and calls doOpenApp with
                    // null, while any other button only hides the progress.
                    if (which == 0) {

                        Logger2.instance.error("%s handleWebviewError() DO OPEN APP", "App Flow : ");

                        AccessModel.getInstance().setPopupShown(false);
                        AccessPresenter.getInstance().doOpenApp((String)null);

                    } else {

                        AccessPresenter.getInstance().hideProgress();
                    }
                }
            }
        }).setType(dialogType);

        String vodafoneBusinessUrl = "myvfitbiz://popup?title=%1$s&description=%2$s";

        Object[] params = new Object[] { titleErrorValue, messageErrorValue };
        String vodafoneBusinessUrlBuilt = String.format(vodafoneBusinessUrl, Arrays.copyOf(params, params.length));

        Command command = dialogCommand.toCommand(Uri.parse(vodafoneBusinessUrlBuilt));

        // Buttons are replaced only on the blocking path; e.g. errorCode -2 with blocking true
        // yields a BLOCKING dialog with the network message and Retry and Close.
        if (BooleanKt.orFalse(blocking))
        {
            addRetryButtons(command, messageErrorValue);
        }

        command.execute(activity);
    }

}
