/*
 * Holds a screen header's title, subtitle, footer and item list in static fields shared by the
 * single INSTANCE, and reload resets them to empty strings and a new list. It has no session, is
 * not registered, and its setters notify no observers.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ScreenHeader extends BaseModel{

    public static final ScreenHeader INSTANCE = new ScreenHeader();

    private static String title = "";
    private static String subtitle = "";
    private static String footer = "";
    private static List items = (List)(new ArrayList());

    static {
        INSTANCE.reload();
    }

    private ScreenHeader(){
        // singleton
    }

    @Override
    public void reload() {
        title = "";
        subtitle = "";
        footer = "";
        items = (List)(new ArrayList());
    }


    public final void setSubtitle(String data) {
        subtitle = data;
    }

    public final void setTitle(String data) {
        title = data;
    }
}
