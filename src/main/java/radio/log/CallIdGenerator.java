package radio.log;

import android.content.Context;

import java.util.UUID;

/**
 * Gives each call session its own id, which CallSession writes into the vfu{} block.
 */
public final class CallIdGenerator {

    private CallIdGenerator() {
    }

    public static String createId(Context context) {
        return UUID.randomUUID().toString();
    }
}
