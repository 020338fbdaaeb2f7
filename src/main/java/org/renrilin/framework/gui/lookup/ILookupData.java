/*
 * Supplies a lookup's column key, item class and per-value text and icon rows.
 */
package org.renrilin.framework.gui.lookup;

public interface ILookupData {

    Enum getColumn();

    Class getLookupObjectClass();

    Object[][] getTextsAndIcons();
}
