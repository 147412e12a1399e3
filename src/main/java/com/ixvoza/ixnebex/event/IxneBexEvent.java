/*
 * A Parcelable event record carrying a type, title, message, category, action, source, enabled
 * flag and a NotificationAction config, so it can pass between Android components. It is filled
 * through setters and flattened by writeToParcel. The Parcel constructor, reached through CREATOR,
 * rebuilds it by reading fields in the same order they were written.
 */
package com.ixvoza.ixnebex.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.tm.tasks.config.NotificationAction;

public class IxneBexEvent implements Parcelable {

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel; both methods only
     * delegate.
     */
    public static final Creator<IxneBexEvent> CREATOR = new Creator<IxneBexEvent>() {
        @Override
        public IxneBexEvent createFromParcel(Parcel in) {
            return new IxneBexEvent(in);
        }

        @Override
        public IxneBexEvent[] newArray(int size) {
            return new IxneBexEvent[size];
        }
    };

    public enum EventType {
        NOTIFICATION,
        QUESTIONNAIRE
    }

    private EventType type;

    private String title;
    private String message;
    private String category;
    private String action;
    private String source;
    private boolean enabled;
    private NotificationAction config;

    public IxneBexEvent() {
    }

    /**
     * The read order must match writeToParcel exactly: four strings, type, enabled byte, config,
     * source. Reordering either side shifts every later field.
     */
    public IxneBexEvent(Parcel in) {
        title = in.readString();
        message = in.readString();
        category = in.readString();
        action = in.readString();
        // readValue pairs with writeValue below, so a null type survives the round trip.
        type = (EventType) in.readValue(EventType.class.getClassLoader());
        // The boolean travels as one byte: 1 for true, 0 for false.
        enabled = in.readByte() != 0;
        // The class loader of NotificationAction is passed so the nested Parcelable can be found
        // when it is read back.
        config = in.readParcelable(NotificationAction.class.getClassLoader());
        source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(category);
        dest.writeString(action);
        dest.writeValue(type);
        // Any nonzero byte reads back as true, so only 0 means disabled.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(config, flags);
        dest.writeString(source);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConfig(NotificationAction config) {
        this.config = config;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(EventType type) {
        this.type = type;
    }
}
