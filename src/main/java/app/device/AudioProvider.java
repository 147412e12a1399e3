package app.device;

import android.content.Context;
import android.media.AudioManager;

import platform.bridge.DataCounter;

/**
 * The registry's audio access: the audio mode, and a stream's volume set as (stream, index, flags).
 */
public final class AudioProvider implements DataCounter {
    private final AudioManager audioManager;

    public AudioProvider(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public int getCount() {
        return audioManager.getMode();
    }

    @Override
    public void recordEvent(int streamType, int index, int flags) {
        audioManager.setStreamVolume(streamType, index, flags);
    }
}
