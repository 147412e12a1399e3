/*
 * Keeps the in-memory list of consent records, persists it to preferences and reports each change
 * to the server. A change first mutates or adds a record, then uploadConsent starts an upload.
 * Only when that upload item finishes does handleUpdate drop switched-off records, persist the
 * list and post the listener callback on the main scheduler. Records exist only after load or
 * addRecord, so findRecord and the apply methods act on nothing before one of them has run.
 */
package app.ixnebex;

import android.util.Base64;

import ixnebex.StateListener;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.IxneBexSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.monitor.Monitor;
import app.monitor.MonitorCore;

import org.json.JSONArray;

import app.report.ListenerAdapter;
import app.report.ReportItem;
import app.report.ServerHelper;
import app.report.UploadConfig;

import scheduling.Schedulers;

import device.telemetry.AppPreferences;
import device.telemetry.DeviceIds;

public class ConsentManager {

	/**
	 * Holds ConsentRecord objects; addRecord keeps at most one per type, while load adds whatever
	 * it parses.
	 */
	private final List records = new ArrayList();

	/**
	 * The mapping is inverted: consent switched off means anonymisation on, and ON means
	 * anonymisation off.
	 */
	private UploadConfig.EventType toUploadEventType(ConsentRecord.ConsentStatus status) {
		UploadConfig.EventType eventType;

		switch (status) {
			case OFF_MANUAL:
			case OFF_REMOTE:
				eventType = UploadConfig.EventType.ANONYMISATION_ON;
				break;
			case ON:
				eventType = UploadConfig.EventType.ANONYMISATION_OFF;
				break;
			case UPDATED:
				eventType = UploadConfig.EventType.ANONYMISATION_UPDATE;
				break;
			default:
				eventType = UploadConfig.EventType.ANONYMISATION_OFF;
		}

		return eventType;
	}

	/**
	 * Does nothing when no record of this type is held, and the listener is then never called.
	 * Otherwise the record is changed in place before the upload.
	 */
	private void applyConsent(ConsentRecord.ConsentType type, ConsentRecord.ConsentStatus status, boolean restricted, StateListener listener) {
		ConsentRecord record = this.findRecord(type);
		if (record != null) {
			record.status = status;
			record.restricted = restricted;
			this.uploadConsent(record, listener);
		}
	}

	private void scheduleCallback(StateListener listener, ConsentRecord record) {
		// Posted rather than run inline, so the listener runs on the main scheduler after persist
		// has finished.
		Schedulers.main().execute(() -> notifyState(record, listener));
	}

	/**
	 * Rewrites the whole list on every call, and load reverses the XOR step with the same key.
	 * Failures are only logged, leaving the previously stored value.
	 */
	private void persist() {
		try {

			JSONArray consentsArray = new JSONArray();

			Iterator iterator = records.iterator();

			while (iterator.hasNext()) {
				ConsentRecord record = (ConsentRecord) iterator.next();
				consentsArray.put(record.toJson());
			}

			// Records are stored XOR-scrambled and Base64-encoded
			byte[] eventsBytes = consentsArray.toString().getBytes();
			DataUtils.xorCipher(eventsBytes, 0, eventsBytes.length, -8526607216885045059L);
			String serialized = Base64.encodeToString(eventsBytes, Base64.NO_WRAP);
			AppPreferences.setAnonModes(serialized);
		} catch (Exception exception) {
			Monitor.logError(exception);
		}

	}

	/**
	 * Runs after the upload item finishes. An off status removes every record of that type before
	 * persisting, and a restricted one also resets the random ids. The removed record object is
	 * still passed to the callback.
	 */
	private void handleUpdate(StateListener listener, ConsentRecord record) {
		if (record.tag != null && record.tag.length() > 0) {
			record.tag = "";
		}

		if (record.status.equals(ConsentRecord.ConsentStatus.OFF_REMOTE) || record.status.equals(ConsentRecord.ConsentStatus.OFF_MANUAL)) {
			if (record.restricted) {
				DeviceIds.resetRandomIds();
			}

			this.removeByType(record.type);
		}

		this.persist();
		if (listener != null) {
			this.scheduleCallback(listener, record);
		}

	}

	// Remote codes that switch the user-only consent off
	public static boolean isOptOutCode(long code) {
		boolean result;
		if (code != 1992022801L && code != 1992022802L) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	private void removeByType(ConsentRecord.ConsentType type) {
		Iterator iterator = records.iterator();

		while (iterator.hasNext()) {
			ConsentRecord record = (ConsentRecord) iterator.next();
			if (record.type == type) {
				iterator.remove();
			}
		}

	}

	private static void notifyState(ConsentRecord record, StateListener listener) {
		switch (record.status) {
			case OFF_MANUAL:
			case OFF_REMOTE:
				IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.LIFECYCLE, "Personalization disabled");
				listener.onStopReady();
				break;
			case ON:
				IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.LIFECYCLE, "Personalization enabled");
				listener.onActive();
				break;
			case UPDATED:
				IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.LIFECYCLE, "Personalization updated");
				listener.onStateChanged();
		}

	}

	/**
	 * handleUpdate is deferred to the upload's onItemFinished, so nothing is persisted or reported
	 * to the listener until that callback fires. The path carries the monitor session's status
	 * text, or an empty string when no session exists.
	 */
	private void uploadConsent(ConsentRecord record, StateListener listener) {
		ListenerAdapter callback = new ListenerAdapter() {
			@Override
			public void onItemFinished(ReportItem item) {
				ConsentManager.this.handleUpdate(listener, record);
			}
		};
		StringBuilder builder = new StringBuilder(50000);
		MonitorCore session = Monitor.getSession();
		if (session != null) {
			session.appendStatus(builder);
		}

		ServerHelper.startUpload((new UploadConfig(callback)).setType(this.toUploadEventType(record.status)).setPath(builder.toString()).setEncrypt(true).setProtocolVersion(102).setMode(UploadConfig.Mode.DEFAULT));
	}

	/**
	 * Returns the first record whose type matches, or null when none does or the list is empty.
	 */
	public ConsentRecord findRecord(ConsentRecord.ConsentType type) {
		Iterator iterator = this.records.iterator();

		ConsentRecord record;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			record = (ConsentRecord) iterator.next();
		} while (record.type != type);

		return record;
	}

	/**
	 * An empty or missing preference leaves the list untouched. The list is cleared only after the
	 * stored text has decoded into a JSON array. Entries that parse to null are skipped, and an
	 * exception midway is logged, leaving the list partly filled.
	 */
	public void load() {
		try {
			String serialized = AppPreferences.getAnonModes();
			if (serialized == null || serialized.length() == 0) {
				return;
			}

			byte[] eventsBytes = Base64.decode(serialized.getBytes(), Base64.NO_WRAP);
			DataUtils.xorCipher(eventsBytes, 0, eventsBytes.length, -8526607216885045059L);
			serialized = new String(eventsBytes);
			JSONArray serializedArray = new JSONArray(serialized);
			this.records.clear();
			if (serializedArray.length() > 0) {
				for (int i = 0; i < serializedArray.length(); ++i) {
					ConsentRecord record = ConsentFactory.parse(serializedArray.getJSONObject(i));
					if (record != null) {
						this.records.add(record);
					}
				}
			}
		} catch (Exception exception) {
			Monitor.logError(exception);
		}

	}

	/**
	 * Only the two codes accepted by isOptOutCode act, each switching the user-only record to
	 * OFF_REMOTE. The second also marks it restricted, so handleUpdate resets the random ids.
	 */
	public void handleCode(long code) {
		if (code == 1992022801L) {
			this.applyConsent(ConsentRecord.ConsentType.USER_ONLY, ConsentRecord.ConsentStatus.OFF_REMOTE, false, null);
		} else if (code == 1992022802L) {
			this.applyConsent(ConsentRecord.ConsentType.USER_ONLY, ConsentRecord.ConsentStatus.OFF_REMOTE, true, null);
		}

	}

	/**
	 * One user-only record gives dAM{e0{v{3}...}}; with no records the output is dAM{state{0}}, 0
	 * being the OFF_MANUAL ordinal.
	 */
	public void appendState(StringBuilder targetString) {
		targetString.append("dAM{");
		if (!this.records.isEmpty()) {
			for (int i = 0; i < this.records.size(); ++i) {
				targetString.append("e").append(i).append(((ConsentRecord) this.records.get(i)).serialize());
			}
		} else {
			targetString.append("state{").append(ConsentRecord.ConsentStatus.OFF_MANUAL.ordinal()).append("}");
		}

		targetString.append("}");
	}

	public void applyManualConsent(ConsentRecord.ConsentType consentType, boolean restricted, StateListener listener) {
		this.applyConsent(consentType, ConsentRecord.ConsentStatus.OFF_MANUAL, restricted, listener);
	}

	/**
	 * Replaces any record of the same type and persists at once; handleUpdate persists again when
	 * the upload finishes.
	 */
	public void addRecord(ConsentRecord record, StateListener listener) {
		this.removeByType(record.type);
		this.records.add(record);
		this.persist();
		this.uploadConsent(record, listener);
	}

	public void addIfAbsent(ConsentRecord record, StateListener listener) {
		if (!this.hasRecord(record.type)) {
			this.addRecord(record, listener);
		}

	}

	public boolean hasRecord(ConsentRecord.ConsentType type) {
		return this.findRecord(type) != null;
	}
}
