/*
 * Holds column display names for the current language in static state. setLanguage must run before
 * any lookup, or the map is still null. The framework table is merged first and the product table
 * second, so product names win for the same column. The ordered map keeps insertion order.
 */
package org.renrilin.framework.i18n;

import java.util.Map;

import org.renrilin.framework.core.Registry;
import org.apache.commons.collections.map.ListOrderedMap;

public class NlsColumns {
	private static Map<Enum, String> map;
	private static String language;

	@SuppressWarnings("unchecked")
	public static void setLanguage(String language)	throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		NlsColumns.language = language;
		map = new ListOrderedMap();
		Map mapFramework = Registry.getNlsColumns().get(language);
		map.putAll(mapFramework);
		Map mapProduct = Registry.getProduct().getNlsColumns().get(language);
		map.putAll(mapProduct);
	}

	public static String getText(Enum en) {
		return map.get(en);
	}
	
	/**
	 * Joins the record name and the column name through the language's formatter. In English, "%s
	 * %s" places the record name first.
	 */
	public static String getTextLong(Enum columnEnum) {
		Class classRecord = columnEnum.getDeclaringClass();
		String textRecordSingleRoditelniy = NlsRecords.getTextSingleRoditelniy(classRecord);
		String textColumn = getText(columnEnum);
		return Registry.getSupportedLanguagesFormat().get(language).formatColumnLong(textRecordSingleRoditelniy, textColumn);
	}
}
