/*
 * Checks PeriodFormatterUtils.format between two dates at day and at minute precision, and checks
 * that a missing start or end gives an empty string.
 */
package org.renrilin.framework.date;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.renrilin.framework.date.PeriodFormatterUtils.FIELD;

public class PeriodFormatterUtilsTest {

	private static final long MINUTE = 60 * 1000L;

	@Test
	public void formatsDaysOrHoursAndMinutesAndNothingWithoutADate() {
		Date start = new Date(0);
		assertEquals("3 d", PeriodFormatterUtils.format(start, new Date(3 * 24 * 60 * MINUTE), FIELD.DAY));
		// 26 h 5 min comes out as 26:05, so hours are not wrapped at 24 when minutes are asked
		// for.
		assertEquals("26:05", PeriodFormatterUtils.format(start, new Date((26 * 60 + 5) * MINUTE), FIELD.MINUTE));
		assertEquals("", PeriodFormatterUtils.format(start, null, FIELD.MINUTE));
		assertEquals("", PeriodFormatterUtils.format(null, start, FIELD.DAY));
	}
}
