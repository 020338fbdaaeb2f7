/*
 * Holds message texts for the current language in static state, which must be set before getString
 * is used.
 */
package org.renrilin.framework.i18n;

import java.util.HashMap;
import java.util.Map;

import org.renrilin.framework.core.Registry;

public class NlsMessages {
	private static Map<Enum, String> map;
	
	@SuppressWarnings("unchecked")
	public static void setLanguage(String language)	throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		map = new HashMap<Enum, String>();
		Map mapProduct = Registry.getProduct().getNlsMessages().get(language);
		map.putAll(mapProduct);
		
		// Merged after the product table, so framework texts win on duplicate keys, the reverse of
		// NlsColumns and NlsHelp.
		Map mapFramework = Registry.getNlsMessages().get(language);
		map.putAll(mapFramework);
	}

	public static String getString(Enum en) {
		return map.get(en);
	}
}
