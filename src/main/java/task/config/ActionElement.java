/*
 * Immutable value that holds the text, link, tone flag, action and type of a notification tied to
 * a task, with equality, hashing and string form over all eight fields. Callers reach it through
 * TaskConfig.getActionElement, and TaskConfigHelper.hasActionElement reads a null element as "no
 * action".
 */
package task.config;

import com.tm.tasks.config.NotificationAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActionElement {

    /**
     * url has no getter in this class but still takes part in equals, hashCode and toString, so
     * two elements that differ only by url are not equal.
     */
    private final String title, summary, content, type, url, tickerText;
    private final boolean isNotificationToneEnabled;
    private final NotificationAction action;

    /**
     * The parameter order differs from the field order: the ticker text comes first and type last.
     * Every string argument goes through checkNotNullParameter, which throws on null, so only
     * notificationAction may be null.
     */
    public ActionElement(String notificationTickerTxt, String notificationTitle, String notificationSummary, String notificationContent, String url, boolean isNotificationToneEnabled, NotificationAction notificationAction, String type) {
        Intrinsics.checkNotNullParameter(notificationTickerTxt, "notificationTickerTxt");
        Intrinsics.checkNotNullParameter(notificationTitle, "notificationTitle");
        Intrinsics.checkNotNullParameter(notificationSummary, "notificationSummary");
        Intrinsics.checkNotNullParameter(notificationContent, "notificationContent");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(type, "type");
        this.tickerText = notificationTickerTxt;
        this.title = notificationTitle;
        this.summary = notificationSummary;
        this.content = notificationContent;
        this.url = url;
        this.isNotificationToneEnabled = isNotificationToneEnabled;
        this.action = notificationAction;
        this.type = type;
    }

    public final NotificationAction getAction() {
        return this.action;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getTickerText() {
        return this.tickerText;
    }

    public final String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public final boolean isToneEnabled() {
        return this.isNotificationToneEnabled;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, counting the tone flag as 1 or
        // 0 and a null action as 0. It covers the same fields as equals, so any two equal elements
        // always get the same hash.
        return (((((((((((((this.tickerText.hashCode() * 31) + this.title.hashCode()) * 31) + this.summary.hashCode()) * 31) + this.content.hashCode()) * 31) + this.url.hashCode()) * 31) + (this.isNotificationToneEnabled ? 1 : 0)) * 31) + (this.action == null ? 0 : this.action.hashCode())) * 31) + getType().hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionElement)) {
            return false;
        }
        ActionElement actionElement = (ActionElement) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, which is how a
        // null action is handled without a separate check.
        if (!Intrinsics.areEqual(this.tickerText, actionElement.tickerText) || !Intrinsics.areEqual(this.title, actionElement.title) || !Intrinsics.areEqual(this.summary, actionElement.summary) || !Intrinsics.areEqual(this.content, actionElement.content) || !Intrinsics.areEqual(this.url, actionElement.url) || this.isNotificationToneEnabled != actionElement.isNotificationToneEnabled || !Intrinsics.areEqual(this.action, actionElement.action) || !Intrinsics.areEqual(getType(), actionElement.getType())) {
            return false;
        }
        return true;
    }

    public String toString() {
        // The labels use the constructor parameter names rather than the field names, so
        // tickerText prints as notificationTickerTxt.
        return "ActionElement(notificationTickerTxt=" + this.tickerText + ", notificationTitle=" + this.title + ", notificationSummary=" + this.summary + ", notificationContent=" + this.content + ", url=" + this.url + ", isNotificationToneEnabled=" + this.isNotificationToneEnabled + ", notificationAction=" + this.action + ", type=" + getType() + ')';
    }
}
