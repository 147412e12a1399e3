package app.call.state;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.time.DateUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* Abstrakte Klasse mit Basisinformationen des Gespraechsprotokolles */
abstract public class CallRecord implements JsonSerializable {
	private long rxBytesStart; // Daten zu Gespraechsbeginn
	private long rxBytesEnd; // Daten bei Gespraechsende
	private long txBytesStart; // Daten zu Gespraechsbeginn
	private long txBytesEnd; // Daten bei Gespraechsende
	private long startTime; // Gespraechsbegin relativ
	private long endTime; // Gespraechsende relativ
	private int subscriptionId; // Betreiberreferenz
	private int startState; // Rufstatus bei Beginn
	private int endState; // Rufstatus bei Beendigung
	private final int wifiState; // Wlan aktiv waehrend Gespraech
	// Handover innerhalb von Anruf, bisher aufgezeichnete Zellen
	private final List handoverHistory;
	private JsonBuilder startMessage; // Nachricht zu Gespraechsbeginn
	private JsonBuilder endMessage; // Nachricht bei Gespraechsende
	private boolean mrabFlag; // M-RAB Paketdaten gesendet oder empfangen

	private final List cellChangeTimes; // Aenderungen innerhalb eines Anrufs

	/**
	 * End values start equal to start values, so a record that is never closed shows no byte delta
	 * and an unchanged state. Times are -1 until set.
	 */
	protected CallRecord(long pre_rxb, long pre_txb,
						 CellEvent handoverStart, int rtSignal, int wifiState, int subscriptionId) {
		rxBytesStart = pre_rxb;
		rxBytesEnd = pre_rxb;
		txBytesStart = pre_txb;
		txBytesEnd = pre_txb;
		startTime = -1L;
		endTime = -1L;
		startState = rtSignal;
		endState = rtSignal;
		this.subscriptionId = subscriptionId;
		this.wifiState = wifiState;
		handoverHistory = new ArrayList();
		cellChangeTimes = new ArrayList();
		// Fuege handover Liste sofort hinzu
		if (handoverStart != null) {
			addHandover(handoverStart);
		}
	}

	/* Dauer des Anrufs berechnen */
	public final int getDuration() {
		// Milliseconds are rounded to seconds. For example, a start of 1000 and an end of 61400
		// give 60. With both times unset the result is 0.
		return MathKt.roundToInt((float) (endTime - startTime) / 1000.0F);
	}

	/* Rufstatus am Ende des Gespraechs setzen */
	public final void setEndState(int i) {
		endState = i;
	}

	/* Fuege Ereignis Dienstaenderungen innerhalb eines Anrufs hinzu */
	public final void addCellChangeTime(long timestampMs) {
		cellChangeTimes.add(timestampMs);
	}

	/* Fuege Handoverabschnitt neuer Zelle hinzu */
	public final void addHandover(CellEvent ch) {
		Intrinsics.checkNotNullParameter(ch, "ch");
		// Duplicate handovers, by equals, are dropped, so the history holds each event at most
		// once.
		if (!handoverHistory.contains(ch)) {
			handoverHistory.add(ch);
		}
	}

	/* Setze MRAB-Kennzeichen */
	public final void setMrab(boolean mrab) {
		mrabFlag = mrab;
	}

	/* Startmeldung fuer Log Bericht */
	public final JsonBuilder getStartMessage() {
		return startMessage;
	}

	/* Empfangene Bytes am Gespraechsende */
	public final void setRxBytesEnd(long rxBytesEnd) {
		this.rxBytesEnd = rxBytesEnd;
	}

	/* Bericht am Ende des Gespraechs anfuegen */
	public final void fillEndMessage(JsonBuilder message) {
		Intrinsics.checkNotNullParameter(message, "message");
		(( message.putInt("sid", subscriptionId)
				.putLongAsString("Te", endTime))
                .putLong("RBe", rxBytesEnd))
                .putLong("TBe", txBytesEnd)
                .putInt("STe", endState);
		if (endMessage != null) {
			message.mergeFrom(endMessage);
		}
	}

	/* Empfangene Bytes zu Gespraechsbeginn */
	public final long getRxBytesStart() {
		return rxBytesStart;
	}

	/* Zeitpunkt des Gespraechsendes */
	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/* Bericht am Gespraechsbeginn anfuegen */
	public final void fillStartMessage(JsonBuilder message) {
		Intrinsics.checkNotNullParameter(message, "message");
		((( message.putInt("sid", subscriptionId)
				.putLongAsString("Ts", startTime))
                .putLong("RBs", rxBytesStart))
                .putLong("TBs", txBytesStart))
                .putInt("STs", startState)
                .putInt("WS", wifiState)
                .putBoolean("MRAB", mrabFlag)
                .addElements("H", handoverHistory);
		// "CCT" is written only when change times exist, joined with "|".
		if (cellChangeTimes.size() > 0) {
			Iterable times = cellChangeTimes;
			Collection formatted = new ArrayList
					(CollectionsKt.collectionSizeOrDefault(times, 10));

			for (Object item : times) {
				formatted.add(DateUtils.toDebugString(((Number) item).longValue()));
			}

			message.putJoined("CCT", "|", formatted);
		}

		// The stored start message is merged after the own fields.
		if (startMessage != null) {
			message.mergeFrom(startMessage);
		}
	}

	/* Liefere Rufstatus bei Beginn */
	public final int getStartState() {
		return startState;
	}

	/* Setze Gespraechsbeginn */
	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/* Nachricht am Gespraechsende setzen */
	public final void setEndMessage(JsonBuilder message) {
		endMessage = message;
	}

	/* Liefere Betreiberreferenz */
	public final int getSubscriptionId() {
		return subscriptionId;
	}

	/* Gesendete Bytes am Gespraechsende */
	public final void setTxBytesEnd(long txBytesEnd) {
		this.txBytesEnd = txBytesEnd;
	}

	public final void setStartMessage(JsonBuilder startMessage) {
		this.startMessage = startMessage;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final long getStartTime() {
		return startTime;
	}

	/* Liefere gesendete Bytes zu Gespraechsbeginn */
	public final long getTxBytesStart() {
		return txBytesStart;
	}
}
