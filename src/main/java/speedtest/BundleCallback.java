package speedtest;

import android.os.Bundle;

/**
 * Delivers a result as a request id, a result code and a Bundle, so callers can match each reply
 * to the request that asked for it.
 */
public interface BundleCallback {
	void onResult(int requestId, int resultCode, Bundle data);
}
