package co.ralbevio.mobile.push.sdk.api.event;

import java.util.Date;
import java.util.Map;

/**
 * One SDK event: its type and name, when it happened, its attributes and the message it belongs
 * to (attribution and mailing id).
 */
public class Event {

    private final String type;
    private final String name;
    private final Date timestamp;
    private final Map<String, String> attributes;
    private final String attribution;
    private final String mailingId;

    public Event(String type, String name, Date timestamp, Map<String, String> attributes, String attribution, String mailingId) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getMailingId() {
        return mailingId;
    }
}
