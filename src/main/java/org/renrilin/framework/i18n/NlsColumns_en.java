/*
 * English column names, with the common system columns marked by a leading asterisk.
 */
package org.renrilin.framework.i18n;

import java.util.HashMap;

import org.renrilin.framework.records.Attachments;
import org.renrilin.framework.records.Common;

@SuppressWarnings("unchecked")
public class NlsColumns_en extends HashMap<Enum, String> {
	public NlsColumns_en() {
		put(Common.ID,			"*ID"); //$NON-NLS-1$
		put(Common.TIMESTAMP,	"*Timestamp"); //$NON-NLS-1$
		put(Common.TYPE,		"*Type"); //$NON-NLS-1$
		put(Common.UPDATED,		"*Updated"); //$NON-NLS-1$
		put(Common.USER,		"*User"); //$NON-NLS-1$

		put(Attachments.DESCRIPTION,	"Description"); //$NON-NLS-1$
		put(Attachments.TYPE,			"Type"); //$NON-NLS-1$
		put(Attachments.NAME,			"Resource"); //$NON-NLS-1$
		put(Attachments.COMMENT,		"Comment"); //$NON-NLS-1$
	}
	
	/**
	 * Joins the record and column text with one space, so "A" and "B" become "A B".
	 */
	protected String formatTextLong(String textRecord, String textColumn) {
		return String.format("%s %s", textRecord, textColumn); //$NON-NLS-1$
	}
}
