/*
 * Keeps per-network-state signal statistics in a single shared instance. Each element from the
 * collector adds its seconds to currentHistograms, a sigmoid-weighted duration to
 * normalizedWeights, and the plain duration to totals, all under the element's state name. reset
 * reloads two days of stored data into fullHistograms and rebuilds the weights and totals from it.
 * As a ScheduledJob, shouldRun turns the current histograms into pending SignalSample rows,
 * configure writes those rows to the StatsDatabase, and execute discards them.
 */
package net.telrerix;

import app.device4.StorageUtils;
import app.monitor.Monitor;
import com.ixnebex.util.Logger2;
import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;
import scheduling.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SignalStrengthTrace implements ScheduledJob {
	private static SignalStrengthTrace instance;
	private HashMap fullHistograms;
	private HashMap normalizedWeights;
	private List    pendingEntries;
	/**
	 * State name mapped to seconds per level since the last reset or clearAll.
	 */
	private HashMap currentHistograms;
	private HashMap totals;
	/**
	 * Sigmoid slope and offset per state name. addElement ignores any state missing from either
	 * map.
	 */
	private HashMap alphaByState;
	private HashMap betaByState;

	private SignalStrengthTrace() {
		this.pendingEntries = new ArrayList();
		this.alphaByState = new HashMap(5);
		alphaByState.put("mobile GSM", -0.20);
		alphaByState.put("mobile LTE", -0.17);
		alphaByState.put("wifi GSM", -0.20);
		alphaByState.put("wifi LTE", -0.17);
		alphaByState.put("off", 0.0);
		this.betaByState = new HashMap(5);
		betaByState.put("mobile GSM", -19.0);
		betaByState.put("mobile LTE", -18.0);
		betaByState.put("wifi GSM", -19.0);
		betaByState.put("wifi LTE", -18.0);
		betaByState.put("off", 0.0);
		this.fullHistograms = new HashMap(3);
		this.currentHistograms = new HashMap(3);

		this.reset();
		scheduleReset();

	}

	/**
	 * @param level
	 * 		the current signal level.
	 * @param alpha
	 * 		the sigmoid alpha level for the chosen network type.
	 * @param beta
	 * 		the sigmoid offset level for the chosen network type.
	 *
	 * @return the sigmoid function for the given level.
	 */
	private double sigmoid(int level, double alpha, double beta) {
		// Example: mobile LTE at level -100 gives an exponent of -0.17*-100-18 = -1, so the result
		// is about 0.73. At -120 the exponent is 2.4 and the result is about 0.08.
		double sigmoid = 1.0 / (1.0 + Math.exp(alpha * level + beta));
		return sigmoid;
	}

	/**
	 * Adds the increase of the mean of this level and the time it consumed to the mean.
	 *
	 * @param totalTime
	 * 		the total time to add
	 * @param level
	 * 		the signal level of the samples
	 */
	private void accumulateWeight(String state, double totalTime, int level, double alpha, double beta) {
		Double oldValue = ((Double) normalizedWeights.get(state));
		// The "off" state adds time to totals but never adds weight.
		if ((oldValue != null) && !state.equals("off")) {
			double sigmoid = sigmoid(level, alpha, beta);
			double newValue = oldValue + (sigmoid * totalTime);
			normalizedWeights.put(state, newValue);
		}
		Double totalInState = ((Double) totals.get(state));
		if (totalInState != null) {
			totals.put(state, totalInState + totalTime);
		}
	}

	private void rebuildWeights() {
		if (this.fullHistograms == null || this.fullHistograms.isEmpty()) {
			return;
		}
		Set keys = this.fullHistograms.keySet();
		if (keys == null) {
			return;
		}

		for (Object k : keys) {
			String state = (String) k;
			Logger2.logInfo("RO.SignalStrengthTrace", "Full histogram on service state: " + state);
			double alpha = ((Double) this.alphaByState.get(state)).doubleValue();
			double beta = ((Double) this.betaByState.get(state)).doubleValue();
			double total = 0;
			double normalized = 0;
			Set k_ = ((SignalLevelHistogram) this.fullHistograms.get(state)).countsByLevel.keySet();

			if (k_ != null) {
				for (Object k1 : k_) {
					int item = (Integer) ((SignalLevelHistogram) this.fullHistograms.get(state)).countsByLevel.get(k1);
					total += item;
					// The same sums as accumulateWeight, recomputed from scratch, replacing the
					// values for each loaded state.
					double combined = (state.equals("off")) ? 0 : ((item) * sigmoid((Integer) k1, alpha, beta));
					normalized += combined;
					Logger2.logInfo("RO.SignalStrengthTrace", "SignalLevel " + (Integer) k1 + " [dBm] occurs " + item + " [s].");
				}
			}
			this.normalizedWeights.put(state, normalized);
			this.totals.put(state, total);
		}
	}

	private void clearOldData(StatsDatabase db) {
		try {
			long timeToDelete = StorageUtils.getCurrentTime();
			// 432,000,000 ms, which is five days; the product fits in an int.
			timeToDelete -= (1000 * 60 * 60 * 24 * 5);
			db.deleteSignalStrengthBefore(timeToDelete);
		} catch (Exception e) {
			Monitor.logError(e);
			Logger2.logWithDetails("RO.SignalStrengthTrace", e, "clear SignalStrengthTrace database");
		}
	}

	private void restoreFromDb(StatsDatabase db) {
		try {
			long time = (StorageUtils.getCurrentTime() - (1000 * 60 * 60 * 24 * 2));
			db.loadSignalStrengths(this.fullHistograms, time);
		} catch (Exception e) {
			Monitor.logError(e);
			Logger2.logWithDetails("RO.SignalStrengthTrace", e, "restore from database: SignalStrengthTrace");
		}
	}

	public static SignalStrengthTrace getInstance() {
		if (instance == null) {
			instance = new SignalStrengthTrace();
		}
		return instance;
	}

	private void reset() {
		this.fullHistograms.clear();
		this.currentHistograms.clear();
		restoreFromDb(Monitor.getDatabase());
		// These maps are recreated after loading and before rebuildWeights writes into them. On
		// the constructor's first call they would otherwise still be null.
		this.normalizedWeights = new HashMap(5);
		normalizedWeights.put("mobile GSM", 0.);
		normalizedWeights.put("mobile LTE", 0.);
		normalizedWeights.put("wifi GSM", 0.);
		normalizedWeights.put("wifi LTE", 0.);
		normalizedWeights.put("off", 0.);

		this.totals = new HashMap(5);
		totals.put("mobile GSM", 0.);
		totals.put("mobile LTE", 0.);
		totals.put("wifi GSM", 0.);
		totals.put("wifi LTE", 0.);
		totals.put("off", 0.);

		rebuildWeights();
	}

	private void scheduleReset() {
		// Asks the event scheduler to run reset after two hours; only the constructor calls this.
		Schedulers.event().schedule(2L, TimeUnit.HOURS, () -> reset());
	}

	@Override public boolean shouldRun() {
		// currentHistograms is not emptied here, so each run emits cumulative seconds since the
		// last reset or clearAll.
		this.pendingEntries.clear();

		Set keys = this.currentHistograms.keySet();

		if (keys == null) {
			return true;
		}

		for (Object key : keys) {
			String stateString = (String) key;
			int stateInt = -1;
			// Numeric state code stored in each row; "off" and any unknown name become 0.
			switch (stateString) {
				case "mobile GSM":
					stateInt = 1;
					break;
				case "mobile LTE":
					stateInt = 2;
					break;
				case "wifi GSM":
					stateInt = 3;
					break;
				case "wifi LTE":
					stateInt = 4;
					break;
				default:
					stateInt = 0;
					break;
			}

			Set keys_ = ((SignalLevelHistogram) this.currentHistograms.get(key)).countsByLevel.keySet();
			if (keys_ == null) {
				continue;
			}
			for (Object key_ : keys_) {
				int seconds_ = (Integer) ((SignalLevelHistogram) this.currentHistograms.get(key)).countsByLevel.get(key_);
				long now = StorageUtils.getCurrentTime();
				SignalSample entry = new SignalSample(now, stateInt, (Integer) key_, seconds_);
				this.pendingEntries.add(entry);
			}
		}
		return true;
	}

	@Override public void execute() {
		this.pendingEntries.clear();
	}

	void addElement(SignalHistogramElement element) {
		if (element == null || element.getCell() == null) {
			return;
		}
		String stateString = element.getNetworkTypeName();
		if (!this.alphaByState.containsKey(stateString) || !this.betaByState.containsKey(stateString)) {
			return;
		}
		int seconds_ = element.getDurationSeconds();
		// Unlike SignalLevelHistogram.addElement, this uses the raw level even for an unavailable
		// cell and does not range-check the duration.
		int level = element.getCell().getLevel();

		accumulateWeight(stateString, seconds_, level, ((Double) this.alphaByState.get(stateString)),
		                 ((Double) this.betaByState.get(stateString)));

		SignalLevelHistogram currTime = ((SignalLevelHistogram) this.currentHistograms.get(stateString));
		if (currTime == null) {
			SignalLevelHistogram item = new SignalLevelHistogram();
			// A sample time of 0 leaves lastUpdateTime at 0.
			item.addSample(level, seconds_, 0);
			this.currentHistograms.put(stateString, item);
		} else {
			currTime.addSample(level, seconds_, 0);
		}
	}

	@Override public void configure(StatsDatabase db) {
		// Old rows are pruned only when there is something to insert.
		if (this.pendingEntries.size() > 0) {
			clearOldData(db);
			db.insertSignalStrengths(this.pendingEntries);
		}
	}

	public void clearAll() {
		this.pendingEntries.clear();
		if (this.currentHistograms != null) {
			this.currentHistograms.clear();
		}
	}
}
