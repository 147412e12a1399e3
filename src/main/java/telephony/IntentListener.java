package telephony;

import android.content.Intent;

/**
 * Listener for intents.
 */
public interface IntentListener {

    /**
     * Invoked to receive an intent.
     * @param intent The received intent.
     */
    public void onIntent(Intent intent);
}
