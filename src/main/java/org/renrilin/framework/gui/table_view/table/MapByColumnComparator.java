/*
 * Orders row maps by the value under one key, putting null values first. Non-null values compare
 * through Comparable, or otherwise by their toString text, which lets Table sort rows by any
 * column.
 */
package org.renrilin.framework.gui.table_view.table;

import java.util.Comparator;
import java.util.Map;

public class MapByColumnComparator implements Comparator {

	private Object key;

	public MapByColumnComparator(Object key) {
		this.key = key;
	}

	public int compare(Object obj0, Object obj1) {
		Object o0 = ((Map)obj0).get(key);
		Object o1 = ((Map)obj1).get(key);

		if (o0 == null && o1 == null) {
			return 0;
		} else if (o0 != null && o1 == null) {
			return 1;
		} else if (o0 == null && o1 != null) {
			return -1;
		} else {
			if (o0 instanceof Comparable) {
				// All values in one column must be mutually comparable, because o1 is passed to
				// o0's compareTo whatever its type.
				return ((Comparable)o0).compareTo(o1);
			} else {
				return o0.toString().compareTo(o1.toString());
			}
		}

	}

}
