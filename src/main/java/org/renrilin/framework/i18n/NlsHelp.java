/*
 * Holds help text for the current language, keyed by dialog class. Product entries override
 * framework entries with the same key.
 */
package org.renrilin.framework.i18n;

import java.util.HashMap;
import java.util.Map;

import org.renrilin.framework.core.Registry;

public class NlsHelp {
	private static Map<Enum, String> map;
	
	@SuppressWarnings("unchecked")
	public static void setLanguage(String language)	throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		map = new HashMap<Enum, String>();
		Map mapFramework = Registry.getNlsHelp().get(language);
		map.putAll(mapFramework);
		Map mapProduct = Registry.getProduct().getNlsHelp().get(language);
		map.putAll(mapProduct);
	}

	/**
	 * The map is declared with Enum keys but is filled and queried with Class keys; Map.get
	 * accepts any Object.
	 */
	public static String getString(Class clazz) {
		return map.get(clazz);
	}
}
