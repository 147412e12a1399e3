/*
 * Formats appointment dates for views and binds booking data into them. bindTimeSlotText reads a
 * TimeSlotSummary and writes formatDateTime's text into a TextView, while bindProgressSteps pushes
 * step titles and the current position into a ProgressStepView. formatDateTime builds the day of
 * month with ordinalSuffix. It then either spells out the weekday and month in the DefaultLocale
 * or fills a string resource pattern formatted in the device default locale. The static binders
 * reach the instance methods through the INSTANCE singleton.
 */
package booking;

import android.view.View;
import android.widget.TextView;

import com.lorrania.foundation.ui.progressstepview.ProgressStepView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.appointments2.TimeSlot;
import app.localization.DefaultLocale;
import resources.AddonConstants;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentFormatter
{
	public static final AppointmentFormatter INSTANCE = new AppointmentFormatter();

	private AppointmentFormatter()
	{
	}

	/**
	 * When the summary or its timestamp is null, the text is not touched and the view keeps its
	 * previous text.
	 */
	public static final void bindTimeSlotText(final TextView textView, final TimeSlotSummary timeSlotSummary)
	{
		Intrinsics.checkNotNullParameter(textView, "textView");
		if(timeSlotSummary != null)
		{
			final Long timestamp = timeSlotSummary.getTimestamp();
			timeSlotSummary.getTimeSlot();
			final boolean showWeekday = timeSlotSummary.getShowWeekday();
			if(timestamp != null)
			{
				textView.setText(AppointmentFormatter.INSTANCE.formatDateTime(textView, timestamp, showWeekday));
			}
		}
	}

	/**
	 * A null titles list skips both updates; titles with a null value are set while the current
	 * step position stays as it was.
	 */
	public static final void bindProgressSteps(final ProgressStepView view, final List titlesList, final Integer value)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		if(titlesList != null)
		{
			view.setTitlesList(titlesList);
			if(value != null)
			{
				view.setCurrentStepPosition((int)value);
			}
		}
	}

	/**
	 * The day of month comes from Timestamp.getDate in the default time zone. Only Boolean.TRUE
	 * takes the weekday branch, so null and FALSE both use the resource pattern. Example for an
	 * English locale and day 22: "Monday, 22nd of March".
	 */
	public final String formatDateTime(final View textView, final long value, final Boolean obj)
	{
		Intrinsics.checkNotNullParameter(textView, "textView");
		final Timestamp timestamp = new Timestamp(value);
		final Date date = new Date(timestamp.getTime());
		final String ordinalSuffix = this.ordinalSuffix(timestamp.getDate());
		String s;
		if(Intrinsics.areEqual(obj, Boolean.TRUE))
		{
			final String format = new SimpleDateFormat("EEEE", DefaultLocale.instance.getLocale()).format(date);
			Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(dayPatt\u2026getLocale()).format(date)");
			final String format2 = new SimpleDateFormat("LLLL", DefaultLocale.instance.getLocale()).format(date);
			Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(monthPa\u2026getLocale()).format(date)");
			s = format + ", " + ordinalSuffix + " of " + format2;
		} else
		{
			// The ordinal text fills the resource's format argument, and the resulting string is
			// then used as the SimpleDateFormat pattern.
			final String string = textView.getContext().getString(AddonConstants.dateFormatPattern, new Object[] { String.valueOf(ordinalSuffix) });
			Intrinsics.checkNotNullExpressionValue(string, "textView.context.getStri\u2026format, \"$dayWithSuffix\")");
			s = new SimpleDateFormat(string, Locale.getDefault()).format(date);
			Intrinsics.checkNotNullExpressionValue(s, "{\n            val patter\u2026er.format(date)\n        }");
		}

		return s;
	}

	public final String formatTimeSlot(final TimeSlot timeSlot)
	{
		Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
		return this.buildTimeSlotText(timeSlot);
	}

	/**
	 * When the locale's country is "tr", the number is followed by "." (3.). Otherwise 11 to
	 * 13 take "th" (11th, 12th, 13th), and the last digit decides the rest: 21st, 22nd, 23rd,
	 * 24th.
	 */
	public final String ordinalSuffix(final int n)
	{
		String s;
		// The country is lowercased with the same locale so that "TR" matches; a locale with any
		// other country uses the English rules.
		if(Intrinsics.areEqual(DefaultLocale.instance.getLocale().getCountry().toLowerCase(DefaultLocale.instance.getLocale()), "tr"))
		{
			s = n + ".";
		} else if(11 <= n && n <= 13)
		{
			s = n + "th";
		} else
		{
			final int lastDigit = n % 10;
			s = lastDigit == 1 ? n + "st" : lastDigit == 2 ? n + "nd" : lastDigit == 3 ? n + "rd" : n + "th";
		}

		return s;
	}

	public final String buildTimeSlotText(final TimeSlot timeSlot)
	{
		Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
		throw null;
	}
}
