package navigation;

import android.net.Uri;

import app.navigation.Command;
import app.navigation.UrlCommandParser;

/**
 * The route table of UrlCommandParser under the name the activity uses.
 */
public abstract class CommandParser extends UrlCommandParser {
    public static Command parse(Uri uri) {
        return resolveFragment(uri);
    }
}
