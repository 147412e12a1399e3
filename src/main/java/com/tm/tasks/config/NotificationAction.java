package com.tm.tasks.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a task's notification does when tapped: its type, named in the task config, and the action
 * text. Crosses a Parcel inside IxneBexEvent.
 */
public final class NotificationAction implements Parcelable {

    public enum NotificationTypes {
        NONE;

        public static final NotificationTypesLookup LOOKUP = new NotificationTypesLookup();

        public static final class NotificationTypesLookup {
            /** The type of the given name; an unknown name gives NONE. */
            public NotificationTypes fromName(String name) {
                for (NotificationTypes type : values()) {
                    if (type.name().equalsIgnoreCase(name)) {
                        return type;
                    }
                }
                return NONE;
            }
        }
    }

    private final NotificationTypes type;
    private final String action;

    public NotificationAction(NotificationTypes type, String action) {
        this.type = type;
        this.action = action;
    }

    public NotificationTypes getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(action);
    }

    public static final Creator<NotificationAction> CREATOR = new Creator<NotificationAction>() {
        @Override
        public NotificationAction createFromParcel(Parcel in) {
            return new NotificationAction(NotificationTypes.valueOf(in.readString()), in.readString());
        }

        @Override
        public NotificationAction[] newArray(int size) {
            return new NotificationAction[size];
        }
    };
}
