package com.tm.tasks.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a task's notification does when tapped: a type, looked up by its name in the task's JSON,
 * and the action string that goes with it. It travels in parcels inside IxneBexEvent.
 */
public final class NotificationAction implements Parcelable {

    public static final Creator<NotificationAction> CREATOR = new Creator<NotificationAction>() {
        @Override
        public NotificationAction createFromParcel(Parcel in) {
            return new NotificationAction(NotificationTypes.LOOKUP.fromName(in.readString()), in.readString());
        }

        @Override
        public NotificationAction[] newArray(int size) {
            return new NotificationAction[size];
        }
    };

    private final NotificationTypes type;
    private final String action;

    public NotificationAction(NotificationTypes type, String action) {
        this.type = type;
        this.action = action;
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

    /** The tree names no type, so every name reads as UNKNOWN and the action string is kept. */
    public enum NotificationTypes {
        UNKNOWN;

        public static final NotificationTypesLookup LOOKUP = new NotificationTypesLookup();

        public static final class NotificationTypesLookup {
            private NotificationTypesLookup() {
            }

            /** The type of that name, case aside; UNKNOWN for a name that none has. */
            public NotificationTypes fromName(String name) {
                for (NotificationTypes type : values()) {
                    if (type.name().equalsIgnoreCase(name)) {
                        return type;
                    }
                }
                return UNKNOWN;
            }
        }
    }
}
