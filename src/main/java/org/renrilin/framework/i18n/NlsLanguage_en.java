/*
 * English long column format: record name, a space, then the column name.
 */
package org.renrilin.framework.i18n;

import org.renrilin.framework.core.ILanguage;

public class NlsLanguage_en implements ILanguage {
	public String formatColumnLong(String textRecordSingleRoditelniy, String textColumn) {
		return String.format("%s %s", textRecordSingleRoditelniy, textColumn); //$NON-NLS-1$
	}
}
