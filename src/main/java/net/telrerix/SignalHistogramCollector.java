/*
 * Times how long the data connection spends at each signal level, grouped by cell key and network
 * type, and reports the result as Monitor metadata. Each telephony callback first closes the
 * current SignalHistogramElement by stamping its end time, then feeds it to the shared
 * SignalStrengthTrace and to the matching SignalLevelHistogram. After that it restarts or replaces
 * the element for the new reading. Once more than 15 minutes of reported time has accumulated, or
 * a histogram's day changes, both maps are serialized and cleared. The signal and location
 * listeners are registered when a data connection stops and removed when one starts.
 */
package net.telrerix;

import java.util.HashMap;
import java.util.Map;

import app.cellinfo.CellLocationInfo;
import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.monitor.Describable;
import app.monitor.Monitor;
import cell.signal.SignalInfo;
import telephony.DataConnectionListener;
import telephony.LocationListener2;
import telephony.ScreenStateReceiver;
import telephony.TelephonyObserverRegistry;
import telephony.TripleIntListener;

/**
 * Collects signal level histograms per cell and network type and reports them.
 */
public class SignalHistogramCollector
		implements Describable, DataConnectionListener, TripleIntListener,
		                   LocationListener2 {
	/**
	 * Static, so every collector shares the single trace instance assigned in the constructor.
	 */
	private static SignalStrengthTrace trace;
	/**
	 * Maps an element, compared by cell key and network type, to the histogram summing its
	 * seconds. The first element seen for each pair becomes the map key.
	 */
	private final HashMap histograms = new HashMap(10);
	/**
	 * Maps a cell key to how often an element's key was found changed since the last report.
	 */
	private final HashMap hashCounts = new HashMap(10);
	private final Object       lock = new Object();
	/**
	 * Milliseconds of in-range sample time added since the last send.
	 */
	private       long         accumulator = 0;
	private SignalHistogramElement currentElement = null;

	@Override public String getTitle() {
		return "v{2}";
	}

	/**
	 * When the element started on an unavailable cell and a usable reading arrives within 30
	 * seconds of its start, in either direction, the interval is credited to the new reading.
	 * Example: start at 10,000 ms and a reading created at 35,000 ms give a delta of 25,000, which
	 * is under 30,000, so the cell is swapped.
	 */
	private void maybeReplaceCell(SignalInfo updateCell) {
		if (updateCell == null || currentElement == null) {
			return;
		}
		SignalInfo oldCell = currentElement.getCell();
		if (oldCell != null && oldCell.isUnavailable()) {
			if (!updateCell.isUnavailable()) {
				long timeDelta = Math.abs(updateCell.getCreateTime() -
								                          currentElement
										                          .getStartTime());
				if (timeDelta < (1000 * 30)) {
					currentElement.setCell(updateCell);
				}
			}
		}
	}

	public SignalHistogramCollector() {
		Monitor.getInstance().getScheduler().addDataConnectionListener(this);
		currentElement = new SignalHistogramElement();
		trace = SignalStrengthTrace.getInstance();
	}

	/**
	 * Counts only when the element's last key computation differed from its previous key.
	 */
	private void countHash() {
		if (currentElement == null) {
			return;
		}
		if (!currentElement.isChanged()) {
			return;
		}
		String hash = currentElement.getCellKey();
		synchronized (lock) {
			if (hash != null) {
				Integer count = (hashCounts.containsKey(hash))
						                ? 1 + (Integer) hashCounts.get(hash)
						                : 1;
				hashCounts.put(hash, count);
			}
		}
	}

	private void sendIfDue(boolean force) {
		if (isDue() || force) {
			// The accumulator is reset before building, so the next window starts from zero.
			// appendData also empties both maps after writing them.
			accumulator = 0;
			StringBuilder data = new StringBuilder(1024);
			appendData(data);
			Monitor.getInstance().addMetadata(getSummary(), data.toString());
		}
	}

	private void accumulateSample() {
		countHash();
		accumulate();
	}

	private void appendData(StringBuilder data) {
		// With no histograms, nothing is written and nothing is cleared, so hash counts carry over
		// to the next report.
		if (histograms.isEmpty()) {
			return;
		}
		synchronized (lock) {
			data.append(getTitle());

			for (Object v : histograms.entrySet()) {
				Map.Entry pairs = (Map.Entry) v;
				data.append("h{");
				data.append("nw{").append(((SignalHistogramElement) pairs.getKey())
						.getNetworkType()).append("}");
				data.append("ch{")
						.append(((SignalHistogramElement) pairs.getKey())
								        .getCellKey()).append("}");
				((SignalLevelHistogram) pairs.getValue()).appendTo(data);
				data.append("}");
			}

			for (Object v : hashCounts.entrySet()) {
				Map.Entry pairs = (Map.Entry) v;
				data.append("cc{");
				data.append("hash{").append((String) pairs.getKey()).append("}");
				data.append("cnt{").append((Integer) pairs.getValue()).append(
						"}");
				data.append("}");
			}
		}
		clearMaps();
	}

	/**
	 * Add the new time to the bar of the current signal strength level, and set
	 * the next time to be added.
	 */
	private void accumulate() {
		try {
			if (currentElement == null) {
				return;
			}
			long t = StorageUtils.getCurrentTime();
			currentElement.setEndTime(t);
			// The trace receives every closed element, including ones rejected below.
			trace.addElement(currentElement);

			int seconds = currentElement.getDurationSeconds();

			// Intervals of zero seconds, or of an hour or more, are kept out of the histograms.
			// Example: 149.6 s rounds to 150 and adds 150,000 ms to the accumulator.
			if (seconds <= 0 || seconds >= 3600) {
				return;
			}
			accumulator += (seconds * 1000L);

			synchronized (lock) {
				// Looking up the histogram also adds the element's duration to it, unless the
				// element ended on a different day than the histogram began.
				SignalLevelHistogram h = histogramFor(currentElement);

				if (h.isOtherPeriod(t)) {
					// A day change forces a report before 15 minutes have passed. sendIfDue takes
					// the same lock again, which Java monitors allow.
					sendIfDue(true);
				}
			}
		} catch (Exception e) {
			Monitor.logError(e);
		}
	}

	/**
	 * True if the data we have accumulated is over the report interval.
	 */
	private boolean isDue() {
		return accumulator > 900000L;
	}

	private void clearMaps() {
		synchronized (lock) {
			histograms.clear();
			hashCounts.clear();
		}
	}

	private void register() {
		final TelephonyObserverRegistry registrar = Monitor.getInstance()
				                                            .getScheduler();
		registrar.addTripleIntListener(this);
		registrar.addLocationListener2(this);
	}

	private void periodicFlush() {
		sendIfDue(false);
	}


	private void unregister() {
		final TelephonyObserverRegistry registrar = Monitor.getInstance()
				                                            .getScheduler();
		registrar.removeTripleIntListener(this);
		registrar.removeLocationListener2(this);
	}


	SignalLevelHistogram histogramFor(SignalHistogramElement theItem) {
		SignalLevelHistogram existingHistogram = (SignalLevelHistogram)
				                                         histograms
						                                         .get(theItem);
		if (existingHistogram == null) {
			SignalLevelHistogram h = new SignalLevelHistogram();
			h.addElement(theItem);
			histograms.put(theItem, h);
			existingHistogram = h;
		} else {
			existingHistogram.addElement(theItem);
		}
		return existingHistogram;
	}

	@Override public String getSummary() {
		return "SIGNALHISTO";
	}

	public void appendTo(StringBuilder target) {
		if (target == null) {
			return;
		}
		target.append(getSummary());
		target.append("{");
		appendData(target);
		target.append("}");
	}

	@Override public Describable.TextBuilder getDetails() {
		return null;
	}

	@Override public void onCellLocation(CellLocationInfo cell,
			int phoneId) {
		if (cell.supportsService(CellRecord.ServiceType.DATA)) {
			accumulateSample();
			if (currentElement != null) {
				currentElement.update(cell);
			}
		}
	}

	@Override public void onSignalStrength(SignalInfo cell,
			int phoneId) {
		if (cell.hasType(CellRecord.ServiceType.DATA)) {
			maybeReplaceCell(cell);
			accumulateSample();
			currentElement = new SignalHistogramElement(cell);
		}
	}

	@Override public void onValues(int first, int second, int third) {
		// While roaming, the element is neither closed nor restarted, so this time is counted in
		// the next interval that is closed.
		if (ServiceRegistry.getSignalStrengthProvider().isDataRoaming()) {
			return;
		}
		accumulateSample();
		if (currentElement != null) {
			currentElement.update(null);
		}
	}

	@Override public void onDataConnectionStarted(ScreenStateReceiver.ScreenState screenState) {
		// Stops the level callbacks, closes the pending interval, and sends only if more than 15
		// minutes have accumulated.
		unregister();
		accumulateSample();
		periodicFlush();
	}

	public SignalStrengthTrace getTrace() {
		return trace;
	}

	@Override public void onDataConnectionStopped(ScreenStateReceiver.ScreenState screenState) {
		register();
		currentElement = new SignalHistogramElement();
	}
}
