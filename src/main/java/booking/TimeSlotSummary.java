/*
 * Holds the input to AppointmentFormatter.bindTimeSlotText: a nullable millisecond timestamp,
 * which leaves the text untouched when null, and the flag that selects the weekday format.
 */
package booking;

import app.appointments2.TimeSlot;

public final class TimeSlotSummary
{
	private final boolean showWeekday;
	private final Long timestamp;

	public TimeSlotSummary(final Long timestamp, final TimeSlot timeSlot, final boolean showWeekday)
	{
		this.timestamp = timestamp;
		this.showWeekday = showWeekday;
	}

	public final Long getTimestamp()
	{
		return this.timestamp;
	}

	public final TimeSlot getTimeSlot()
	{
		return null;
	}

	public final boolean getShowWeekday()
	{
		return this.showWeekday;
	}
}
