package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * What an SDK message shows: subject, text, the tap action and the message it came from.
 */
public class NotificationDetails {

    private final String subject;
    private final String message;
    private final Action action;
    private final String messageId;
    private final String attribution;
    private final String mailingId;

    public NotificationDetails(String subject, String message, Action action, String messageId, String attribution, String mailingId) {
        this.subject = subject;
        this.message = message;
        this.action = action;
        this.messageId = messageId;
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public Action getAction() {
        return action;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getMailingId() {
        return mailingId;
    }
}
