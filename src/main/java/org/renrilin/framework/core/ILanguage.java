/*
 * Declares per-language formatting of a long column caption from record and column texts.
 */
package org.renrilin.framework.core;

public interface ILanguage {
	String formatColumnLong(String textRecordSingleRoditelniy, String textColumn);
	
}
