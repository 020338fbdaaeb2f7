/*
 * Holds application-wide state in static fields. This covers the product object, created by
 * reflection from the class named in the metadata bundle, and the other values of that bundle. It
 * also covers the merged SQL texts and dialog sizes, the per-language message, help, column and
 * format tables, and four per-class maps. Most getters build their value on the first call and
 * return the same instance afterwards. The SQL and dialog-size getters depend on getProduct.
 */
package org.renrilin.framework.core;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.renrilin.framework.i18n.NlsColumns_en;
import org.renrilin.framework.i18n.NlsHelp_en;
import org.renrilin.framework.i18n.NlsLanguage_en;
import org.renrilin.framework.i18n.NlsMessages_en;
import org.renrilin.product.IProduct;
import org.apache.commons.collections.map.ListOrderedMap;

public class Registry {

	private static Map<Class, Dimension> dialogSizes;

	/**
	 * These four maps exist from class load and are handed out as the same instances, so a change
	 * made through one getter is seen by every other caller.
	 */
	private static Map<Class, Long> filterId = new HashMap<Class, Long>();

	private static Map<Class, Long> defaultId = new HashMap<Class, Long>();

	private static Map<Class, Map> filterMap = new HashMap<Class, Map>();

	private static Map<Class, Map> defaultMap = new HashMap<Class, Map>();

	private static ResourceBundle rb;
	
	private static IProduct product;
	private static Map<String, ILanguage> supportedLanguagesFormat;
	private static final String SQL_BUNDLE_NAME = "org.renrilin.framework.properties.sql_common";
	private static Map<String, String> sqlMap;
	private static Map<String, Map<Enum, String>> messages;
	private static Map<String, Map<Class, String>> help;
	private static Map<String, Map<Enum, String>> columns;
	
	// Product entries override framework entries with the same key
	public static Map<String, String> getSqlMap() {
		if (sqlMap == null) {
			sqlMap = new HashMap<String, String>();
			ResourceBundle rbFramework = ResourceBundle.getBundle(SQL_BUNDLE_NAME);
			Enumeration<String> e = rbFramework.getKeys();
			while (e.hasMoreElements()) {
				String k = e.nextElement();
				sqlMap.put(k, rbFramework.getString(k));
			}
			// If the product class could not be created, getProduct returns null and this call
			// throws NullPointerException.
			ResourceBundle rbProduct = ResourceBundle.getBundle(getProduct().getSqlResourceBundleBaseName());
			Enumeration<String> e1 = rbProduct.getKeys();
			while (e1.hasMoreElements()) {
				String k = e1.nextElement();
				sqlMap.put(k, rbProduct.getString(k));
			}
		}
		return sqlMap;
	}
	
	public static Map<Class, Dimension> getDialogSizes() {
		if (dialogSizes == null) {
			dialogSizes = new DialogSizesMap();
			// Product sizes are added after the defaults, so a product entry for the same class
			// replaces the framework size.
			dialogSizes.putAll(getProduct().getDialogSizes());
		}
		return dialogSizes;
	}
	
	private static ResourceBundle getResourceBundle() {
		if (rb == null)
	        rb = ResourceBundle.getBundle("metadata");
		return rb;
	}
	
	public static Map<String, ILanguage> getSupportedLanguagesFormat() {
		if (supportedLanguagesFormat == null) {
			// ListOrderedMap keeps insertion order, so languages iterate in the order they were
			// added; only "en" is added.
			supportedLanguagesFormat = new ListOrderedMap();
			supportedLanguagesFormat.put("en", new NlsLanguage_en());
		}
		return supportedLanguagesFormat;
	}

	public static Map<String, Map<Enum, String>> getNlsMessages() {
		if (messages == null) {
			messages = new ListOrderedMap();
			messages.put("en", new NlsMessages_en());
		}
		return messages;
	}

	public static Map<String, Map<Class, String>> getNlsHelp() {
		if (help == null) {
			help = new ListOrderedMap();
			help.put("en", new NlsHelp_en());
		}
		return help;
	}

	public static Map<String, Map<Enum, String>> getNlsColumns() {
		if (columns == null) {
			columns = new ListOrderedMap();
			columns.put("en", new NlsColumns_en());
		}
		return columns;
	}
	
	public static IProduct getProduct() {
		if (product == null) {
			// The named class must implement IProduct and have an accessible no-argument
			// constructor.
			String className = getResourceBundle().getString("class");
			try {
				Class clazz = Class.forName(className);
				product = (IProduct)clazz.newInstance();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		return product;
	}

	public static String getJarName() {
		return getResourceBundle().getString("jar_name");
	}
	
	public static String getProductVersion() {
		return getResourceBundle().getString("version");
	}
	
	public static String getBuild() {
		// The build label is the value stored under the "date" key.
		return getResourceBundle().getString("date");
	}

	// Returns the size registered for the class itself or its nearest superclass
	public static Dimension getDialogSize(Class dialogClass) {
		// For a subclass of AbstractGridDialog with no entry of its own, the list runs from that
		// class through AbstractGridDialog up to Object. The first match then gives 850 by 600,
		// and null means no class in the chain has a size.
		List<Class> listSuperclasses = Utils.getSuperclasses(dialogClass);
		Map<Class, Dimension> dialogSizes = Registry.getDialogSizes();
		Dimension dimension;
		for (Class clazz : listSuperclasses) {
			dimension = dialogSizes.get(clazz);
			if (dimension != null)
				return dimension;
		}
		return null;
	}

	public static Map<Class, Long> getFilterId() {
		return filterId;
	}

	public static Map<Class, Long> getDefaultId() {
		return defaultId;
	}

	public static Map<Class, Map> getFilterMap() {
		return filterMap;
	}

	public static Map<Class, Map> getDefaultMap() {
		return defaultMap;
	}
}
