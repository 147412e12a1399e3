/*
 * Base consent record holding a type, status, flags and creation time, with two encodings. toJson
 * and fromJson give compact JSON for local storage. serialize gives a braced text form for
 * reports, where subclasses add fields through appendDetails. Enums are stored by ordinal, so
 * reordering ConsentType or ConsentStatus changes what stored data means.
 */
package app.ixnebex;

import java.util.Date;

import app.monitor.Monitor;
import app.device4.StorageUtils;
import app.time.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConsentRecord {

	public ConsentType type;
	private long timestamp;
	public ConsentStatus status;
	boolean restricted;
	public boolean y2Enabled;
	public boolean y1Enabled;
	public boolean y3Enabled;
	/**
	 * Neither written by toJson nor read by fromJson, so it does not survive persistence.
	 */
	public String tag;
	private String timestampKey;
	private String y1Key;
	private String y2Key;
	private String y3Key;
	private String statusKey;
	private String restrictedKey;

	ConsentRecord() {
		this.type = ConsentType.NONE;
		this.timestamp = 0L;
		this.status = ConsentStatus.OFF_MANUAL;
		this.restricted = false;
		this.y2Enabled = false;
		this.y1Enabled = false;
		this.y3Enabled = false;
		this.tag = "";
		this.timestampKey = "ts";
		this.y1Key = "y1";
		this.y2Key = "y2";
		this.y3Key = "y3";
		this.statusKey = "s";
		this.restrictedKey = "res";
		// Replaced by fromJson when the stored object carries a timestamp.
		this.timestamp = StorageUtils.getCurrentTime();
	}

	/**
	 * Flags are written only when true, so a missing key reads back as false.
	 */
	JSONObject toJson() {
		JSONObject record = new JSONObject();

		try {
			record.put("t", this.type.ordinal());
			record.put(this.timestampKey, this.timestamp);
			record.put(this.statusKey, this.status.ordinal());
			if (restricted) {
				record.put(this.restrictedKey, 1);
			}

			if (this.y2Enabled) {
				record.put(this.y2Key, 1);
			}

			if (this.y1Enabled) {
				record.put(this.y1Key, 1);
			}

			if (this.y3Enabled) {
				record.put(this.y3Key, 1);
			}
		} catch (JSONException exception) {
			Monitor.logError(exception);
		}

		return record;
	}

	protected abstract void appendDetails(StringBuilder builder);

	/**
	 * Keys absent from the object keep their constructor defaults. A JSONException stops reading
	 * at that key and leaves later fields unset. An out-of-range ordinal throws an array index
	 * exception that is not caught here and reaches the caller.
	 */
	void fromJson(JSONObject json) {

		try {
			if (json.has("t")) {
				this.type = ConsentType.values()[json.getInt("t")];
			}

			if (json.has(this.timestampKey)) {
				this.timestamp = json.getLong(this.timestampKey);
			}

			if (json.has(this.y2Key)) {
				this.y2Enabled = json.getInt(this.y2Key) == 1;
			}

			if (json.has(this.y1Key)) {
				this.y1Enabled = json.getInt(this.y1Key) == 1;
			}

			if (json.has(this.y3Key)) {
				this.y3Enabled = json.getInt(this.y3Key) == 1;
			}

			if (json.has(this.statusKey)) {
				this.status = ConsentStatus.values()[json.getInt(this.statusKey)];
			}

			if (json.has(this.restrictedKey)) {
				this.restricted = json.getInt(this.restrictedKey) == 1;
			}
		} catch (JSONException exception) {
			Monitor.logError(exception);
		}

	}

	/**
	 * For a user-only record with status ON this gives
	 * {v{3}acTs{...}type{1}y1En{0}y2En{0}y3En{0}state{2}res{0}}, with subclass details placed just
	 * before the closing brace.
	 */
	final String serialize() {
		StringBuilder builder = new StringBuilder(1024);
		builder.append("{");
		builder.append("v{").append(3).append("}");
		builder.append("acTs{").append(DateUtils.formatDate(new Date(this.timestamp))).append("}");
		builder.append("type{").append(this.type.ordinal()).append("}");
		builder.append("y1En{").append(this.y1Enabled ? 1 : 0).append("}");
		builder.append("y2En{").append(this.y2Enabled ? 1 : 0).append("}");
		builder.append("y3En{").append(this.y3Enabled ? 1 : 0).append("}");
		builder.append("state{").append(this.status.ordinal()).append("}");
		builder.append("res{").append(this.restricted ? 1 : 0).append("}");
		this.appendDetails(builder);
		builder.append("}");
		return builder.toString();
	}

	/**
	 * Records are equal when type and creation timestamp match, whatever their status or flags;
	 * hashCode folds the same two fields.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ConsentRecord)) {
			return false;
		} else {
			ConsentRecord record = (ConsentRecord) other;
			return record.timestamp == this.timestamp && record.type == this.type;
		}
	}

	@Override
	public int hashCode() {
		int result = this.type.hashCode();
		result = 31 * result + (int) (this.timestamp ^ this.timestamp >>> 32);
		return result;
	}

	public enum ConsentType {
		NONE,
		USER_ONLY,
		GROUP
	}

	public enum ConsentStatus {
		OFF_MANUAL,
		OFF_REMOTE,
		ON,
		UPDATED
	}
}
