package app.data;

import androidx.lifecycle.b0_2;

/**
 * The last response of one kind that the app loaded, for screens to read and observe; null when
 * cleared.
 */
public class ResponseCache extends b0_2<Object> {
}
