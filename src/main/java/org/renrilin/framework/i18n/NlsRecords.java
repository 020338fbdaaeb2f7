/*
 * Keeps the record-class texts for the selected language and returns one grammatical form per
 * class by indexing the stored array with a MODE ordinal.
 */
package org.renrilin.framework.i18n;

import java.util.Map;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.records.Common;

public class NlsRecords {
    private static Map<Class, String[]> map;

    /**
     * This must be called before the getters; until then map is null, and every getter except the
     * Common case throws NullPointerException.
     */
    public static void setLanguage(String language) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        map = Registry.getProduct().getNlsRecords().get(language);
    }

    public static String getTextPluralImenitelniy(Class clazz) {
        return map.get(clazz)[NlsRecordsText.MODE.PLURAL_IMENITELNIY.ordinal()];
    }

    public static String getTextSingleImenitelniy(Class clazz) {
        if (clazz == Common.class)
            return "";
        return map.get(clazz)[NlsRecordsText.MODE.SINGLE_IMENITELNIY.ordinal()];
    }

    public static String getTextSingleRoditelniy(Class clazz) {
        return map.get(clazz)[NlsRecordsText.MODE.SINGLE_RODITELNIY.ordinal()];
    }
}
