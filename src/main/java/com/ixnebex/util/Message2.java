/*
 * Holds one tag and payload pair plus delivery and persistence modes, defaulting to empty strings,
 * ONLY_ONCE and NON_PERSISTENT.
 */
package com.ixnebex.util;

import android.util.Base64;

public class Message2 {
    public Message2.DeliveryMode delivery;
    public Message2.PersistenceMode persistence;
    public String tag;
    public String payload;
    public Message2() {
        this.tag = "";
        this.payload = "";
        this.delivery = Message2.DeliveryMode.ONLY_ONCE;
        this.persistence = Message2.PersistenceMode.NON_PERSISTENT;
    }
    /**
     * Counts characters of tag and payload, not encoded bytes: tag ab with payload xyz gives 5.
     */
    public int getSize() {
        return this.tag.length() + this.payload.length();
    }
    /**
     * Produces tag{Base64 of payload} from the payload's platform-default-charset bytes; neither
     * mode appears in the output.
     */
    public String encode() {
        StringBuilder builder = new StringBuilder();
        // 2 is Base64.NO_WRAP
        builder.append(this.tag).append("{").append(Base64.encodeToString(this.payload.getBytes(), 2)).append("}");
        return builder.toString();
    }

    public static enum DeliveryMode {
        ONLY_ONCE,
        TO_EACH_MESSAGE;
    }


    public static enum PersistenceMode {
        NON_PERSISTENT,
        PERSISTENT;
    }
}
