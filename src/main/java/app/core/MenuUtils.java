/*
 * Menu helpers: one reads the theme's action bar height, the other turns a menu entry tap into a
 * dispatched URI. Enabled entries dispatch their action URL tagged with the entry id. Disabled
 * entries with a message dispatch a popup URI carrying that message.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;

import app.action.TutorialGlobalCommand;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;

import app.extensions.UriKt;
import app.navigation.UrlCommandParser;

public abstract class MenuUtils {

    public static final int getActionBarHeight(Context context) {
        // Reads actionBarSize from the current theme. The result is 0 when the theme does not
        // define it, and recycle releases the array.
        TypedArray tt2 = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int result = (int) tt2.getDimension(0, 0.0f);
        tt2.recycle();
        return result;
    }

    public static final boolean handleMenuEntryClick(MenuResponse.MenuEntry item) {
        boolean handled = false;
        if (item != null) {
            boolean enabled = item.isEnabled();
            if (enabled) {
                Uri uri = Uri.parse(item.getActionURL());

                String id = item.getId();
                if (id != null) {
                    // Tags the URI with MENU_ plus the id, so id "home" gives MENU_home.
                    uri = UriKt.addIcmpParam(uri, "MENU_" + id);
                }

                dm.c_2.j().p(uri);
                // A tutorial target still returns false, even though its URI has already been
                // dispatched.
                if (UrlCommandParser.resolveFragment(uri) instanceof TutorialGlobalCommand) {
                    return handled;
                }
            } else {
                String message = item.getDisabledMessage();
                if (!TextUtils.isEmpty(message)) {
                    Object[] objArr = new Object[2];
                    objArr[0] = BusinessApplication.getStringResource(R.string.popup_title_info);
                    objArr[1] = Uri.encode(message);

                    // The message is URI-encoded so spaces and ampersands stay inside one query
                    // value.
                    String format = String.format("myvfitbiz://popup?title=%1$s&description=%2$s", objArr);

                    Uri uri = Uri.parse(format);

                    dm.c_2.j().p(uri);
                }
            }
            // True for enabled, non-tutorial entries. False for disabled entries, whether or not a
            // popup was shown.
            handled = enabled;
        }
        return handled;
    }

}
