package org.renrilin.framework.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date that shows itself as a day, or as a day and time, by its field.
 */
public class MyDate extends Date {
	private static final long serialVersionUID = 1L;

	private static String formatDate = "dd/MM/yy";

	private static String formatTime = "HH:mm";

	private PeriodFormatterUtils.FIELD field;

	public MyDate(Date date, PeriodFormatterUtils.FIELD field) {
		super(date.getTime());
		this.field = field;
	}

	public static void setFormatDate(String format) {
		formatDate = format;
	}

	public static void setFormatTime(String format) {
		formatTime = format;
	}

	@Override
	public String toString() {
		String pattern = field == PeriodFormatterUtils.FIELD.MINUTE ? formatDate + " " + formatTime : formatDate;
		return new SimpleDateFormat(pattern).format(this);
	}
}
