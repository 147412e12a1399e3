/*
 * Builds a consent record from a stored JSON object. The "t" type ordinal picks the subclass,
 * which then reads its own fields. Any other input returns null.
 */
package app.ixnebex;

import com.ixnebex.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConsentFactory {
	public static ConsentRecord parse(JSONObject src) {
		if (src != null && src.has("t")) {
			ConsentRecord result = null;

			int type;
			try {
				type = src.getInt("t");
			} catch (JSONException exception) {
				Logger2.logMessage(ConsentFactory.class.getSimpleName(), exception.getMessage());
				// A non-integer type falls back to 0, the NONE ordinal, so parse returns null.
				type = 0;
			}

			if (type == ConsentRecord.ConsentType.USER_ONLY.ordinal()) {
				result = new UserOnlyConsent();
			} else if (type == ConsentRecord.ConsentType.GROUP.ordinal()) {
				result = new GroupConsent();
			}

			if (result != null) {
				result.fromJson(src);
				return result;
			}
		}

		return null;
	}
}
