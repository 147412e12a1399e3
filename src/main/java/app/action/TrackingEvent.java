package app.action;

/**
 * A push inbox event for the analytics channel: its type, the id of the message it is about and
 * that message's category.
 */
public class TrackingEvent {
    private String eventId;
    private String category;
    private int type;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
