/*
 * Sorts lists of single-entry row maps with MapByColumnComparator on one column key, then checks
 * the order that results for Priority and Progress values.
 */
package org.renrilin.framework.gui.table_view.table;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorrero.db.types.Priority;
import org.dorrero.db.types.Progress;
import org.junit.Test;

public class MapByColumnComparatorTest {

	/**
	 * Makes one HashMap per value, all under the same key; a null value still makes a row.
	 */
	private static List<Map> rows(String key, Object... values) {
		List<Map> rows = new ArrayList<Map>();
		for (Object value : values) {
			Map row = new HashMap();
			row.put(key, value);
			rows.add(row);
		}
		return rows;
	}

	@Test
	public void sortsLookupAndProgressColumnsByValue() {
		List<Map> priorities = rows("Tasks.PRIORITY", new Priority(4), null, new Priority(1), new Priority(3));
		Collections.sort(priorities, new MapByColumnComparator("Tasks.PRIORITY"));
		// The expected order is null first, then 1, 3 and 4, and the list comparison relies on
		// Priority objects being equal by value.
		assertEquals(rows("Tasks.PRIORITY", null, new Priority(1), new Priority(3), new Priority(4)), priorities);

		List<Map> progress = rows("Tasks.PROGRESS", new Progress(90), new Progress(5), new Progress(40));
		Collections.sort(progress, new MapByColumnComparator("Tasks.PROGRESS"));
		// Progress 90, 5 and 40 sorts to 5, 40 and 90, and only the two ends are checked.
		assertEquals(5, ((Progress) progress.get(0).get("Tasks.PROGRESS")).getValue());
		assertEquals(90, ((Progress) progress.get(2).get("Tasks.PROGRESS")).getValue());
	}
}
