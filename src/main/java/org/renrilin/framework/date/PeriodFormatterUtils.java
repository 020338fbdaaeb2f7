package org.renrilin.framework.date;

import java.util.Date;

/**
 * Formats the span between two dates in the unit of a field.
 */
@SuppressWarnings("nls")
public class PeriodFormatterUtils {

	public enum FIELD {
		DAY, MINUTE
	}

	private static final long MINUTE_MILLIS = 60 * 1000L;

	private static final long DAY_MILLIS = 24 * 60 * MINUTE_MILLIS;

	/**
	 * Whole days ("3 d") for DAY, hours and minutes ("5:07") for MINUTE; empty when a date is
	 * missing.
	 */
	public static String format(Date start, Date end, FIELD field) {
		if (start == null || end == null)
			return "";
		long millis = end.getTime() - start.getTime();
		if (field == FIELD.DAY)
			return Math.round((double) millis / DAY_MILLIS) + " d";
		long minutes = millis / MINUTE_MILLIS;
		return String.format("%d:%02d", minutes / 60, Math.abs(minutes % 60));
	}
}
