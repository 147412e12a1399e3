package co.ralbevio.mobile.push.sdk.db;

import android.content.Context;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Checks the parts of a query the SDK builds before it runs (a table is one plain name, the other
 * clauses hold no statement break or comment), and names the content URIs of the SDK tables.
 */
public class Provider {

    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    public static Boolean validateTable(String table) {
        return table != null && NAME.matcher(table).matches();
    }

    public static Boolean validateSelection(String selection) {
        return isPlainClause(selection);
    }

    public static Boolean validateGroupBy(String groupBy) {
        return isPlainClause(groupBy);
    }

    public static Boolean validateHaving(String having) {
        return isPlainClause(having);
    }

    public static Boolean validateOrderBy(String orderBy) {
        return isPlainClause(orderBy);
    }

    private static boolean isPlainClause(String clause) {
        return clause == null || !(clause.contains(";") || clause.contains("--") || clause.contains("/*"));
    }

    public static class ContentUriData {

        private final String authority;

        public ContentUriData(Context context) {
            authority = context.getPackageName() + ".MCE_PROVIDER";
        }

        public Uri getEventsContentURI() {
            return Uri.parse("content://" + authority + "/events");
        }
    }
}
