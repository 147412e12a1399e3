/*
 * Base for log records that keep their fields in an insertion-ordered map. A stored null counts as
 * missing, so getAttribute then returns the given default.
 */
package apilog;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AttributeBag {
    private final Map attributes = new LinkedHashMap();

    protected final void setAttribute(String str, Object obj) {
        this.attributes.put(str, obj);
    }

    protected final Object getAttribute(String str, Object obj) {
        Object obj2 = this.attributes.get(str);
        return obj2 == null ? obj : obj2;
    }
}
