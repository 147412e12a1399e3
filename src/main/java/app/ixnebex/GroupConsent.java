/*
 * Group consent record that adds an optional format id. It is stored under "fmtId" in JSON and
 * appended as fmtId{...} in the report text, in each case only when non-empty.
 */
package app.ixnebex;

import android.text.TextUtils;

import app.monitor.Monitor;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupConsent extends ConsentRecord {
	private String formatId = "";

	public GroupConsent() {
		this.type = ConsentType.GROUP;
	}

	@Override
	JSONObject toJson() {
		JSONObject item = super.toJson();

		try {
			if (!TextUtils.isEmpty(this.formatId)) {
				item.put("fmtId", this.formatId);
			}
		} catch (JSONException exception) {
			Monitor.logError(exception);
		}

		return item;
	}

	@Override
	protected final void appendDetails(StringBuilder targetString) {
		if (targetString == null) {
			return;
		}

		if (!TextUtils.isEmpty(this.formatId)) {
			targetString.append("fmtId{").append(this.formatId).append("}");
		}

	}

	/**
	 * Reads the base fields first; a missing key keeps the empty default.
	 */
	@Override
	public void fromJson(JSONObject json) {
		super.fromJson(json);

		try {
			if (json.has("fmtId")) {
				this.formatId = json.getString("fmtId");
			}
		} catch (JSONException exception) {
			Monitor.logError(exception);
		}

	}
}
