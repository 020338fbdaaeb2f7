package org.renrilin.framework.db;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.renrilin.framework.core.Utils;

public class MapCleaner {

	/**
	 * A new map with only the entries of the record enum's columns.
	 */
	public static Map buildNativeMap(Map map, Class recordClass) {
		Map nativeMap = new HashMap();
		for (Object object : EnumSet.allOf(recordClass)) {
			String key = Utils.getColumnIdentifier((Enum) object);
			if (map.containsKey(key))
				nativeMap.put(key, map.get(key));
		}
		return nativeMap;
	}
}
