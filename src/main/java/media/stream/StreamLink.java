/*
 * Base stream record holding a URL, a title and a profile, serialized as url, title and a nested
 * res object. Its fields are package-visible, so StreamInfo's factories set them directly.
 */
package media.stream;

import android.net.Uri;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;

public class StreamLink implements JsonSerializable {
    String url;
    StreamProfile format;
    String title;

    public StreamLink() {
        super();
        url = "";
        title = "";
        format = new StreamProfile();
    }

    @Override
    public void serialize(JsonBuilder jsonBuilder) {
        jsonBuilder.putString("url", url);
        jsonBuilder.putString("title", title);
        jsonBuilder.putSerializable("res", format);
    }

    public StreamProfile getFormat() {
        return format;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public StreamLink setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Returns null for a null or empty URL, or when parsing throws, which is logged.
     */
    public Uri getUri() {
        try {
            if (url != null && url.length() > 0) {
                return Uri.parse(url);
            }
        } catch (Exception exception) {
            Monitor.logError(exception);
        }
        return null;
    }
}
