/*
 * Accumulates seconds per signal level for one day, fixed by the day of year when the histogram is
 * created. addElement and addSample add into countsByLevel, appendTo writes the totals as text,
 * and classify reduces them to a status code.
 */
package net.telrerix;

import app.device4.StorageUtils;
import app.time.DateUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Indicates how long the user was connected with a particular signal strength.
 */

public class SignalLevelHistogram {
	/**
	 * Signal level mapped to total seconds; the key -1 marks an unavailable cell.
	 */
	HashMap countsByLevel = new HashMap(32);
	private long   lastUpdateTime;
	private int    periodKey = DateUtils
			                           .dayOfYear(StorageUtils.getCurrentTime());

	/**
	 * Returns 2 for a null map, and 3 when the total is under 300 s. It returns 5 when one level
	 * holds over 95% of a total above 30 minutes, 0 when one level holds over 95% of a shorter
	 * total, and 1 otherwise. Example: {-1: 1900, 3: 50} totals 1950 s with 97.4% at -1, so the
	 * result is 5.
	 */
	int classify() {

		if (countsByLevel == null) {
			return 2;
		}
		double totalSeconds = 0;
		for (int level : (Collection<Integer>) countsByLevel.values()) {
			totalSeconds += level;
		}
		if (totalSeconds < 60 * 5) {   // less than 5 minutes
			return 3;
		}

		for (int level : (Collection<Integer>) countsByLevel.values()) {
			if (totalSeconds > 0) {
				// one level holds more than 95% of the time
				double percent = level * 100.0 / totalSeconds;
				if (percent > 95) {
					if (totalSeconds > 60 * 30) {
						return 5;
					}
					return 0;
				}
			}
		}
		return 1;
	}

	public void addSample(int level, int seconds, long sampleTime) {
		Integer itemTime = (level);
		Integer currTime = (Integer) countsByLevel.get(itemTime);
		lastUpdateTime = sampleTime;
		if (currTime != null) {
			currTime = seconds + currTime;
			countsByLevel.put(itemTime, currTime);
		} else {
			countsByLevel.put(level, seconds);
		}

	}

	public void addElement(SignalHistogramElement element) {
		if (element == null || element.getCell() == null) {
			return;
		}
		// Elements that ended on another day are dropped.
		if (isOtherPeriod(element.getEndTime())) {
			return;
		}
		Integer itemKey = element.getCell().getLevel();
		if (element.getCell().isUnavailable()) {
			itemKey = -1;
		}

		Integer currTime = (Integer) countsByLevel.get(itemKey);

		lastUpdateTime = element.getEndTime();

		int duration = element.getDurationSeconds();
		if (currTime != null) {
			currTime = duration + currTime;
			countsByLevel.put(itemKey, currTime);
		} else {
			countsByLevel.put(itemKey, duration);
		}
	}

	void appendTo(StringBuilder builder) {
		builder.append("dt{");
		builder.append(DateUtils.toDebugString(lastUpdateTime));
		builder.append("}");

		// Entries appear in HashMap order, not sorted by level.
		for (Map.Entry<Integer, Integer> item : (Set<Map.Entry<Integer, Integer>>) countsByLevel.entrySet()) {
			builder.append("e{");
			builder.append(item.getKey());
			builder.append("|");
			builder.append(item.getValue());
			builder.append("}");
		}
	}

	boolean isOtherPeriod(long time) {
		// Only the day of year is compared, so the same date a year later counts as the same
		// period.
		return periodKey != DateUtils.dayOfYear(time);
	}
}
